package com.facebook.imagepipeline.producers;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stands in for the maker's image pipeline library: the pipeline's own network fetcher, over
 * HttpURLConnection, used when none is configured.
 */
public class HttpUrlConnectionNetworkFetcher implements NetworkFetcher {
  @Override
  public InputStream fetch(Uri uri) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
    // Cross-scheme redirects fail here; Fresco follows them.
    if (connection.getResponseCode() / 100 != 2) {
      connection.disconnect();
      throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
    }
    return connection.getInputStream();
  }
}
