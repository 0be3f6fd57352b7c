package com.facebook.push;

/** Where a push came from, its id and when the device received it. */
public class PushProperty {
  public final String source;
  public final String pushId;
  /**
   * Wall-clock milliseconds, as PushDataReceiver sets it.
   */
  public final long receivedTime;

  public PushProperty(String source, String pushId, long receivedTime) {
    this.source = source;
    this.pushId = pushId;
    this.receivedTime = receivedTime;
  }
}
