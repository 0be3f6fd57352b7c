/*
 * Drives the face-detection work queue that FaceRecService builds. Each queued photo is passed to
 * the service's FaceRecStore, which fetches detection results, and the returned future tells the
 * queue when that item has finished or failed. Items are keyed by local path, every item is
 * accepted, and concurrency follows the device's processor count.
 */
package com.facebook.moments.data.facerec;

import com.facebook.moments.data.workqueue.WQProcessor;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A WQProcessor that uses FaceRecStore to process its work
 */
class FaceRecService$FaceDetectProcessor implements WQProcessor
{
    final FaceRecService service;
    private final int threadCount;
    
    public FaceRecService$FaceDetectProcessor(final FaceRecService service) {
        this.service = service;
        final int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Leaves one core free when there are several, so 8 processors give 7 threads, while a
        // single processor still gets 1 thread.
        this.threadCount = ((availableProcessors > 1) ? (availableProcessors - 1) : 1);
    }
    
    @Override
    public final int getMaxConcurrency() {
        return this.threadCount;
    }
    
    @Override
    public final ListenableFuture process(final Object item) {
        return this.detectFaces((SyncXPlatPhoto)item);
    }
    
    @Override
    public final boolean shouldProcess(final Object item) {
        return true;
    }
    
    @Override
    public final String getKey(final Object item) {
        return localPathOf((SyncXPlatPhoto)item);
    }
    
    private static String localPathOf(final SyncXPlatPhoto syncXPlatPhoto) {
        return syncXPlatPhoto.getLocalPath();
    }
    
    private ListenableFuture<Void> detectFaces(final SyncXPlatPhoto syncXPlatPhoto) {
        return this.service.faceRecStore.enqueueFaceDetection(syncXPlatPhoto);
    }
}
