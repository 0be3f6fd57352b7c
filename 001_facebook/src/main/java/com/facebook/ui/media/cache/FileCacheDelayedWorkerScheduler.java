package com.facebook.ui.media.cache;

import com.facebook.common.init.INeedInit;
import com.facebook.inject.InjectorLike;

/**
 * Schedules the trimming of the media file caches. The app's image pipeline keeps its images in
 * memory only, so there is no file cache to trim.
 */
public class FileCacheDelayedWorkerScheduler implements INeedInit {
  private static final FileCacheDelayedWorkerScheduler INSTANCE = new FileCacheDelayedWorkerScheduler();

  /**
   * The injector is unused; every caller gets the one shared instance.
   */
  public static FileCacheDelayedWorkerScheduler getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * There is no file cache to trim, so this does nothing.
   */
  @Override
  public void init() {
  }
}
