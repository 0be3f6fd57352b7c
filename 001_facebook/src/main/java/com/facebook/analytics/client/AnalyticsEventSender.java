package com.facebook.analytics.client;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import com.facebook.http.common.FbHttpRequest;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.interfaces.RequestPriority;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * Uploads analytics events to the analytics server, whose URL is the system property
 * analytics.upload.url. Each event goes up in a batch of its own, as {"batch": [event]}. With no
 * server set, or when an upload fails, the event is dropped (logged), so the queue goes on.
 */
public class AnalyticsEventSender {
  public static final String UPLOAD_URL_PROPERTY = "analytics.upload.url";
  private static final String TAG = "AnalyticsEventSender";
  private static volatile AnalyticsEventSender instance;
  private final FbHttpRequestProcessor requestProcessor;

  AnalyticsEventSender(FbHttpRequestProcessor requestProcessor) {
    this.requestProcessor = requestProcessor;
  }

  public static AnalyticsEventSender getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (AnalyticsEventSender.class) {
        if (instance == null) {
          instance = new AnalyticsEventSender(FbHttpRequestProcessor.getInstance(injector));
        }
      }
    }
    return instance;
  }

  /** Sends the event; it must not be called on the UI thread. */
  public void send(HoneyAnalyticsEvent event) {
    // Read on every send, so setting the property while the app runs applies from the next event
    // on.
    String url = System.getProperty(UPLOAD_URL_PROPERTY);
    // With no URL the event is dropped without any log line.
    if (url == null) {
      return;
    }
    ObjectNode batch = JsonNodeFactory.instance.objectNode();
    batch.putArray("batch").add(event.toJson());
    HttpPost post = new HttpPost(url);
    post.setEntity(new StringEntity(batch.toString(), ContentType.APPLICATION_JSON));
    try {
      requestProcessor.process(FbHttpRequest.<Void>newBuilder()
          .setFriendlyName("analytics-upload")
          .setRequestPriority(RequestPriority.NON_INTERACTIVE)
          .setHttpRequest(post)
          .setResponseHandler(new ResponseHandler<Void>() {
            @Override
            public Void handleResponse(HttpResponse response) throws IOException {
              // The body is consumed before the status check, so it is read out even when the
              // upload counts as failed.
              EntityUtils.consume(response.getEntity());
              // Any status of 300 or above, redirects included, counts as a failure and goes to
              // the log below.
              if (response.getStatusLine().getStatusCode() >= 300) {
                throw new IOException("Upload failed: " + response.getStatusLine());
              }
              return null;
            }
          })
          .build());
    } catch (IOException e) {
      BLog.warn(TAG, "Analytics upload failed", e);
    }
  }
}
