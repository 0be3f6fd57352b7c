/*
 * Keeps the last known connected flag and compares each connectivity check with it to classify the
 * change. init must run first: it seeds the flag from the network manager before registering the
 * broadcast receiver. Without that, the first comparison would be against the default false. The
 * singleton is built lazily with double-checked locking, and the volatile field makes only a fully
 * built instance visible.
 */
package com.facebook.moments.data.network;

import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.init.INeedInit;
import com.facebook.common.network.FbNetworkManager;
import com.facebook.inject.InjectorLike;
import com.facebook.moments.ui.events.MomentsEventBus;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Watches the device's connection (FbNetworkManager's local broadcast) and posts a
 * {@link DataConnectionEvents.ConnectionChangeEvent} for each change. Without a connection the
 * quality is known to be zero; with one it is not measured.
 */
@Singleton
public class DataConnectionManager implements INeedInit {
  private static volatile DataConnectionManager instance;

  private final FbNetworkManager networkManager;
  private final LocalFbBroadcastManager broadcastManager;
  private final MomentsEventBus eventBus;

  @GuardedBy("this")
  private boolean connected;

  public static DataConnectionManager getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (DataConnectionManager.class) {
        if (instance == null) {
          instance = new DataConnectionManager(
              FbNetworkManager.getInstance(injector),
              LocalFbBroadcastManager.getInstance(injector),
              MomentsEventBus.getInstance(injector));
        }
      }
    }
    return instance;
  }

  @Inject
  public DataConnectionManager(
      FbNetworkManager networkManager,
      LocalFbBroadcastManager broadcastManager,
      MomentsEventBus eventBus) {
    this.networkManager = networkManager;
    this.broadcastManager = broadcastManager;
    this.eventBus = eventBus;
  }

  @Override
  public void init() {
    synchronized (this) {
      // Seeding under the lock pairs with the locked read and update in onConnectivityChanged.
      connected = networkManager.isConnected();
    }
    broadcastManager.newReceiverBuilder()
        .addActionReceiver(FbNetworkManager.ACTION_NETWORK_CONNECTIVITY_CHANGED,
            new DataConnectionManager$1(this))
        .build()
        .register();
  }

  final void onConnectivityChanged() {
    // isConnected is read outside the lock, which keeps the network manager call out of the
    // synchronized section.
    boolean nowConnected = networkManager.isConnected();
    DataConnectionEvents.ConnectionChangeType type;
    // The comparison and the update happen under one lock, so two concurrent calls cannot both
    // classify against the same old value. Example: stored true and now false gives DISCONNECT;
    // true and true gives CHANGE; false and true gives RECONNECT.
    synchronized (this) {
      if (nowConnected == connected) {
        type = DataConnectionEvents.ConnectionChangeType.CHANGE;
      } else if (nowConnected) {
        type = DataConnectionEvents.ConnectionChangeType.RECONNECT;
      } else {
        type = DataConnectionEvents.ConnectionChangeType.DISCONNECT;
      }
      connected = nowConnected;
    }
    // qualityKnown is the inverse of nowConnected and the score is always 0, so the score carries
    // meaning only on a disconnect. Posting happens after the lock is released.
    eventBus.post(new DataConnectionEvents.ConnectionChangeEvent(type, !nowConnected, 0L));
  }
}
