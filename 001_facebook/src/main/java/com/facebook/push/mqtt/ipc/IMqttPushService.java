package com.facebook.push.mqtt.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import javax.annotation.Nullable;

/**
 * What the MQTT push service offers the apps bound to it: its channel state, publishing and
 * subscribing. The service runs in the app's process, so a binder from it is used as is.
 */
public interface IMqttPushService extends IInterface {
  void registerChannelStateListener(MqttChannelStateListener listener) throws RemoteException;

  void unregisterChannelStateListener(MqttChannelStateListener listener) throws RemoteException;

  boolean isConnecting() throws RemoteException;

  boolean isConnected() throws RemoteException;

  /** Whether the connection of the given id is still the live one. */
  boolean checkConnection(long prevId) throws RemoteException;

  void registerSyncQueueTracker(SyncQueueTracker tracker) throws RemoteException;

  /** Publishes; gives the message id, or -1 when it could not be sent. */
  int publish(String topic, byte[] payload, int qos, @Nullable MqttPublishListener listener)
      throws RemoteException;

  /** Publishes and waits until the server acknowledges it or the time runs out. */
  boolean publishAndWait(String topic, byte[] payload, long timeoutMs,
      @Nullable MqttPublishListener listener, long maxWaitMs) throws RemoteException;

  void subscribe(List<String> topics, MqttPublishArrivedListener listener) throws RemoteException;

  void unsubscribe(List<String> topics, MqttPublishArrivedListener listener) throws RemoteException;

  void subscribeTopics(List<SubscribeTopic> topics, MqttPublishArrivedListener listener)
      throws RemoteException;

  void unsubscribeTopics(List<String> topics, MqttPublishArrivedListener listener)
      throws RemoteException;

  void setStickySubscriptions(List<StickySubscribeTopic> topics) throws RemoteException;

  void setAppForeground(boolean foreground) throws RemoteException;

  String getConnectionStateName() throws RemoteException;

  MqttChannelStateInfo getChannelStateInfo() throws RemoteException;

  /** The service's side: a binder that is the service interface. */
  abstract class Stub extends Binder implements IMqttPushService {
    /**
     * The binder and asInterface must use the same string, because queryLocalInterface finds the
     * Stub only by it.
     */
    private static final String DESCRIPTOR = "com.facebook.push.mqtt.ipc.IMqttPushService";

    public Stub() {
      // Attaching itself is what lets asInterface return this Stub for its own binder.
      attachInterface(this, DESCRIPTOR);
    }

    /** The service interface of a binder the service returned from onBind. */
    @Nullable
    public static IMqttPushService asInterface(@Nullable IBinder binder) {
      // The cast gives the Stub only for a binder made in this process; a binder from another
      // process, or one with another descriptor, gives null.
      return binder == null ? null : (IMqttPushService) binder.queryLocalInterface(DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      // The Stub is its own binder.
      return this;
    }
  }
}
