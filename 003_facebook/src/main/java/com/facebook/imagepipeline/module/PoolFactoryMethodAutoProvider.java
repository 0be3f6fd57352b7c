/*
 * Builds a new pool factory for the image pipeline on every call. It sizes the flexible byte-array
 * pool from the screen, using the window manager of the injected Context, and keeps no instance of
 * its own.
 */
package com.facebook.imagepipeline.module;

import android.content.Context;
import android.view.WindowManager;

import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.inject.InjectorLike;

/**
 * Provides the pipeline's buffer pools, the byte arrays images are decoded into sized for the
 * screen (see {@link FbFlexByteArrayPoolParams}).
 */
public final class PoolFactoryMethodAutoProvider {
  private PoolFactoryMethodAutoProvider() {}

  public static PoolFactory getInstance(InjectorLike injector) {
    Context context = injector.getInstance(Context.class);
    return new PoolFactory(FbFlexByteArrayPoolParams.get(
        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE)));
  }
}
