package com.facebook.push.mqtt.external;

import android.os.RemoteException;

import com.facebook.inject.InjectorLike;
import com.facebook.push.mqtt.ipc.MqttChannelStateInfo;
import com.facebook.push.mqtt.ipc.MqttChannelStateListener;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;

/**
 * The listeners of the MQTT channel's state. Each is told the last state when it registers and
 * every later one; a listener whose process has died is dropped.
 */
public class ServiceChannelStateListenerManager {
  private static volatile ServiceChannelStateListenerManager instance;

  /**
   * It is copy-on-write so tell can remove a dead listener while broadcastChannelState iterates;
   * the loop goes over the list as it was when it began.
   */
  private final CopyOnWriteArrayList<MqttChannelStateListener> listeners =
      new CopyOnWriteArrayList<>();
  @Nullable private volatile MqttChannelStateInfo lastInfo;

  public static ServiceChannelStateListenerManager getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (ServiceChannelStateListenerManager.class) {
        if (instance == null) {
          instance = new ServiceChannelStateListenerManager();
        }
      }
    }
    return instance;
  }

  public void register(MqttChannelStateListener listener) {
    // Registering twice keeps one entry, though the last state is told again.
    listeners.addIfAbsent(listener);
    // The state is read once, so the null check and the call see the same value.
    MqttChannelStateInfo info = lastInfo;
    if (info != null) {
      tell(listener, info);
    }
  }

  public void unregister(MqttChannelStateListener listener) {
    listeners.remove(listener);
  }

  public void broadcastChannelState(MqttChannelStateInfo info) {
    // The state is stored before the listeners are told, so one registering during the loop still
    // gets it, possibly twice.
    lastInfo = info;
    for (MqttChannelStateListener listener : listeners) {
      tell(listener, info);
    }
  }

  /** Tells every listener the last state again, once the service can serve them. */
  public void notifyReady() {
    MqttChannelStateInfo info = lastInfo;
    if (info != null) {
      broadcastChannelState(info);
    }
  }

  private void tell(MqttChannelStateListener listener, MqttChannelStateInfo info) {
    try {
      listener.onChannelStateChanged(info);
    } catch (RemoteException e) {
      listeners.remove(listener);
    }
  }
}
