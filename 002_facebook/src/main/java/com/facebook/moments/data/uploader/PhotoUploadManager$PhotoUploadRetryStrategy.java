package com.facebook.moments.data.uploader;

import com.facebook.moments.data.workqueue.WQRetryStrategy;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;

/**
 * Exponential backoff for failed uploads: 5 seconds after the first failure, doubling with each
 * further one, up to 10 minutes.
 */
class PhotoUploadManager$PhotoUploadRetryStrategy implements WQRetryStrategy<SyncXPlatPhoto> {
  private static final long FIRST_DELAY_MS = 5000L;
  private static final long MAX_DELAY_MS = 600000L;

  PhotoUploadManager$PhotoUploadRetryStrategy(byte unused) {
  }

  @Override
  public final long getRetryDelayMs(int retryCount) {
    if (retryCount <= 0) {
      return 0L;
    }
    // The shift is capped at 7: 5000 << 7 is 640000, already past the 600000 cap. For example,
    // retry 3 waits 20000 ms.
    return Math.min(MAX_DELAY_MS, FIRST_DELAY_MS << Math.min(7, retryCount - 1));
  }
}
