/*
 * Drives the face-recognition work queue. Each photo goes to FaceRecStore.ensureFacesRecognized,
 * whose future completes once recognition data is available, and the queue uses that future to
 * record success or failure. Items are keyed by local path, and every item is accepted.
 */
package com.facebook.moments.data.facerec;

import com.facebook.moments.data.workqueue.WQProcessor;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A WQProcessor that uses FaceRecStore to process its work
 */
class FaceRecService$FaceRecProcessor implements WQProcessor
{
    final FaceRecService service;
    
    private FaceRecService$FaceRecProcessor(final FaceRecService service) {
        this.service = service;
    }
    
    FaceRecService$FaceRecProcessor(final FaceRecService service, final byte unused) {
        this(service);
    }
    
    @Override
    public final int getMaxConcurrency() {
        // A fixed limit of four, unlike the detection queue, whose limit depends on the processor
        // count.
        return 4;
    }
    
    @Override
    public final ListenableFuture process(final Object item) {
        return this.recognizeFaces((SyncXPlatPhoto)item);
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
    
    private ListenableFuture<Void> recognizeFaces(final SyncXPlatPhoto syncXPlatPhoto) {
        // If no detection result is cached for the photo, ensureFacesRecognized runs detection
        // first.
        return this.service.faceRecStore.ensureFacesRecognized(syncXPlatPhoto);
    }
}
