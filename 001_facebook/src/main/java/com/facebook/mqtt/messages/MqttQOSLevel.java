package com.facebook.mqtt.messages;

/** The MQTT quality of service of a publish or a subscription. */
public enum MqttQOSLevel {
  FIRE_AND_FORGET(0),
  ACKNOWLEDGED_DELIVERY(1),
  ASSURED_DELIVERY(2);

  private final int value;

  MqttQOSLevel(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Maps a wire value back to its level; any value other than 0, 1 or 2 throws
   * IllegalArgumentException.
   */
  public static MqttQOSLevel fromInt(int value) {
    for (MqttQOSLevel level : values()) {
      if (level.value == value) {
        return level;
      }
    }
    throw new IllegalArgumentException("Unknown QoS " + value);
  }
}
