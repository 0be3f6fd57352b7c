package com.facebook.imagepipeline.core;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stands in for the maker's image pipeline library: loads the image a request names (a file path
 * or file:, content: or http(s): URI) on its executor and decodes it with BitmapFactory. There is
 * no cache: each request reads and decodes the image.
 */
public class ImagePipeline {
  private final ContentResolver contentResolver;
  private final Executor executor;

  public ImagePipeline(ContentResolver contentResolver, Executor executor) {
    this.contentResolver = contentResolver;
    this.executor = executor;
  }

  /** Starts loading and decoding the image; the source finishes with it or with the failure. */
  public DataSource<CloseableReference<CloseableImage>> fetchDecodedImage(
      final ImageRequest imageRequest, Object callerContext) {
    final ImageDataSource dataSource = new ImageDataSource();
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (dataSource.isClosed()) {
          return;
        }
        try {
          Bitmap bitmap = decode(imageRequest.getSourceUri());
          dataSource.setResult(
              CloseableReference.<CloseableImage>of(new CloseableStaticBitmap(bitmap)));
        } catch (IOException | RuntimeException e) {
          dataSource.setFailure(e);
        }
      }
    });
    return dataSource;
  }

  private Bitmap decode(Uri uri) throws IOException {
    InputStream in = open(uri);
    try {
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      if (bitmap == null) {
        throw new IOException("Not an image: " + uri);
      }
      return bitmap;
    } finally {
      in.close();
    }
  }

  private InputStream open(Uri uri) throws IOException {
    String scheme = uri.getScheme();
    if (scheme == null || "file".equals(scheme)) {
      return new FileInputStream(uri.getPath());
    }
    if ("content".equals(scheme) || "android.resource".equals(scheme)) {
      InputStream in = contentResolver.openInputStream(uri);
      if (in == null) {
        throw new IOException("Cannot open " + uri);
      }
      return in;
    }
    if ("http".equals(scheme) || "https".equals(scheme)) {
      HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
      if (connection.getResponseCode() / 100 != 2) {
        connection.disconnect();
        throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
      }
      return connection.getInputStream();
    }
    throw new IOException("Unsupported URI " + uri);
  }

  /** A data source that is set once, by the pipeline's executor. */
  private static class ImageDataSource implements DataSource<CloseableReference<CloseableImage>> {
    private final List<DataSubscriber<CloseableReference<CloseableImage>>> subscribers =
        new ArrayList<DataSubscriber<CloseableReference<CloseableImage>>>();
    private final List<Executor> executors = new ArrayList<Executor>();
    private CloseableReference<CloseableImage> result;
    private Throwable failure;
    private boolean finished;
    private boolean closed;

    synchronized boolean isClosed() {
      return closed;
    }

    void setResult(CloseableReference<CloseableImage> value) {
      synchronized (this) {
        if (closed || finished) {
          value.close();
          return;
        }
        result = value;
        finished = true;
      }
      notifySubscribers();
    }

    void setFailure(Throwable cause) {
      synchronized (this) {
        if (closed || finished) {
          return;
        }
        failure = cause;
        finished = true;
      }
      notifySubscribers();
    }

    private void notifySubscribers() {
      List<DataSubscriber<CloseableReference<CloseableImage>>> toNotify;
      List<Executor> on;
      synchronized (this) {
        toNotify = new ArrayList<DataSubscriber<CloseableReference<CloseableImage>>>(subscribers);
        on = new ArrayList<Executor>(executors);
        subscribers.clear();
        executors.clear();
      }
      for (int i = 0; i < toNotify.size(); i++) {
        notify(toNotify.get(i), on.get(i));
      }
    }

    private void notify(
        final DataSubscriber<CloseableReference<CloseableImage>> subscriber, Executor executor) {
      executor.execute(new Runnable() {
        @Override
        public void run() {
          if (hasFailed()) {
            subscriber.onFailure(ImageDataSource.this);
          } else {
            subscriber.onNewResult(ImageDataSource.this);
          }
        }
      });
    }

    @Override
    public synchronized boolean isFinished() {
      return finished;
    }

    @Override
    public synchronized boolean hasFailed() {
      return failure != null;
    }

    @Override
    public synchronized boolean hasResult() {
      return result != null;
    }

    @Override
    public synchronized CloseableReference<CloseableImage> getResult() {
      return result;
    }

    @Override
    public synchronized Throwable getFailureCause() {
      return failure;
    }

    @Override
    public void subscribe(
        DataSubscriber<CloseableReference<CloseableImage>> subscriber, Executor executor) {
      boolean now;
      synchronized (this) {
        if (closed) {
          return;
        }
        now = finished;
        if (!now) {
          subscribers.add(subscriber);
          executors.add(executor);
        }
      }
      if (now) {
        notify(subscriber, executor);
      }
    }

    @Override
    public boolean close() {
      CloseableReference<CloseableImage> toClose;
      synchronized (this) {
        if (closed) {
          return false;
        }
        closed = true;
        toClose = result;
        result = null;
        subscribers.clear();
        executors.clear();
      }
      if (toClose != null) {
        toClose.close();
      }
      return true;
    }
  }
}
