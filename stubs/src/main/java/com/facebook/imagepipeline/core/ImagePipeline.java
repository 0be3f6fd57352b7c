package com.facebook.imagepipeline.core;

import android.content.ContentResolver;
import android.net.Uri;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

/**
 * Stands in for the maker's image pipeline library: loads the image a request names (a file path
 * or file:, content: or http(s): URI) on its executor, decodes it, and keeps the decoded image in
 * a memory cache under the request's cache key, so a later request for it is answered at once. The
 * cache holds at most an eighth of the heap, dropping the least recently used images first, and is
 * emptied when the memory registry says memory is short.
 */
public class ImagePipeline {
  private static final AtomicInteger nextRequestId = new AtomicInteger();

  private final ContentResolver contentResolver;
  private final Executor executor;
  private final CacheKeyFactory cacheKeyFactory;
  private final ImageDecoder imageDecoder;
  private final NetworkFetcher networkFetcher;
  private final Set<RequestListener> requestListeners;
  /**
   * The cap is fixed at an eighth of the heap in this stub, whereas Fresco reads its bitmap cache
   * limits from a memory cache params supplier.
   */
  private final BitmapMemoryCache memoryCache =
      new BitmapMemoryCache(Runtime.getRuntime().maxMemory() / 8);

  ImagePipeline(ImagePipelineConfig config) {
    this(config.context.getContentResolver(),
        config.executorSupplier == null ? null : config.executorSupplier.forDecode(),
        config.cacheKeyFactory, config.imageDecoder, config.networkFetcher,
        config.requestListeners);
    if (config.memoryTrimmableRegistry != null) {
      config.memoryTrimmableRegistry.registerMemoryTrimmable(memoryCache);
    }
  }

  private ImagePipeline(
      ContentResolver contentResolver,
      @Nullable Executor executor,
      @Nullable CacheKeyFactory cacheKeyFactory,
      @Nullable ImageDecoder imageDecoder,
      @Nullable NetworkFetcher networkFetcher,
      Set<RequestListener> requestListeners) {
    this.contentResolver = contentResolver;
    // With no executor supplier this stub starts a new thread for each load, where Fresco falls
    // back to the fixed thread pools of its default executor supplier.
    this.executor = executor != null ? executor : new Executor() {
      @Override
      public void execute(Runnable command) {
        new Thread(command, "ImagePipeline").start();
      }
    };
    // The default key here is the source URI alone, so requests for one URI with different resize
    // or rotation options share one cached image; Fresco's default key factory also folds those
    // options into the key.
    this.cacheKeyFactory = cacheKeyFactory != null ? cacheKeyFactory : new CacheKeyFactory() {
      @Override
      public Object getBitmapCacheKey(ImageRequest request) {
        return request.getSourceUri();
      }
    };
    this.imageDecoder = imageDecoder != null ? imageDecoder : new ImageDecoder();
    this.networkFetcher =
        networkFetcher != null ? networkFetcher : new HttpUrlConnectionNetworkFetcher();
    this.requestListeners = requestListeners;
  }

  /**
   * The image from the memory cache only: the source is finished at once, with the image or, when
   * it is not cached, with no result.
   */
  public DataSource<CloseableReference<CloseableImage>> fetchImageFromBitmapCache(
      ImageRequest imageRequest, Object callerContext) {
    ImageDataSource dataSource = new ImageDataSource();
    dataSource.setResult(memoryCache.get(cacheKeyFactory.getBitmapCacheKey(imageRequest)));
    return dataSource;
  }

  /**
   * The decoded image: from the memory cache when it is there, else loaded and decoded on the
   * executor and then cached. A request whose lowest permitted level is the memory cache is
   * answered from the cache only.
   */
  public DataSource<CloseableReference<CloseableImage>> fetchDecodedImage(
      final ImageRequest imageRequest, Object callerContext) {
    final Object cacheKey = cacheKeyFactory.getBitmapCacheKey(imageRequest);
    final String requestId = String.valueOf(nextRequestId.incrementAndGet());
    for (RequestListener listener : requestListeners) {
      listener.onRequestStart(imageRequest, callerContext, requestId);
    }
    final ImageDataSource dataSource = new ImageDataSource();
    CloseableReference<CloseableImage> cached = memoryCache.get(cacheKey);
    if (cached != null || imageRequest.getLowestPermittedRequestLevel()
        == ImageRequest.RequestLevel.BITMAP_MEMORY_CACHE) {
      dataSource.setResult(cached);
      for (RequestListener listener : requestListeners) {
        listener.onRequestSuccess(imageRequest, requestId);
      }
      return dataSource;
    }
    // The load goes straight from the source to the decoder, with no encoded memory cache or disk
    // cache in between, unlike Fresco's pipeline, which checks and fills both.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        if (dataSource.isClosed()) {
          return;
        }
        try {
          CloseableReference<CloseableImage> image =
              CloseableReference.of(decode(imageRequest.getSourceUri()));
          dataSource.setResult(memoryCache.cache(cacheKey, image));
          for (RequestListener listener : requestListeners) {
            listener.onRequestSuccess(imageRequest, requestId);
          }
        } catch (IOException | RuntimeException e) {
          dataSource.setFailure(e);
          for (RequestListener listener : requestListeners) {
            listener.onRequestFailure(imageRequest, requestId, e);
          }
        }
      }
    });
    return dataSource;
  }

  private CloseableImage decode(Uri uri) throws IOException {
    InputStream in = open(uri);
    try {
      return imageDecoder.decodeImage(in);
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
      return networkFetcher.fetch(uri);
    }
    throw new IOException("Unsupported URI " + uri);
  }

  /**
   * Decoded images by cache key, least recently used first; each entry holds one reference to its
   * image, and what it hands out are further references.
   */
  private static class BitmapMemoryCache implements MemoryTrimmable {
    private final long maxBytes;
    private final LinkedHashMap<Object, CloseableReference<CloseableImage>> entries =
        new LinkedHashMap<Object, CloseableReference<CloseableImage>>(16, 0.75f, true);
    private long bytes;

    BitmapMemoryCache(long maxBytes) {
      this.maxBytes = maxBytes;
    }

    @Nullable
    synchronized CloseableReference<CloseableImage> get(Object key) {
      CloseableReference<CloseableImage> entry = entries.get(key);
      return CloseableReference.isValid(entry) ? entry.clone() : null;
    }

    /** Keeps the image under the key and returns a reference to it for the caller. */
    CloseableReference<CloseableImage> cache(Object key, CloseableReference<CloseableImage> image) {
      List<CloseableReference<CloseableImage>> dropped =
          new ArrayList<CloseableReference<CloseableImage>>();
      CloseableReference<CloseableImage> result = image.clone();
      synchronized (this) {
        CloseableReference<CloseableImage> old = entries.put(key, image);
        if (old != null) {
          bytes -= sizeOf(old);
          dropped.add(old);
        }
        bytes += sizeOf(image);
        Iterator<Map.Entry<Object, CloseableReference<CloseableImage>>> it =
            entries.entrySet().iterator();
        while (bytes > maxBytes && it.hasNext()) {
          CloseableReference<CloseableImage> eldest = it.next().getValue();
          it.remove();
          bytes -= sizeOf(eldest);
          dropped.add(eldest);
        }
      }
      for (CloseableReference<CloseableImage> ref : dropped) {
        ref.close();
      }
      return result;
    }

    @Override
    public void trim(MemoryTrimType trimType) {
      List<CloseableReference<CloseableImage>> dropped;
      synchronized (this) {
        dropped = new ArrayList<CloseableReference<CloseableImage>>(entries.values());
        entries.clear();
        bytes = 0;
      }
      for (CloseableReference<CloseableImage> ref : dropped) {
        ref.close();
      }
    }

    private static long sizeOf(CloseableReference<CloseableImage> ref) {
      CloseableImage image = ref.get();
      return image instanceof CloseableBitmap
          ? ((CloseableBitmap) image).getUnderlyingBitmap().getByteCount()
          : 0;
    }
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
          if (value != null) {
            value.close();
          }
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

    /** A new reference to the result, which the caller closes; null while there is none. */
    @Override
    public synchronized CloseableReference<CloseableImage> getResult() {
      return CloseableReference.isValid(result) ? result.clone() : null;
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
