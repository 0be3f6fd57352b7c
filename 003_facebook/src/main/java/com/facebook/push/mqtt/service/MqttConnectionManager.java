package com.facebook.push.mqtt.service;

import android.os.Handler;

import com.facebook.auth.credentials.UserTokenCredentials;
import com.facebook.auth.module.UserTokenCredentialsMethodAutoProvider;
import com.facebook.common.network.FbNetworkManager;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.mqtt.MqttHealthStatsHelper;
import com.facebook.mqtt.messages.MqttQOSLevel;
import com.facebook.mqttlite.Handler_MqttThreadMethodAutoProvider;
import com.facebook.push.mqtt.config.MqttConfigManager;
import com.facebook.push.mqtt.config.MqttConnectionConfig;
import com.facebook.push.mqtt.ipc.MqttChannelStateInfo;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The push service's connection to the MQTT push server, through the Paho MQTT client. It
 * connects with the logged-in user's id and token, subscribes the user's push topic
 * ({@link #USER_TOPIC_PREFIX} and the user id) and the peers' topics, publishes, and hands each
 * arriving publish to the service. A failed or lost connection is tried again after a backoff
 * that doubles from {@link #INITIAL_BACKOFF_MS} up to {@link #MAX_BACKOFF_MS}. It works on the
 * MQTT thread; the client's callbacks are posted there, and those of an older connection are
 * dropped.
 */
public class MqttConnectionManager {
  public static final String USER_TOPIC_PREFIX = "/push/";
  public static final int ERROR_NOT_CONNECTED = -1;
  static final long INITIAL_BACKOFF_MS = 1000;
  static final long MAX_BACKOFF_MS = 15 * 60 * 1000;
  static final int KEEPALIVE_INTERVAL_S = 900;
  static final int SCREEN_ON_KEEPALIVE_INTERVAL_S = 60;
  private static final int CONNECT_TIMEOUT_S = 30;
  private static final long SUBSCRIBE_TIMEOUT_MS = 30_000;
  private static final long DISCONNECT_TIMEOUT_MS = 1000;
  private static final Class<?> TAG = MqttConnectionManager.class;
  private static volatile MqttConnectionManager instance;

  private final MqttConfigManager configManager;
  private final Provider<UserTokenCredentials> credentialsProvider;
  private final FbNetworkManager networkManager;
  private final MqttPushServicePeerManager peerManager;
  private final MqttHealthStatsHelper healthStatsHelper;
  private final MonotonicClock clock;
  private final Handler handler;

  private AbstractMqttPushService service;
  @Nullable private volatile MqttAsyncClient client;
  private volatile ConnectionState state = ConnectionState.DISCONNECTED;
  private volatile long connectionId;
  private long stateChangeTimeMs;
  private long backoffMs = INITIAL_BACKOFF_MS;
  private String userTopic;
  private final Map<String, Integer> subscribed = new HashMap<>();
  private TriState screenOnState = TriState.UNSET;

  private final Runnable reconnect = new Runnable() {
    @Override
    public void run() {
      if (state == ConnectionState.DISCONNECTED && service.isConnectionAllowed()) {
        connect(MqttHealthStatsHelper.ConnectTriggerReason.BACKOFF_RETRY);
      }
    }
  };

  MqttConnectionManager(MqttConfigManager configManager,
      Provider<UserTokenCredentials> credentialsProvider, FbNetworkManager networkManager,
      MqttPushServicePeerManager peerManager, MqttHealthStatsHelper healthStatsHelper,
      MonotonicClock clock, Handler handler) {
    this.configManager = configManager;
    this.credentialsProvider = credentialsProvider;
    this.networkManager = networkManager;
    this.peerManager = peerManager;
    this.healthStatsHelper = healthStatsHelper;
    this.clock = clock;
    this.handler = handler;
  }

  public static MqttConnectionManager getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttConnectionManager.class) {
        if (instance == null) {
          instance = new MqttConnectionManager(MqttConfigManager.getInstance(injector),
              UserTokenCredentialsMethodAutoProvider.getProvider(injector),
              FbNetworkManager.getInstance(injector),
              MqttPushServicePeerManager.getInstance(injector),
              MqttHealthStatsHelper.getInstance(injector),
              RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
              Handler_MqttThreadMethodAutoProvider.getInstance(injector));
        }
      }
    }
    return instance;
  }

  /** The service this connection serves and reports to. */
  void setPushService(AbstractMqttPushService service) {
    this.service = service;
  }

  public boolean isConnected() {
    return state == ConnectionState.CONNECTED;
  }

  public boolean isConnecting() {
    return state == ConnectionState.CONNECTING;
  }

  public MqttChannelStateInfo getChannelStateInfo() {
    return new MqttChannelStateInfo(state, stateChangeTimeMs, connectionId);
  }

  private void setState(ConnectionState newState) {
    if (state != newState) {
      state = newState;
      stateChangeTimeMs = clock.now();
    }
  }

  public void connect(MqttHealthStatsHelper.ConnectTriggerReason reason) {
    handler.removeCallbacks(reconnect);
    closeClient();
    final long id = ++connectionId;
    setState(ConnectionState.CONNECTING);
    service.markConnecting();
    UserTokenCredentials credentials = credentialsProvider.get();
    MqttConnectionConfig config = configManager.getConnectionConfig();
    if (credentials == null || !config.hasServer()) {
      onConnectionFailed(id, null);
      return;
    }
    userTopic = USER_TOPIC_PREFIX + credentials.getUserId();
    try {
      MqttAsyncClient newClient = new MqttAsyncClient(
          config.getServerUri("WIFI".equals(networkManager.getNetworkType())),
          MqttAsyncClient.generateClientId(), new MemoryPersistence());
      newClient.setCallback(new ClientCallback(id));
      MqttConnectOptions options = new MqttConnectOptions();
      options.setUserName(credentials.getUserId());
      if (credentials.getToken() != null) {
        options.setPassword(credentials.getToken().toCharArray());
      }
      options.setKeepAliveInterval(getKeepaliveIntervalSeconds());
      options.setConnectionTimeout(CONNECT_TIMEOUT_S);
      options.setCleanSession(true);
      client = newClient;
      newClient.connect(options, null, new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken token) {
          handler.post(new Runnable() {
            @Override
            public void run() {
              onConnected(id);
            }
          });
        }

        @Override
        public void onFailure(IMqttToken token, final Throwable e) {
          handler.post(new Runnable() {
            @Override
            public void run() {
              onConnectionFailed(id, e);
            }
          });
        }
      });
    } catch (MqttException | IllegalArgumentException e) {
      onConnectionFailed(id, e);
    }
  }

  /** The connection is up: the channel is connected once its topics are subscribed. */
  private void onConnected(long id) {
    if (id != connectionId) {
      return;
    }
    Map<String, Integer> topics = wantedTopics();
    try {
      client.subscribe(topics.keySet().toArray(new String[0]), qosArray(topics.values()))
          .waitForCompletion(SUBSCRIBE_TIMEOUT_MS);
    } catch (MqttException e) {
      onConnectionFailed(id, e);
      return;
    }
    subscribed.putAll(topics);
    backoffMs = INITIAL_BACKOFF_MS;
    setState(ConnectionState.CONNECTED);
    healthStatsHelper.onConnected();
    service.markConnected();
  }

  private void onConnectionFailed(long id, @Nullable Throwable e) {
    if (id != connectionId) {
      return;
    }
    if (e != null) {
      BLog.error(TAG, "MQTT connection failed or lost", e);
    }
    boolean wasConnected = isConnected();
    closeClient();
    setState(ConnectionState.DISCONNECTED);
    if (wasConnected) {
      healthStatsHelper.onDisconnected(MqttHealthStatsHelper.DisconnectDetailReason.CONNECTION_LOST);
    }
    service.markDisconnected();
    scheduleReconnect();
  }

  private void scheduleReconnect() {
    handler.removeCallbacks(reconnect);
    handler.postDelayed(reconnect, backoffMs);
    backoffMs = Math.min(backoffMs * 2, MAX_BACKOFF_MS);
  }

  public void resetBackoff() {
    backoffMs = INITIAL_BACKOFF_MS;
  }

  /** Gives up a connection being made, and any retry waiting. */
  public void cancelConnectAttempt() {
    handler.removeCallbacks(reconnect);
    if (isConnecting()) {
      connectionId++;
      closeClient();
      setState(ConnectionState.DISCONNECTED);
      service.markDisconnected();
    }
  }

  public void disconnect(MqttHealthStatsHelper.DisconnectDetailReason reason) {
    handler.removeCallbacks(reconnect);
    connectionId++;
    if (state != ConnectionState.DISCONNECTED) {
      healthStatsHelper.onDisconnected(reason);
    }
    closeClient();
    setState(ConnectionState.DISCONNECTED);
  }

  /** Drops the connection of the given id, if it is the live one, and connects again later. */
  public void expireConnection(long sessionId) {
    if (sessionId == connectionId && isConnected()) {
      connectionId++;
      healthStatsHelper.onDisconnected(
          MqttHealthStatsHelper.DisconnectDetailReason.CONNECTION_EXPIRED);
      closeClient();
      setState(ConnectionState.DISCONNECTED);
      service.markDisconnected();
      resetBackoff();
      scheduleReconnect();
    }
  }

  private void closeClient() {
    MqttAsyncClient old = client;
    client = null;
    subscribed.clear();
    if (old == null) {
      return;
    }
    try {
      if (old.isConnected()) {
        old.disconnectForcibly(0, DISCONNECT_TIMEOUT_MS);
      }
    } catch (MqttException e) {
      BLog.error(TAG, "MQTT disconnect failed", e);
    }
    try {
      old.close(true);
    } catch (MqttException e) {
      BLog.error(TAG, "MQTT client close failed", e);
    }
  }

  /** Pings the server now. */
  public void sendKeepalive() {
    MqttAsyncClient current = client;
    if (isConnected() && current != null) {
      try {
        current.checkPing(null, null);
      } catch (MqttException e) {
        BLog.error(TAG, "MQTT ping failed", e);
      }
    }
  }

  /** Whether the connection of the given id is still the live one. */
  public boolean checkConnection(long prevId) {
    return isConnected() && prevId == connectionId;
  }

  /** Brings the live connection's subscriptions in line with the topics wanted now. */
  public void refreshConnection() {
    MqttAsyncClient current = client;
    if (!isConnected() || current == null) {
      return;
    }
    Map<String, Integer> topics = wantedTopics();
    try {
      for (Map.Entry<String, Integer> topic : topics.entrySet()) {
        if (!topic.getValue().equals(subscribed.get(topic.getKey()))) {
          current.subscribe(topic.getKey(), topic.getValue());
          subscribed.put(topic.getKey(), topic.getValue());
        }
      }
      List<String> gone = new ArrayList<>(subscribed.keySet());
      gone.removeAll(topics.keySet());
      if (!gone.isEmpty()) {
        current.unsubscribe(gone.toArray(new String[0]));
        subscribed.keySet().removeAll(gone);
      }
    } catch (MqttException e) {
      BLog.error(TAG, "MQTT subscription change failed", e);
    }
  }

  /** The sync queues a client tracks are topic subscriptions: brings them up to date. */
  public void updateSyncQueueTracking() {
    refreshConnection();
  }

  private Map<String, Integer> wantedTopics() {
    Map<String, Integer> topics = new LinkedHashMap<>();
    topics.put(userTopic, MqttQOSLevel.ACKNOWLEDGED_DELIVERY.getValue());
    topics.putAll(peerManager.getTopics());
    return topics;
  }

  private static int[] qosArray(Iterable<Integer> values) {
    List<Integer> list = new ArrayList<>();
    for (Integer value : values) {
      list.add(value);
    }
    int[] qos = new int[list.size()];
    for (int i = 0; i < qos.length; i++) {
      qos[i] = list.get(i);
    }
    return qos;
  }

  /**
   * Publishes; gives the message id, or -1 when not connected or the client refused it. The
   * listener is told whether the server got it.
   */
  public int publish(String topic, byte[] payload, MqttQOSLevel qos,
      @Nullable final CoalescedPublishListener listener) {
    MqttAsyncClient current = client;
    if (!isConnected() || current == null) {
      if (listener != null) {
        listener.onFailure(ERROR_NOT_CONNECTED);
      }
      return -1;
    }
    try {
      IMqttDeliveryToken token = current.publish(topic, payload, qos.getValue(), false, null,
          listener == null ? null : new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
              listener.onSuccess();
            }

            @Override
            public void onFailure(IMqttToken token, Throwable e) {
              listener.onFailure(e instanceof MqttException
                  ? ((MqttException) e).getReasonCode() : ERROR_NOT_CONNECTED);
            }
          });
      return token.getMessageId();
    } catch (MqttException e) {
      if (listener != null) {
        listener.onFailure(e.getReasonCode());
      }
      return -1;
    }
  }

  /**
   * Publishes with acknowledged delivery and waits until the server acknowledges it, for at most
   * the shorter of the two times; whether it was acknowledged.
   */
  public boolean publishAndWait(String topic, byte[] payload, long timeoutMs,
      @Nullable final CoalescedPublishListener listener, long maxWaitMs)
      throws InterruptedException {
    final CountDownLatch done = new CountDownLatch(1);
    final AtomicBoolean acknowledged = new AtomicBoolean();
    int id = publish(topic, payload, MqttQOSLevel.ACKNOWLEDGED_DELIVERY,
        new CoalescedPublishListener() {
          @Override
          public void onSuccess() {
            acknowledged.set(true);
            done.countDown();
            if (listener != null) {
              listener.onSuccess();
            }
          }

          @Override
          public void onFailure(int errorCode) {
            done.countDown();
            if (listener != null) {
              listener.onFailure(errorCode);
            }
          }
        });
    if (id == -1) {
      return false;
    }
    done.await(Math.min(timeoutMs, maxWaitMs), TimeUnit.MILLISECONDS);
    return acknowledged.get();
  }

  public void setScreenOnState(TriState screenOnState) {
    this.screenOnState = screenOnState;
  }

  /** The keepalive of the next connection: shorter while the screen is known to be on. */
  public int getKeepaliveIntervalSeconds() {
    return screenOnState == TriState.YES ? SCREEN_ON_KEEPALIVE_INTERVAL_S : KEEPALIVE_INTERVAL_S;
  }

  public void dump(PrintWriter out) {
    out.println("state=" + getChannelStateInfo());
    out.println("backoffMs=" + backoffMs);
    out.println("subscribed=" + subscribed);
    healthStatsHelper.dump(out);
  }

  /** The client's callbacks of one connection, posted to the MQTT thread. */
  private class ClientCallback implements MqttCallback {
    private final long id;

    ClientCallback(long id) {
      this.id = id;
    }

    @Override
    public void connectionLost(final Throwable cause) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          onConnectionFailed(id, cause);
        }
      });
    }

    @Override
    public void messageArrived(final String topic, final MqttMessage message) {
      final long receiveTimeMs = clock.now();
      handler.post(new Runnable() {
        @Override
        public void run() {
          if (id == connectionId) {
            service.deliverPublish(topic, message.getPayload(), receiveTimeMs);
          }
        }
      });
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
  }
}
