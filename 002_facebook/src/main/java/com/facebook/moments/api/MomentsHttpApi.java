/*
 * Sends GET or POST requests described by plain strings and a header map, runs each one on a
 * background executor through the shared request processor, and reports the outcome to a callback
 * keyed by the tunnel token. The class is its own response handler, so each successful body is
 * read as a UTF-8 string. A failure is retried after a one-second pause: up to six tries for
 * INIT_BLOCKING requests, which post InitFetchFailedEvent once they run out, up to three for other
 * GETs, and none for other POSTs. The callback then gets either an error flag with a message or
 * the body.
 */
package com.facebook.moments.api;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.http.common.FbHttpRequest;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.inject.InjectorLike;
import com.facebook.moments.model.xplat.SyncXPlatHTTPRequestType;
import com.facebook.moments.ui.events.MomentsEventBus;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public class MomentsHttpApi implements ResponseHandler<String> {
  final static String logTag = MomentsHttpApi.class.getSimpleName();
  private final ExecutorService executor;
  final FbHttpRequestProcessor requestProcessor;
  final MomentsEventBus eventBus;

  private static MomentsHttpApi createInstance(InjectorLike injector) {
    return new MomentsHttpApi(
            (ExecutorService) ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
            FbHttpRequestProcessor.getInstance(injector),
            MomentsEventBus.getInstance(injector));
  }

  /**
   * Builds a new instance on every call; nothing is cached here.
   */
  public static MomentsHttpApi getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public MomentsHttpApi(
          @DefaultExecutorService ExecutorService executor,
          FbHttpRequestProcessor requestProcessor,
          MomentsEventBus eventBus) {
    this.executor = executor;
    this.requestProcessor = requestProcessor;
    this.eventBus = eventBus;
  }

  @Override
  public String handleResponse(HttpResponse response) throws IOException {
    return readResponseBody(response);
  }

  private static String readResponseBody(HttpResponse response) throws IOException {
    return EntityUtils.toString(response.getEntity(), "UTF-8");
  }

  public final void sendRequest(SyncXPlatHTTPRequestType syncXPlatHTTPRequestType,
          String responseTunnelToken,
          String uri,
          String httpMethod,
          HashMap<String, String> headers,
          String bodyStr,
          MomentsHttpApi$ResponseCallback callback) {
    // The method match is exact and case-sensitive, so "get" reaches the else branch, where
    // checkArgument(false) throws IllegalArgumentException naming the method and the callback is
    // never invoked.
    if ("GET".equals(httpMethod)) {
      sendGet(syncXPlatHTTPRequestType, responseTunnelToken, uri, headers, callback);
    } else if ("POST".equals(httpMethod)) {
      sendPost(syncXPlatHTTPRequestType, responseTunnelToken, uri, headers, bodyStr, callback);
    } else {
      Preconditions.checkArgument(false, "Unknown httpMethod: %s", httpMethod);
    }
  }

  private void sendGet(SyncXPlatHTTPRequestType syncXPlatHTTPRequestType,
          String responseTunnelToken,
          String uri,
          HashMap<String, String> headers,
          MomentsHttpApi$ResponseCallback callback) {
    HttpGet request = new HttpGet(uri);
    // headers must not be null; each map entry becomes one added header, and the map order decides
    // header order.
    for (Map.Entry<String, String> header : headers.entrySet()) {
      request.addHeader(header.getKey(), header.getValue());
    }
    submitRequest(syncXPlatHTTPRequestType, request, responseTunnelToken, callback);
  }

  private void sendPost(SyncXPlatHTTPRequestType syncXPlatHTTPRequestType,
          String responseTunnelToken,
          String uri,
          HashMap<String, String> headers,
          String bodyStr,
          MomentsHttpApi$ResponseCallback callback) {
    HttpPost request = new HttpPost(uri);
    for (Map.Entry<String, String> header : headers.entrySet()) {
      request.addHeader(header.getKey(), header.getValue());
    }
    // If the body cannot be encoded, the error goes to the callback with the error flag set and
    // the request is never submitted.
    try {
      StringEntity body = new StringEntity(bodyStr, "UTF-8");
      request.setEntity(body);
    } catch (UnsupportedCharsetException e) {
      callback.onResponse(responseTunnelToken, true, e.getMessage(), null);
      return;
    }
    submitRequest(syncXPlatHTTPRequestType, request, responseTunnelToken, callback);
  }

  private void submitRequest(final SyncXPlatHTTPRequestType syncXPlatHTTPRequestType,
          final HttpUriRequest request,
          final String responseTunnelToken,
          final MomentsHttpApi$ResponseCallback callback) {
    final FbHttpRequest fbRequest = FbHttpRequest.newBuilder()
            .setFriendlyName("android-moments-api")
            .setRequestPriority(RequestPriority.INTERACTIVE)
            .setHttpRequest(request)
            .setResponseHandler(this)
            .build();
    this.executor.execute(new Runnable() {
              // The counter lives in this Runnable, so each submitted request counts its own
              // tries; it is incremented before each try, so shouldRetry sees the number of tries
              // made so far.
              private int attempts = 0;

              @Override
              public void run() {
                String responseBody;
                while (true) {
                  try {
                    attempts++;
                    // Blocks this executor thread until the processor returns; on success the
                    // callback gets error=false and the body, and the loop breaks.
                    responseBody = (String) requestProcessor.process(fbRequest);
                    callback.onResponse(responseTunnelToken, false, null, responseBody);
                  } catch (Exception e) {
                    // Retry decision, e.g. a GET failing three times: after failures 1 and 2 it
                    // sleeps and loops, and after failure 3 it reports the error and returns.
                    if (shouldRetry(e)) {
                      sleepBeforeRetry();
                      // Continue in the loop
                    } else {
                      // No more retrying...
                      callback.onResponse(responseTunnelToken, true, e.getMessage(), null);
                      return;
                    }
                    continue;
                  }
                  break;
                }
              }

              private boolean shouldRetry(Exception e) {
                boolean retry = false;
                // Trace for INIT_BLOCKING: failures 1 to 5 retry, and on the sixth attempts is 6 >
                // 5, so the event is posted and the error reported. For any other GET, the third
                // failure (attempts 3 > 2) stops. POSTs outside INIT_BLOCKING fall through with
                // retry false.
                if (syncXPlatHTTPRequestType == SyncXPlatHTTPRequestType.INIT_BLOCKING) {
                  if (attempts > 5) {
                    eventBus.post(new MomentsHttpApiEvents.InitFetchFailedEvent());
                  } else {
                    retry = true;
                  }
                } else if (request instanceof HttpGet) {
                  // GET requests are tried at most 3 times
                  if (attempts > 2) {
                    // do nothing, we've exhausted max retries
                  } else {
                    retry = true;
                  }
                }
                return retry;
              }

              private void sleepBeforeRetry() {
                try {
                  // Fixed pause with no backoff; an interruption only cuts the pause short, and
                  // the retry still follows.
                  Thread.sleep(1000);
                } catch (Exception e) {
                  // ignore
                }
              }
            }
    );
  }
}
