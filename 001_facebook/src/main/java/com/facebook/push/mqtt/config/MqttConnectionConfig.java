package com.facebook.push.mqtt.config;

/** Where the MQTT push service connects: the server's host names, ports and whether by SSL. */
public class MqttConnectionConfig {
  public final String mHostName;
  public final String mHostNameIpv6;
  public final int mWifiPort;
  public final int mDefaultPort;
  public final boolean mUseSsl;

  public MqttConnectionConfig(String hostName, String hostNameIpv6, int wifiPort, int defaultPort,
      boolean useSsl) {
    mHostName = hostName;
    mHostNameIpv6 = hostNameIpv6;
    mWifiPort = wifiPort;
    mDefaultPort = defaultPort;
    mUseSsl = useSsl;
  }

  /** Whether a server is set at all. */
  public boolean hasServer() {
    // The port must be positive: the empty config's 0 and a URI's missing port (-1) both mean no
    // server.
    return !mHostName.isEmpty() && mDefaultPort > 0;
  }

  /** The server's URI for the MQTT client, on the Wi-Fi port when on Wi-Fi. */
  public String getServerUri(boolean onWifi) {
    return (mUseSsl ? "ssl://" : "tcp://") + mHostName + ":" + (onWifi ? mWifiPort : mDefaultPort);
  }
}
