package com.facebook.imagepipeline.internal;

import com.facebook.common.executors.ListeningExecutorService_ImageDecodeExecutorServiceMethodAutoProvider;
import com.facebook.imagepipeline.core.ExecutorSupplier;
import com.facebook.inject.InjectorLike;

import java.util.concurrent.Executor;

/**
 * The app's executors for the image pipeline: images are read and decoded on the image decode
 * executor.
 */
public class FbExecutorSupplier implements ExecutorSupplier {
  private final Executor decodeExecutor;

  public FbExecutorSupplier(Executor decodeExecutor) {
    this.decodeExecutor = decodeExecutor;
  }

  public static FbExecutorSupplier getInstance(InjectorLike injector) {
    // Makes a new supplier on each call. Which executor it wraps is decided by the injector's
    // provider.
    return new FbExecutorSupplier(
        ListeningExecutorService_ImageDecodeExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  @Override
  public Executor forDecode() {
    // Returns the same executor every time; nothing here shuts it down.
    return decodeExecutor;
  }
}
