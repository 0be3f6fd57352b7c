/*
 * Reacts to the outcome of each face-detection queue item. On success it notifies the service's
 * detection listeners and then hands the same photo to the recognition queue. On failure it
 * reports through notifyDetectionFailed. Start, add and drain events are ignored.
 */
package com.facebook.moments.data.facerec;

import com.facebook.moments.data.workqueue.WQManagerListener;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.google.common.collect.ImmutableList;

/**
 * A callback that queue recognition on successful detection and notify the listeners on the
 * detection result
 */
class FaceRecService$FaceDetectWQListener implements WQManagerListener<SyncXPlatPhoto>
{
    final FaceRecService service;
    
    private FaceRecService$FaceDetectWQListener(final FaceRecService service) {
        this.service = service;
    }
    
    FaceRecService$FaceDetectWQListener(final FaceRecService service, final byte unused) {
        this(service);
    }
    
    @Override
    public final void onStarted() {
    }
    
    @Override
    public final void onAdded(final SyncXPlatPhoto syncXPlatPhoto) {
    }
    
    @Override
    public final void onDrained() {
    }
    
    @Override
    public final void onItemProcessed(final SyncXPlatPhoto syncXPlatPhoto) {
        this.onDetected(syncXPlatPhoto);
    }
    
    @Override
    public final void onFailed(final SyncXPlatPhoto syncXPlatPhoto, final Throwable t) {
        this.handleDetectFailure(syncXPlatPhoto, t);
    }
    
    private void onDetected(final SyncXPlatPhoto syncXPlatPhoto) {
        // Listeners are told about detection synchronously before recognition is queued, so a
        // photo's onFaceDetected always comes ahead of its onFaceRecognized.
        FaceRecService.access$2500(this.service, syncXPlatPhoto);

        // The photo is wrapped as a one-element list because enqueue takes a list. A photo that
        // failed detection never reaches this line, so it is never queued for recognition.
        this.service.faceRecQueue.enqueue(ImmutableList.<SyncXPlatPhoto>of(syncXPlatPhoto));
    }
    
    private void handleDetectFailure(final SyncXPlatPhoto syncXPlatPhoto, final Throwable t) {
        this.service.notifyDetectionFailed(syncXPlatPhoto, t);
    }
}
