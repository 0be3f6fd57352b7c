/*
 * Routes broadcasts through the support library's LocalBroadcastManager, so they reach only
 * receivers registered in this process. A receiver builder collects one ActionReceiver per action
 * in a map, and build hands a copy of that map and the chosen handler to a Receiver. The Receiver
 * registers for exactly the actions in its map and sends each incoming intent to the receiver for
 * that intent's action, either at once or posted to the handler. Call register before broadcasts
 * are expected, and call unregister on the same Receiver to stop them.
 */
package com.facebook.base.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import java.util.HashMap;
import java.util.Map;

/** The broadcasts inside this app, through the support library's LocalBroadcastManager. */
public class LocalFbBroadcastManager implements FbBroadcastManager {
  /**
   * The field is volatile so a thread that sees it non-null also sees a fully built object in the
   * double-checked locking below.
   */
  private static volatile LocalFbBroadcastManager instance;
  private final LocalBroadcastManager broadcastManager;

  LocalFbBroadcastManager(LocalBroadcastManager broadcastManager) {
    this.broadcastManager = broadcastManager;
  }

  public static LocalFbBroadcastManager getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (LocalFbBroadcastManager.class) {
        if (instance == null) {
          // The second null check inside the lock keeps two racing threads from each building an
          // instance; the manager is built from the application context, so no activity is held.
          instance = new LocalFbBroadcastManager(LocalBroadcastManager.getInstance(
              injector.getApplicationInjector().getInstance(Context.class)));
        }
      }
    }
    return instance;
  }

  public static Lazy<FbBroadcastManager> getLazy(final InjectorLike injector) {
    // Nothing is built until get is called, and every get goes through getInstance, so all Lazy
    // objects share the one instance.
    return new Lazy<FbBroadcastManager>() {
      @Override
      public FbBroadcastManager get() {
        return getInstance(injector);
      }
    };
  }

  @Override
  public void sendBroadcast(Intent intent) {
    broadcastManager.sendBroadcast(intent);
  }

  @Override
  public ReceiverBuilder newReceiverBuilder() {
    // The builder's methods all share this map; adding the same action twice keeps only the later
    // receiver.
    final Map<String, ActionReceiver> receivers = new HashMap<>();
    return new ReceiverBuilder() {
      private Handler handler;

      @Override
      public ReceiverBuilder addActionReceiver(String action, ActionReceiver receiver) {
        receivers.put(action, receiver);
        return this;
      }

      @Override
      public ReceiverBuilder addActionReceiver(String action, final BroadcastReceiver receiver) {
        // The adapter drops the BroadcastReceiverLike argument, since a plain BroadcastReceiver
        // takes only the context and intent.
        return addActionReceiver(action, new ActionReceiver() {
          @Override
          public void onReceive(Context context, Intent intent, BroadcastReceiverLike like) {
            receiver.onReceive(context, intent);
          }
        });
      }

      @Override
      public ReceiverBuilder setHandler(Handler handler) {
        this.handler = handler;
        return this;
      }

      @Override
      public SelfRegistrableReceiver build() {
        // Copying the map lets one builder go on adding actions or build more receivers without
        // changing a receiver built earlier; the handler is fixed at this moment too.
        return new Receiver(new HashMap<>(receivers), handler);
      }
    };
  }

  private class Receiver extends BroadcastReceiver
      implements SelfRegistrableReceiver, BroadcastReceiverLike {
    private final Map<String, ActionReceiver> receivers;
    private final Handler handler;

    Receiver(Map<String, ActionReceiver> receivers, Handler handler) {
      this.receivers = receivers;
      this.handler = handler;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
      // Intents whose action has no entry are ignored.
      final ActionReceiver receiver = receivers.get(intent.getAction());
      if (receiver == null) {
        return;
      }
      if (handler == null) {
        receiver.onReceive(context, intent, this);
      } else {
        // The posted call runs later on the handler's thread, so the receiver must not count on
        // running inside this method.
        handler.post(new Runnable() {
          @Override
          public void run() {
            receiver.onReceive(context, intent, Receiver.this);
          }
        });
      }
    }

    @Override
    public void register() {
      IntentFilter filter = new IntentFilter();
      for (String action : receivers.keySet()) {
        filter.addAction(action);
      }
      // The filter lists each action in the copied map, so the receiver hears only the actions it
      // can dispatch.
      broadcastManager.registerReceiver(this, filter);
    }

    @Override
    public void unregister() {
      broadcastManager.unregisterReceiver(this);
    }
  }
}
