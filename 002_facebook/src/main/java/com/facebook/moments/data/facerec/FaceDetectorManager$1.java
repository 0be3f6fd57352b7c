/*
 * Finds the face boxes in one photo and completes the future it was given. The result is the
 * detected faces for a JPEG, or an empty list for any other image format or when checking or
 * detection throws an Exception.
 */
package com.facebook.moments.data.facerec;

import com.facebook.debug.log.BLog;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.SettableFuture;

class FaceDetectorManager$1 implements Runnable {
    final FaceDetectorManager manager;
    final FaceRecHelper$PhotoMetaData photoMetaData;
    final SettableFuture future;

    FaceDetectorManager$1(final FaceDetectorManager manager, final FaceRecHelper$PhotoMetaData photoMetaData, final SettableFuture future) {
        this.manager = manager;
        this.photoMetaData = photoMetaData;
        this.future = future;
    }
    
    @Override
    public void run() {
        try {
            // Only JPEG files are passed to detectFaces. Other formats get an empty result so that
            // waiters still receive a value.
            if (ImageFormatChecker.getImageFormat(this.photoMetaData.path) != ImageFormat.JPEG) {
                this.future.set(ImmutableList.of());
                return;
            }
            final ImmutableList faces = this.manager.detectFaces(this.photoMetaData.path, this.photoMetaData.orientation);
            this.future.set(faces);
        }
        catch (Exception ex) {
            // The error is logged with the path. The future is then still set to an empty list, so
            // callers blocked on it do not wait forever.
            BLog.error(FaceDetectorManager.TAG, ex, "Failed to get face boxes for %s", new Object[] { this.photoMetaData.path });
            this.future.set(ImmutableList.of());
        }
    }
}
