/*
 * Keeps one app-wide listener list and one broadcast receiver for the screen-on and screen-off
 * broadcasts. The receiver is registered with the context when the first listener arrives and
 * unregistered when the last one is removed. Each broadcast is fanned out to every listener on the
 * thread that delivers it. A listener given with a Handler is wrapped so it is told on that
 * handler's thread, and unregistering the plain listener also removes its wrappers. Registration
 * changes are synchronized, while the copy-on-write list lets broadcasts iterate without locking.
 */
package com.facebook.common.hardware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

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
      // Any action other than screen-on is reported as off; the filter admits only the on and off
      // actions.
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

  /**
   * The receiver is registered only on the empty-to-non-empty change; a duplicate listener is
   * ignored by addIfAbsent and leaves the list non-empty, so the receiver is never registered
   * twice.
   */
  public synchronized void registerListener(PowerChangeListener listener) {
    if (listeners.isEmpty()) {
      IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
      filter.addAction(Intent.ACTION_SCREEN_OFF);
      context.registerReceiver(receiver, filter);
    }
    listeners.addIfAbsent(listener);
  }

  /** Registers the listener to be told on the handler's thread. */
  public void registerListener(final PowerChangeListener listener, final Handler handler) {
    // Each call makes a new wrapper, and wrappers are compared by identity, so registering the
    // same listener twice this way adds two entries and it is told twice.
    registerListener(new HandlerPowerChangeListener(listener, handler));
  }

  public synchronized void unregisterListener(PowerChangeListener listener) {
    // Removes the listener itself and then every wrapper around it; iterating the copy-on-write
    // list walks a snapshot, so removing during the loop is allowed.
    boolean removed = listeners.remove(listener);
    for (PowerChangeListener registered : listeners) {
      if (registered instanceof HandlerPowerChangeListener
          && ((HandlerPowerChangeListener) registered).listener == listener) {
        removed |= listeners.remove(registered);
      }
    }
    // Unregisters only when something was actually removed, so removing an unknown listener from
    // an empty list doesn't unregister a receiver that was never registered.
    if (removed && listeners.isEmpty()) {
      context.unregisterReceiver(receiver);
    }
  }

  /** Told when the screen turns on or off. */
  public interface PowerChangeListener {
    void onPowerChanged(boolean screenOn);
  }

  /** Hands a change on to a listener on a handler's thread. */
  private static class HandlerPowerChangeListener implements PowerChangeListener {
    final PowerChangeListener listener;
    private final Handler handler;

    HandlerPowerChangeListener(PowerChangeListener listener, Handler handler) {
      this.listener = listener;
      this.handler = handler;
    }

    @Override
    public void onPowerChanged(final boolean screenOn) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          listener.onPowerChanged(screenOn);
        }
      });
    }
  }
}
