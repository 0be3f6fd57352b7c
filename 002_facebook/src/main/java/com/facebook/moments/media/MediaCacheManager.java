package com.facebook.moments.media;

import android.content.Context;

import com.facebook.inject.InjectorLike;

import java.io.File;

import javax.inject.Inject;

/** The app's cache directories for downloaded media, under the app's cache directory. */
public class MediaCacheManager {
  private final Context context;

  public static MediaCacheManager getInstance(InjectorLike injector) {
    // A new instance on each call. It holds only the context, so instances are interchangeable.
    return new MediaCacheManager(injector.getApplicationInjector().getInstance(Context.class));
  }

  @Inject
  public MediaCacheManager(Context context) {
    this.context = context;
  }

  /** The directory of the type, created when missing. */
  public File getDirectory(MediaCacheManager$CACHE_TYPE type) {
    File directory = new File(context.getCacheDir(), type.directoryName);
    // mkdirs returns false when the directory already exists, which is the usual case.
    directory.mkdirs();
    return directory;
  }

  /** Deletes the files of the type. */
  public void clearCache(MediaCacheManager$CACHE_TYPE type) {
    File[] files = getDirectory(type).listFiles();
    // listFiles gives null when the directory cannot be read.
    if (files != null) {
      for (File file : files) {
        file.delete();
      }
    }
  }
}
