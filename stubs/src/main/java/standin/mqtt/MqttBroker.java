package standin.mqtt;

import io.moquette.broker.Server;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;

/**
 * Stands in for the app's MQTT push server, which can't be had: the Moquette MQTT broker
 * (io.moquette:moquette-broker) on a port of this machine's loopback, taking any client. The app
 * finds it through the system property {@link #URL_PROPERTY}; whoever starts the broker sets it.
 * {@link #publish} sends a push as the server would.
 */
public final class MqttBroker {
  /** The system property holding the broker's URL, e.g. tcp://localhost:40123. */
  public static final String URL_PROPERTY = "mqtt.server.url";

  private static final String HOST = "localhost";

  private final Server server;
  private final int port;

  private MqttBroker(Server server, int port) {
    this.server = server;
    this.port = port;
  }

  /** Starts a broker on a free port. */
  public static MqttBroker start() throws IOException {
    int port;
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    return start(port);
  }

  /** Starts a broker on the given port, e.g. again where a stopped one was. */
  public static MqttBroker start(int port) throws IOException {
    Properties config = new Properties();
    config.setProperty("host", HOST);
    config.setProperty("port", Integer.toString(port));
    config.setProperty("websocket_port", "disabled");
    config.setProperty("persistence_enabled", "false");
    config.setProperty("allow_anonymous", "true");
    Server server = new Server();
    server.startServer(config);
    return new MqttBroker(server, port);
  }

  public int port() {
    return port;
  }

  public String url() {
    return "tcp://" + HOST + ":" + port;
  }

  /** Publishes the payload on the topic to the clients that subscribed it. */
  public void publish(String topic, byte[] payload) {
    server.internalPublish(MqttMessageBuilders.publish()
        .topicName(topic)
        .qos(MqttQoS.AT_LEAST_ONCE)
        .retained(false)
        .payload(Unpooled.copiedBuffer(payload))
        .build(), "push-server");
  }

  /** Stops the broker; its clients lose their connections. */
  public void stop() {
    server.stopServer();
  }

  /** Runs a broker alone (on the port given, else a free one) and prints its URL. */
  public static void main(String[] args) throws IOException {
    MqttBroker broker = args.length > 0 ? start(Integer.parseInt(args[0])) : start();
    System.out.println(broker.url());
  }
}
