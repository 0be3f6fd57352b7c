/*
 * Turns recognition-queue outcomes into listener callbacks. A processed photo triggers
 * onFaceRecognized on every registered detection listener through the service. A failed photo is
 * reported with onDetectionFailed, the same callback that detection failures use. Other queue
 * events are ignored.
 */
package com.facebook.moments.data.facerec;

import com.facebook.moments.data.workqueue.WQManagerListener;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;

/**
 * A callback that notifies the listeners of recognition results
 */
class FaceRecService$FaceRecWQListener implements WQManagerListener<SyncXPlatPhoto>
{
    final FaceRecService service;
    
    private FaceRecService$FaceRecWQListener(final FaceRecService service) {
        this.service = service;
    }
    
    FaceRecService$FaceRecWQListener(final FaceRecService service, final byte unused) {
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
        this.onRecognized(syncXPlatPhoto);
    }
    
    @Override
    public final void onFailed(final SyncXPlatPhoto syncXPlatPhoto, final Throwable t) {
        this.onRecognitionError(syncXPlatPhoto, t);
    }
    
    private void onRecognized(final SyncXPlatPhoto syncXPlatPhoto) {
        // access$2800 forwards to the service's private notifyFaceRecognized, which calls each
        // listener in turn before returning.
        FaceRecService.access$2800(this.service, syncXPlatPhoto);
    }
    
    private void onRecognitionError(final SyncXPlatPhoto syncXPlatPhoto, final Throwable t) {
        this.service.notifyDetectionFailed(syncXPlatPhoto, t);
    }
}
