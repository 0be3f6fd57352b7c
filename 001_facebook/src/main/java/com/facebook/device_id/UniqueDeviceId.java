package com.facebook.device_id;

/** The id this install gives the device, and when it was made. */
public class UniqueDeviceId {
  private final String id;
  /**
   * Lower is older; DeviceIdReceiver keeps the lower of two timestamps.
   */
  private final long timestamp;

  public UniqueDeviceId(String id, long timestamp) {
    this.id = id;
    this.timestamp = timestamp;
  }

  public String getId() {
    return id;
  }

  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    // Example: "abc (123)".
    return id + " (" + timestamp + ")";
  }
}
