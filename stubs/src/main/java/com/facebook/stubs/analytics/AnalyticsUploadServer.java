package com.facebook.stubs.analytics;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the analytics upload server, which can't be had: an HTTP server on a free port of
 * this machine that takes the batches AnalyticsEventSender posts ({"batch": [event, ...]}) and
 * keeps their events. The app finds it through the system property analytics.upload.url.
 */
public class AnalyticsUploadServer implements Closeable {
  private static final ObjectMapper MAPPER = new ObjectMapper();
  private final HttpServer server;
  private final List<JsonNode> events = new CopyOnWriteArrayList<>();

  private AnalyticsUploadServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/upload", this::handle);
    server.start();
  }

  /** Starts a server and points the app's analytics.upload.url setting at it. */
  public static AnalyticsUploadServer start() throws IOException {
    AnalyticsUploadServer uploadServer = new AnalyticsUploadServer();
    System.setProperty("analytics.upload.url", uploadServer.getUrl());
    return uploadServer;
  }

  public String getUrl() {
    return "http://localhost:" + server.getAddress().getPort() + "/upload";
  }

  /** The events received so far, in the order they came. */
  public List<JsonNode> getEvents() {
    return events;
  }

  private void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    if (!"POST".equals(exchange.getRequestMethod())) {
      status = 405;
    } else {
      try {
        JsonNode batch = MAPPER.readTree(exchange.getRequestBody()).get("batch");
        if (batch == null || !batch.isArray()) {
          status = 400;
        } else {
          for (JsonNode event : batch) {
            events.add(event);
          }
        }
      } catch (IOException e) {
        status = 400;
      }
    }
    byte[] body = ("{\"success\":" + (status == 200) + "}").getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  @Override
  public void close() {
    server.stop(0);
  }
}
