/*
 * Holds an API reply's status and raw body. getResponseNode parses the body again on each call
 * with one shared ObjectMapper, so a caller that needs the tree more than once should keep the
 * node.
 */
package com.facebook.http.protocol;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/** The server's answer to an API call. */
public class ApiResponse {
  private static final ObjectMapper MAPPER = new ObjectMapper();
  private final int statusCode;
  private final String body;

  ApiResponse(int statusCode, String body) {
    this.statusCode = statusCode;
    this.body = body;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public String getBody() {
    return body;
  }

  /** The body read as JSON. */
  public JsonNode getResponseNode() throws IOException {
    return MAPPER.readTree(body);
  }
}
