/*
 * Carries one arrived publish. toBundle and fromBundle convert it to and from Bundle extras under
 * three fixed keys, so the publish can travel on an intent and be rebuilt on the receiving side.
 */
package com.facebook.push.mqtt.external;

import android.os.Bundle;

/** A publish that arrived: its topic, payload and the time it was received. */
public class PublishedPayloadDescriptor {
  /**
   * toBundle and fromBundle both use these keys; renaming one breaks the round trip for bundles
   * written with the old name.
   */
  private static final String EXTRA_TOPIC = "topic";
  private static final String EXTRA_PAYLOAD = "payload";
  private static final String EXTRA_RECEIVE_TIME = "received_time";

  private final String topic;
  private final byte[] payload;
  private final long serverReceiveTs;

  public PublishedPayloadDescriptor(String topic, byte[] payload, long serverReceiveTs) {
    this.topic = topic;
    // The array is stored as given and returned as is by getPayload, so the caller and this object
    // share the same bytes.
    this.payload = payload;
    this.serverReceiveTs = serverReceiveTs;
  }

  public String getTopic() {
    return topic;
  }

  public byte[] getPayload() {
    return payload;
  }

  public long getServerReceiveTs() {
    return serverReceiveTs;
  }

  /** The publish as intent extras; fromBundle reads them back. */
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_TOPIC, topic);
    bundle.putByteArray(EXTRA_PAYLOAD, payload);
    bundle.putLong(EXTRA_RECEIVE_TIME, serverReceiveTs);
    return bundle;
  }

  public static PublishedPayloadDescriptor fromBundle(Bundle bundle) {
    // A bundle without these keys yields a null topic, a null payload and a time of 0, from
    // Bundle's defaults.
    return new PublishedPayloadDescriptor(bundle.getString(EXTRA_TOPIC),
        bundle.getByteArray(EXTRA_PAYLOAD), bundle.getLong(EXTRA_RECEIVE_TIME));
  }
}
