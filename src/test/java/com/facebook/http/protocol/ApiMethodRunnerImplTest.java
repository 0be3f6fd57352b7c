/*
 * Runs the API method runner against an HTTP server started on a free loopback port for each test.
 * The runner finds the server through a system property that is set before each test and cleared
 * after it. The server answers the id 42 with a name and any other query with an error object. One
 * test checks that a success is parsed, and the other that the error becomes a ServiceException
 * the checker treats as critical.
 */
package com.facebook.http.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.facebook.fbservice.ops.CriticalServiceExceptionChecker;
import com.facebook.fbservice.service.ServiceException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ApiMethodRunnerImplTest {
  /** Asks the server for a user's name by id. */
  private static final ApiMethod<String, String> GET_NAME = new ApiMethod<String, String>() {
    // Sends a GET to the user path with the id as its only query parameter.
    @Override
    public ApiRequest getRequest(String id) {
      return new ApiRequest("getName", "GET", "user",
          Collections.singletonList(new BasicNameValuePair("id", id)));
    }

    // Returns the text of the name field at the top of the JSON response.
    @Override
    public String getResponse(String id, ApiResponse response) throws Exception {
      return response.getResponseNode().get("name").asText();
    }
  };

  private HttpServer server;

  @Before
  public void startServer() throws IOException {
    // Port 0 lets the system pick a free port. Binding to loopback keeps the server local, and a
    // backlog of 0 asks for the system default.
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/user", new HttpHandler() {
      @Override
      public void handle(HttpExchange exchange) throws IOException {
        // Only the exact query id=42 gets the name. Any other query gets an error object with code
        // 190.
        String body = exchange.getRequestURI().getQuery().equals("id=42")
            ? "{\"name\":\"Ann\"}" : "{\"error\":{\"code\":190,\"message\":\"expired\"}}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Both bodies are sent with status 200, so the runner must detect the error from the JSON,
        // not from the HTTP status.
        exchange.sendResponseHeaders(200, bytes.length);
        // Closing the response body stream ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(bytes);
        }
      }
    });
    server.start();
    // Points the runner at this server. The port is read back because port 0 was requested.
    System.setProperty(ApiMethodRunnerImpl.SERVER_URL_PROPERTY,
        "http://localhost:" + server.getAddress().getPort());
  }

  @After
  public void stopServer() {
    // Cleared before the server stops, so no later test sees this test's URL.
    System.clearProperty(ApiMethodRunnerImpl.SERVER_URL_PROPERTY);
    server.stop(0);
  }

  @Test
  public void aCallReachesTheServerAndItsResponseIsParsed() throws Exception {
    // The runner is taken with a null injector. The id 42 gets the success body.
    assertEquals("Ann", ApiMethodRunnerImpl.getInstance(null)
        .run(GET_NAME, "42", new ApiMethodRunnerParams()));
  }

  @Test
  public void anApiErrorFailsTheCallAndAnExpiredSessionIsCritical() throws Exception {
    try {
      // The id 7 gets the error body.
      ApiMethodRunnerImpl.getInstance(null).run(GET_NAME, "7", new ApiMethodRunnerParams());
      // Reached only if run returns normally, which fails the test.
      fail();
    } catch (ServiceException e) {
      // The error-code 190 response must come out as an exception that the checker classifies as
      // critical.
      assertTrue(CriticalServiceExceptionChecker.isCriticalError(e));
    }
  }
}
