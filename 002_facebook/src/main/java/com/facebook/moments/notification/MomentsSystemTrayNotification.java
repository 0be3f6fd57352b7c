package com.facebook.moments.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A push the server sent to be shown in the system tray, as its JSON payload holds it:
 * {"message": text to show, "type": the kind of notification (a NotificationType name in any
 * case), "uuid": the cloud object the notification is about, "ignore": true for a push the
 * device should not show}. The push service adds where the push came from.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MomentsSystemTrayNotification {
  /**
   * The JSON fields. Any other field in the payload is skipped because of ignoreUnknown.
   */
  @JsonProperty("message") public String mMessage;
  @JsonProperty("type") public String mType;
  @JsonProperty("uuid") public String mUuid;
  /**
   * When "ignore" is missing it stays false, so the push is shown unless the server says
   * otherwise.
   */
  @JsonProperty("ignore") public boolean mIgnore;

  /**
   * These are not read from the JSON; they are set after parsing through the setters below.
   */
  private String pushId;
  private String source;
  private long receivedTime;

  /**
   * Returns this, so the three setters can be chained.
   */
  public final MomentsSystemTrayNotification setPushId(String pushId) {
    this.pushId = pushId;
    return this;
  }

  public final MomentsSystemTrayNotification setSource(String source) {
    this.source = source;
    return this;
  }

  public final MomentsSystemTrayNotification setReceivedTime(long receivedTime) {
    this.receivedTime = receivedTime;
    return this;
  }

  /** Whether the server marked the push as one not to show. */
  public final boolean shouldIgnore() {
    return mIgnore;
  }
}
