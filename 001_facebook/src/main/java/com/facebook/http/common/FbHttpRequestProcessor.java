package com.facebook.http.common;

import com.facebook.inject.InjectorLike;

import org.apache.http.client.HttpClient;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

import java.io.IOException;

/**
 * Sends the app's HTTP requests through one shared Apache HTTP client. The servers it reaches
 * are the stand-ins on this machine, over plain http: the platform's own copies of the Apache
 * TLS classes shadow the client's, so it sets up no https.
 */
public class FbHttpRequestProcessor {
  /**
   * Only the http scheme is registered, so the connection manager refuses an https URL before
   * connecting.
   */
  private static final FbHttpRequestProcessor INSTANCE = new FbHttpRequestProcessor(
      HttpClients.custom()
          .setConnectionManager(new PoolingHttpClientConnectionManager(
              RegistryBuilder.<ConnectionSocketFactory>create()
                  .register("http", PlainConnectionSocketFactory.getSocketFactory())
                  .build()))
          .build());
  private final HttpClient httpClient;

  FbHttpRequestProcessor(HttpClient httpClient) {
    this.httpClient = httpClient;
  }

  /**
   * The injector is ignored; the whole app shares one client and its connection pool.
   */
  public static FbHttpRequestProcessor getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /** Sends the request and returns what its response handler makes of the response. */
  public <T> T process(FbHttpRequest<T> request) throws IOException {
    // execute passes the response to the handler and releases the connection afterwards, even when
    // the handler throws.
    return httpClient.execute(request.getHttpRequest(), request.getResponseHandler());
  }
}
