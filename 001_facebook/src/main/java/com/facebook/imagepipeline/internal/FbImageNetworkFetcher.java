/*
 * Fetches an image's bytes with a GET through the shared FbHttpRequestProcessor, reading the whole
 * body into memory before returning it as a stream. A status outside 2xx throws a
 * ClientProtocolException naming the status and URI, and fetch passes it on as its IOException.
 */
package com.facebook.imagepipeline.internal;

import android.net.Uri;

import com.facebook.http.common.FbHttpRequest;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.inject.InjectorLike;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

/**
 * Loads network images through the app's HTTP stack.
 */
public class FbImageNetworkFetcher implements NetworkFetcher {
  private final FbHttpRequestProcessor httpRequestProcessor;

  public FbImageNetworkFetcher(FbHttpRequestProcessor httpRequestProcessor) {
    this.httpRequestProcessor = httpRequestProcessor;
  }

  public static FbImageNetworkFetcher getInstance(InjectorLike injector) {
    // Each call makes a new fetcher, but all of them share the one request processor.
    return new FbImageNetworkFetcher(FbHttpRequestProcessor.getInstance(injector));
  }

  @Override
  public InputStream fetch(final Uri uri) throws IOException {
    byte[] bytes = httpRequestProcessor.process(FbHttpRequest.<byte[]>newBuilder()
        .setFriendlyName("image")
        .setHttpRequest(new HttpGet(uri.toString()))
        .setResponseHandler(new ResponseHandler<byte[]>() {
          @Override
          public byte[] handleResponse(HttpResponse response) throws IOException {
            int status = response.getStatusLine().getStatusCode();
            // Integer division keeps only the hundreds digit: 204 gives 2 and passes, while 304
            // gives 3 and throws.
            if (status / 100 != 2) {
              throw new ClientProtocolException("HTTP " + status + " for " + uri);
            }
            return EntityUtils.toByteArray(response.getEntity());
          }
        })
        .build());
    // The bytes are already fully read, so this stream holds no connection open.
    return new ByteArrayInputStream(bytes);
  }
}
