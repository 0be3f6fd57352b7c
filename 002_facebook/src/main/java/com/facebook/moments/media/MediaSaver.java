/*
 * Saves synced photos to disk, either in a shareable cache directory (TEMPORARY) or in the public
 * Pictures/Moments folder (PERMANENT). saveAll submits one task per photo to a constrained
 * download executor and attaches a per-photo callback and a callback for the whole list. Each task
 * reuses a file already at the target path, for a permanent save moves a cached copy if one
 * exists, and otherwise downloads the hi-res URL. Permanent files are handed to the media scanner.
 * File names depend only on the photo UUID, so the same photo maps to the same name in both
 * directories.
 */
package com.facebook.moments.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.facebook.common.executors.BackgroundWorkLogger;
import com.facebook.common.executors.BaseBackgroundWorkLogger;
import com.facebook.common.executors.DefaultConstrainedListeningExecutorService;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.file.MoreFileUtils;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.NeedsApplicationInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaSaver {

  public enum FILE_LONGEVITY {
    TEMPORARY,
    PERMANENT,
  }

  static final String logTag = MediaSaver.class.getSimpleName();

  private final ExecutorService uiExecutor;
  private final Context context;
  /**
   * Supplies the shareable cache directory used for temporary saves.
   */
  private final MediaCacheManager cacheManager;
  private final ListeningExecutorService downloadExecutor;

  /**
   * Both directories are resolved lazily on first use, which happens on download threads.
   */
  private File cacheDirectory;
  private File persistentDirectory;
  final MoreFileUtils fileUtils;

  private static volatile MediaSaver instance;

  /**
   * Same lazy double-checked singleton as DirectoryConfig; returns null when no injector is given
   * and no instance exists yet.
   */
  public static MediaSaver getInstance(@Nullable final InjectorLike injector) {
    if (instance == null) {
      synchronized (MediaSaver.class) {
        if (instance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte scopeSetId = scopeSet.save();
            InjectorThreadStack stack = null;
            try {
              stack = injector.getInstance(SingletonScope.class).enterScope();
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              try {
                if (stack != null) {
                  SingletonScope.exitScope(stack);
                }
              } finally {
                scopeSet.restoreState(scopeSetId);
              }
            }
          }
        }
      }
    }
    return instance;
  }

  private static MediaSaver createInstance(InjectorLike injector) {
    return new MediaSaver(MoreFileUtils.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        injector.getApplicationInjector().getInstance(Context.class),
        BaseBackgroundWorkLogger.getInstance(injector),
        MediaCacheManager.getInstance(injector));
  }

  @Inject
  public MediaSaver(
      MoreFileUtils fileUtils,
      @DefaultExecutorService ListeningExecutorService downloadExecutorService,
      @ForUiThread ExecutorService uiExecutor,
      @NeedsApplicationInjector Context context,
      BackgroundWorkLogger workLogger,
      MediaCacheManager cacheManager) {
    this.fileUtils = fileUtils;
    // Downloads go through a constrained wrapper around the default executor that uses an
    // unbounded LinkedBlockingQueue; saveOne submits every task here.
    this.downloadExecutor = new DefaultConstrainedListeningExecutorService("MediaDownloadExecutor",
        5,
        downloadExecutorService,
        new LinkedBlockingQueue(),
        workLogger);
    this.uiExecutor = uiExecutor;
    this.context = context;
    this.cacheManager = cacheManager;
  }

  // Saves the ArrayList of SyncXPlatPhoto to disk. File longevity specifies where.
  public final ListenableFuture<List<File>> saveAll(
      FILE_LONGEVITY fileLongevity,
      ArrayList<SyncXPlatPhoto> photoList,
      FutureCallback<File> onePhotoCallback,
      FutureCallback<List<File>> allPhotosCallback,
      ExecutorService callbackExecutor) {
    // Async download of all photos
    ImmutableList.Builder<ListenableFuture<File>> listBuilder = new ImmutableList.Builder<>();
    // Tasks are submitted right away, and the futures stay in photoList order.
    for (SyncXPlatPhoto photo: photoList) {
      ListenableFuture<File> future = saveOne(fileLongevity, photo);
      listBuilder.add(future);
    }
    ImmutableList<ListenableFuture<File>> futureList = listBuilder.build();

    for (ListenableFuture<File> future : futureList) {
      // Register the onePhotoCallback to all single photo futures
      Futures.addCallback(future, onePhotoCallback, uiExecutor);
    }
    // And after every future finishes, we have (or dont have) a List<File>
    // of all downloaded photos... Send that list to the final callback.
    ListenableFuture<List<File>> allFilesFuture = Futures.allAsList(futureList);

    Futures.addCallback(allFilesFuture, allPhotosCallback, callbackExecutor);

    return allFilesFuture;
  }

  /**
   * Runs on the download executor; an exception thrown inside fails only this photo's future.
   */
  private ListenableFuture<File> saveOne(final FILE_LONGEVITY fileLongevity, final SyncXPlatPhoto photo) {
    return downloadExecutor.submit(new Callable<File>() {
      @Override
      public File call() throws Exception {
        return savePhoto();
      }

      private File savePhoto() throws Exception {
        File file =  null;
        final boolean isTemporary = fileLongevity == FILE_LONGEVITY.TEMPORARY;
        final File targetDirectory = isTemporary ? getCacheDirectory() : getPersistentDirectory();
        // A null or uncreatable directory makes the future succeed with null instead of failing.
        if (!ensureDirectory(targetDirectory)) {
          BLog.error(logTag, "Failed to create directory to save %s photos.",
              isTemporary ? "temporary" : "persistent");
          return file;
        }

        file = buildPhotoFile(targetDirectory, photo);

        // photo already downloaded
        if (file.exists()) {
          return file;
        }

        // For a permanent save, a cached copy of the same photo is copied over and then deleted;
        // if no copy exists or copying fails, the code falls through to a download.
        if (!isTemporary) {
          File copiedFile = buildPhotoFile(getCacheDirectory(), photo);
          if (copiedFile.exists() && copyFile(copiedFile, file)) {
            // copied file from temporary cache dir to persistent dir
            if (!copiedFile.delete()) {
              BLog.error(logTag, "Failed to delete cache copy after moving file to persistent storage");
            }
            scanFile(file);
            return file;
          }
        }

        // Not available locally, download it
        URL url = new URL(photo.getHiResURL());
        InputStream in = new BufferedInputStream(url.openStream());

        fileUtils.copyStreamToFile(in, file);
        in.close();
        // Only permanent files are scanned; cache files stay out of the media store.
        if (!isTemporary) {
          scanFile(file);
        }

        return file;
      }
    });
  }

  /**
   * Returns false if opening or transferring throws IOException; errors while closing are only
   * logged and leave the result unchanged.
   */
  private static boolean copyFile(File from, File to) {
    boolean success = true;
    FileInputStream fis = null;
    FileOutputStream fos = null;
    try {
      fis = new FileInputStream(from);
      fos = new FileOutputStream(to);
      FileChannel src = fis.getChannel();
      FileChannel dest = fos.getChannel();
      src.transferTo(0, src.size(), dest);
    } catch (IOException e) {
      success = false;
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException e) {
          BLog.error(logTag, "Failed to close input stream", e);
        }
      }
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          BLog.error(logTag, "Failed to close output stream", e);
        }
      }
    }

    return success;
  }

  final File getCacheDirectory() {
    if (cacheDirectory == null) {
      cacheDirectory = cacheManager.getDirectory(MediaCacheManager$CACHE_TYPE.SHAREABLE);
    }
    return cacheDirectory;
  }

  final File getPersistentDirectory() {
    if (persistentDirectory == null) {
      // Resolves to a "Moments" folder inside the public Pictures directory on external storage.
      this.persistentDirectory = new File(Environment.getExternalStoragePublicDirectory(
          Environment.DIRECTORY_PICTURES), "Moments");
    }
    return this.persistentDirectory;
  }

  /////////////////////////////////////////////////////////////////////////////////////////////////
  /// Utility methods

  private static File buildPhotoFile(File parent, SyncXPlatPhoto photo) {
    // Example: UUID "abc" gives "moments_abc.jpg" in either directory, which is how the
    // already-downloaded check and the move from cache both find the file.
    String photoFilename = "moments_" + photo.getObjectUUID() + ".jpg";
    return new File(parent, photoFilename);
  }

  private static boolean ensureDirectory(@Nullable File dir) {
    // A null directory counts as a failure. mkdirs also creates missing parent directories; it
    // answers false when a parallel save made the directory first, which counts as made.
    return dir != null && (dir.exists() || dir.mkdirs() || dir.isDirectory());
  }

  // Adds the new photo to the media store
  final void scanFile(File file) {
    // Registers the file as image/jpeg with no completion listener, so the scan runs
    // asynchronously.
    MediaScannerConnection.scanFile(context,
        new String[]{ file.getAbsolutePath() },
        new String[]{"image/jpeg"},
        null);
  }
}
