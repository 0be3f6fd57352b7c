package com.facebook.push.mqtt.ipc;

/** A client's tracker of the sync queues it follows over MQTT. */
public interface SyncQueueTracker {
}
