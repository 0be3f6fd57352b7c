package standin.selfupdate;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the app's update server, which can't be had: an HTTP server on a free port of
 * this machine that holds, per app package, the versions it serves (version code, name and the
 * address to get each) and the oldest version code it still supports. GET
 * /versions?package=&lt;name&gt; answers {"latest": {versionCode, versionName, url}, "minimum": n}
 * from what it holds, 404 for a package it holds nothing of. The app finds it through the system
 * property {@link #URL_PROPERTY}.
 */
public final class UpdateServer {
  /** The system property holding the server's base URL. */
  public static final String URL_PROPERTY = "app.update.url";
  private static final ObjectMapper JSON = new ObjectMapper();

  private final HttpServer http;
  /** package -> {"versions": [...], "minimum": n} */
  private final Map<String, JsonNode> packages = new LinkedHashMap<>();

  private UpdateServer(JsonNode versions) throws IOException {
    versions.path("packages").fields().forEachRemaining(e -> packages.put(e.getKey(), e.getValue()));
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    http.createContext("/versions", this::handle);
  }

  /**
   * Starts a server holding the versions of the given file:
   * {"packages": {"name": {"minimum": 2, "versions": [{"versionCode": 2, "versionName": "2.0",
   * "url": "..."}]}}}.
   */
  public static UpdateServer start(Path versionsFile) throws IOException {
    UpdateServer server = new UpdateServer(JSON.readTree(versionsFile.toFile()));
    server.http.start();
    return server;
  }

  public String url() {
    return "http://" + InetAddress.getLoopbackAddress().getHostName() + ":"
        + http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    String query = String.valueOf(exchange.getRequestURI().getRawQuery());
    String packageName = URLDecoder.decode(
        query.replaceFirst("^(.*&)?package=([^&]*).*$", "$2"), StandardCharsets.UTF_8);
    JsonNode held = packages.get(packageName);
    if (held == null || held.path("versions").size() == 0) {
      send(exchange, 404, JSON.createObjectNode().put("error", "no versions of " + packageName));
      return;
    }
    JsonNode latest = null;
    for (JsonNode version : held.path("versions")) {
      if (latest == null
          || version.path("versionCode").asLong() > latest.path("versionCode").asLong()) {
        latest = version;
      }
    }
    ObjectNode answer = JSON.createObjectNode();
    answer.set("latest", latest);
    answer.put("minimum", held.path("minimum").asLong(0));
    send(exchange, 200, answer);
  }

  private static void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
    byte[] bytes = JSON.writeValueAsBytes(body);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
