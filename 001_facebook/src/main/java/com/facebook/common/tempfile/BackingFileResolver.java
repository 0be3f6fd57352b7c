package com.facebook.common.tempfile;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.facebook.common.file.MoreFileUtils;
import com.facebook.inject.InjectorLike;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gives a file that holds what a uri points at: the file itself for a file uri, else a temporary
 * copy of the content, deleted when released.
 */
public class BackingFileResolver {
  private final Context context;
  private final MoreFileUtils fileUtils;

  BackingFileResolver(Context context, MoreFileUtils fileUtils) {
    this.context = context;
    this.fileUtils = fileUtils;
  }

  public static BackingFileResolver getInstance(InjectorLike injector) {
    // Builds a new resolver on each call.
    return new BackingFileResolver(
        injector.getApplicationInjector().getInstance(Context.class),
        MoreFileUtils.getInstance(injector));
  }

  public BackingFileResult resolve(Uri uri, TempFileManager.Privacy privacy) throws IOException {
    if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
      // Not copied and never deleted on release; the file need not exist.
      return new BackingFileResult(new File(uri.getPath()), false);
    }
    // Uses the external cache only when it is asked for and available, otherwise the app's
    // internal cache.
    File dir = privacy == TempFileManager.Privacy.PREFER_SDCARD
        && context.getExternalCacheDir() != null
        ? context.getExternalCacheDir() : context.getCacheDir();
    // The name starts with "backing" and ends with ".tmp".
    File copy = File.createTempFile("backing", null, dir);
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      if (in == null) {
        throw new IOException("Can't open " + uri);
      }
      fileUtils.copyStreamToFile(in, copy);
    } catch (IOException e) {
      // The partial copy is removed, so a failed resolve leaves no file behind.
      copy.delete();
      throw e;
    }
    return new BackingFileResult(copy, true);
  }

  /** The file, and whether it is a temporary copy. */
  public static class BackingFileResult {
    public final File file;
    private final boolean temporary;

    BackingFileResult(File file, boolean temporary) {
      this.file = file;
      this.temporary = temporary;
    }

    /** Deletes the file when it is a temporary copy. */
    public void release() {
      // Calling release twice does no harm.
      if (temporary) {
        file.delete();
      }
    }
  }
}
