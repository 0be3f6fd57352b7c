package com.facebook.phoneid;

/** The id the maker's apps on one device share, and when it was made. */
public class PhoneId {
  private final String id;
  private final long timestamp;

  public PhoneId(String id, long timestamp) {
    this.id = id;
    this.timestamp = timestamp;
  }

  public String getId() {
    return id;
  }

  /**
   * Sent as the timestamp extra of the answer to a phone id request.
   */
  public long getTimestamp() {
    return timestamp;
  }
}
