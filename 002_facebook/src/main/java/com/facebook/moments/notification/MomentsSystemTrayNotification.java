package com.facebook.moments.notification;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A push the server sends to be shown in the system tray: its text, its kind (a
 * NotificationConstants.NotificationType name, any case) and the uuid of the store's notification
 * it tells of.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MomentsSystemTrayNotification {
  @JsonProperty("message")
  public String mMessage;

  @JsonProperty("type")
  public String mType;

  @JsonProperty("uuid")
  public String mUuid;
}
