/*
 * Handles the result of a batch photo download: each existing file is turned into a Uri and kept
 * in downloadedUris, and null or missing entries are counted and logged as failures. toUri can be
 * overridden by subclasses to change the Uri form.
 */
package com.facebook.moments.media;

import android.net.Uri;

import com.facebook.debug.log.BLog;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadFutureCallback implements FutureCallback<List<File>> {
  private static final String logTag = DownloadFutureCallback.class.getSimpleName();
  /**
   * Only appended to, so URIs from every handled batch add up in this list.
   */
  protected ArrayList<Uri> downloadedUris;
  protected int failureCount;

  public DownloadFutureCallback() {
    downloadedUris = Lists.newArrayList();
    failureCount = 0;
  }

  @Override
  public void onSuccess(List<File> list) {
    handleDownloads(list);
  }

  public void handleDownloads(List<File> list) {
    // Reset per batch. Example: [existing file, null, deleted file] adds one Uri and logs a
    // failure count of 2.
    failureCount = 0;
    for (File file: list) {
      if (file != null && file.exists()) {
        downloadedUris.add(toUri(file));
      } else {
        failureCount++;
      }
    }
    if (failureCount > 0) {
      BLog.error(logTag, "Failed to download %s photos", failureCount);
    }
  }

  @Override
  public void onFailure(Throwable throwable) {
    // Only logs; downloadedUris and failureCount stay unchanged.
    BLog.error(logTag, throwable, "Failed to download selected photos");
  }

  protected Uri toUri(File file) {
    return Uri.fromFile(file);
  }
}
