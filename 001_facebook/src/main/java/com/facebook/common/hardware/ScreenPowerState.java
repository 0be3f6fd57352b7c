package com.facebook.common.hardware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.inject.InjectorLike;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tells its listeners when the screen turns on or off. */
public class ScreenPowerState {
  private static volatile ScreenPowerState instance;
  private final Context context;
  private final CopyOnWriteArrayList<PowerChangeListener> listeners =
      new CopyOnWriteArrayList<>();
  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      boolean screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
      for (PowerChangeListener listener : listeners) {
        listener.onPowerChanged(screenOn);
      }
    }
  };

  ScreenPowerState(Context context) {
    this.context = context;
  }

  public static ScreenPowerState getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (ScreenPowerState.class) {
        if (instance == null) {
          instance = new ScreenPowerState(
              injector.getApplicationInjector().getInstance(Context.class));
        }
      }
    }
    return instance;
  }

  public synchronized void registerListener(PowerChangeListener listener) {
    if (listeners.isEmpty()) {
      IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
      filter.addAction(Intent.ACTION_SCREEN_OFF);
      context.registerReceiver(receiver, filter);
    }
    listeners.addIfAbsent(listener);
  }

  public synchronized void unregisterListener(PowerChangeListener listener) {
    if (listeners.remove(listener) && listeners.isEmpty()) {
      context.unregisterReceiver(receiver);
    }
  }

  /** Told when the screen turns on or off. */
  public interface PowerChangeListener {
    void onPowerChanged(boolean screenOn);
  }
}
