/*
 * Keeps two tables under the instance lock: a topic-to-QoS map for each listener, and a copy of
 * the sticky topic list for each uid. Every change to either table is followed by
 * refreshConnection on the connection manager, and that call is made outside the lock. getTopics
 * merges both tables into one map that holds the highest QoS asked for each topic.
 * onPublishArrived picks the matching listeners under the lock, calls them outside it, drops any
 * that throw RemoteException, then broadcasts the publish. stop clears listener subscriptions and
 * the start count but keeps sticky topics.
 */
package com.facebook.push.mqtt.service;

import android.os.RemoteException;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.mqtt.messages.MqttQOSLevel;
import com.facebook.push.mqtt.external.PublishedPayloadDescriptor;
import com.facebook.push.mqtt.external.PushStateBroadcaster;
import com.facebook.push.mqtt.ipc.MqttPublishArrivedListener;
import com.facebook.push.mqtt.ipc.StickySubscribeTopic;
import com.facebook.push.mqtt.ipc.SubscribeTopic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The peers of the push service: the clients bound to it. Keeps the topics each listener
 * subscribed and each app's sticky topics, has the connection subscribe them, and gives each
 * arriving publish to the listeners of its topic and, by local broadcast, to the app's push
 * handlers. A listener whose process has died is dropped.
 */
public class MqttPushServicePeerManager {
  private static volatile MqttPushServicePeerManager instance;

  /**
   * Lazy, so the connection manager is fetched only at the first refresh, not when this singleton
   * is built.
   */
  private final Lazy<MqttConnectionManager> connectionManager;
  private final PushStateBroadcaster stateBroadcaster;
  /**
   * LinkedHashMap keeps listeners in first-subscription order, the order onPublishArrived calls
   * them and getTopics meets their topics.
   */
  private final Map<MqttPublishArrivedListener, Map<String, Integer>> listenerTopics =
      new LinkedHashMap<>();
  private final Map<Integer, List<StickySubscribeTopic>> stickyTopics = new HashMap<>();
  /**
   * Number of start calls since the last stop.
   */
  private int starts;

  MqttPushServicePeerManager(Lazy<MqttConnectionManager> connectionManager,
      PushStateBroadcaster stateBroadcaster) {
    this.connectionManager = connectionManager;
    this.stateBroadcaster = stateBroadcaster;
  }

  public static MqttPushServicePeerManager getInstance(final InjectorLike injector) {
    if (instance == null) {
      synchronized (MqttPushServicePeerManager.class) {
        if (instance == null) {
          instance = new MqttPushServicePeerManager(new Lazy<MqttConnectionManager>() {
            @Override
            public MqttConnectionManager get() {
              return MqttConnectionManager.getInstance(injector);
            }
          }, PushStateBroadcaster.getInstance(injector));
        }
      }
    }
    return instance;
  }

  /** Starts serving the peers; gives how many starts there were since the last stop. */
  public synchronized int start() {
    // E.g. start, start after a stop gives 1, then 2; a result above 1 means start ran again with
    // no stop between.
    return ++starts;
  }

  /** Stops serving the peers: their listeners' subscriptions end. */
  public synchronized void stop() {
    starts = 0;
    // stickyTopics is left as it is, so uids' sticky subscriptions outlive a stop.
    listenerTopics.clear();
  }

  public void subscribe(List<String> topics, MqttPublishArrivedListener listener) {
    List<SubscribeTopic> subscribeTopics = new ArrayList<>();
    for (String topic : topics) {
      // Plain topic names all get the acknowledged-delivery QoS.
      subscribeTopics.add(
          new SubscribeTopic(topic, MqttQOSLevel.ACKNOWLEDGED_DELIVERY.getValue()));
    }
    subscribeTopics(subscribeTopics, listener);
  }

  public void subscribeTopics(List<SubscribeTopic> topics, MqttPublishArrivedListener listener) {
    synchronized (this) {
      Map<String, Integer> subscribed = listenerTopics.get(listener);
      if (subscribed == null) {
        subscribed = new HashMap<>();
        listenerTopics.put(listener, subscribed);
      }
      for (SubscribeTopic topic : topics) {
        // put overwrites, so subscribing a topic again replaces its QoS, even with a lower one.
        subscribed.put(topic.getTopic(), topic.getQos());
      }
    }
    // Runs outside the lock so the connection manager's work does not hold this monitor, and it
    // runs even when topics is empty.
    connectionManager.get().refreshConnection();
  }

  public void unsubscribe(List<String> topics, MqttPublishArrivedListener listener) {
    unsubscribeTopics(topics, listener);
  }

  public void unsubscribeTopics(List<String> topics, MqttPublishArrivedListener listener) {
    synchronized (this) {
      Map<String, Integer> subscribed = listenerTopics.get(listener);
      if (subscribed != null) {
        // removeAll ignores topics the listener never had; for an unknown listener nothing
        // changes, but the refresh below still runs.
        subscribed.keySet().removeAll(topics);
        // An emptied entry is removed so the listener is not kept or visited by onPublishArrived.
        if (subscribed.isEmpty()) {
          listenerTopics.remove(listener);
        }
      }
    }
    connectionManager.get().refreshConnection();
  }

  /** Replaces the sticky topics of the app of the uid. */
  public void setStickySubscriptions(List<StickySubscribeTopic> topics, int uid) {
    synchronized (this) {
      // Stored as a copy, so later changes to the caller's list have no effect; the put replaces
      // the uid's whole earlier list, and an empty list leaves the uid with no sticky topics.
      stickyTopics.put(uid, new ArrayList<>(topics));
    }
    connectionManager.get().refreshConnection();
  }

  /** Every topic the peers want, with the highest quality of service asked for it. */
  public synchronized Map<String, Integer> getTopics() {
    Map<String, Integer> topics = new LinkedHashMap<>();
    // Sticky topics are added first, then listener topics; the LinkedHashMap keeps each topic at
    // its first-seen position.
    for (List<StickySubscribeTopic> sticky : stickyTopics.values()) {
      for (StickySubscribeTopic topic : sticky) {
        addTopic(topics, topic.getTopic(), topic.getQos());
      }
    }
    for (Map<String, Integer> subscribed : listenerTopics.values()) {
      for (Map.Entry<String, Integer> topic : subscribed.entrySet()) {
        addTopic(topics, topic.getKey(), topic.getValue());
      }
    }
    return topics;
  }

  private static void addTopic(Map<String, Integer> topics, String topic, int qos) {
    Integer known = topics.get(topic);
    // E.g. sticky "a" with QoS 0, then a listener's "a" with QoS 1: the first put stores 0, then
    // max(0, 1) stores 1.
    topics.put(topic, known == null ? qos : Math.max(known, qos));
  }

  public void onPublishArrived(PublishedPayloadDescriptor descriptor) {
    List<MqttPublishArrivedListener> listeners = new ArrayList<>();
    // Matches are collected under the lock and called after it, so a slow remote listener does not
    // block subscribes and the map is not iterated while it changes.
    synchronized (this) {
      for (Map.Entry<MqttPublishArrivedListener, Map<String, Integer>> entry
          : listenerTopics.entrySet()) {
        if (entry.getValue().containsKey(descriptor.getTopic())) {
          listeners.add(entry.getKey());
        }
      }
    }
    for (MqttPublishArrivedListener listener : listeners) {
      try {
        listener.onPublishArrived(descriptor.getTopic(), descriptor.getPayload());
      } catch (RemoteException e) {
        synchronized (this) {
          listenerTopics.remove(listener);
        }
      }
    }
    // The broadcast runs whether or not any listener matched the topic.
    stateBroadcaster.broadcastPublishArrived(descriptor, false);
  }
}
