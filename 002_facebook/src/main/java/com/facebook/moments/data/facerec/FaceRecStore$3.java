/*
 * Callback attached to the face-detection fetch in FaceRecStore.ensureFacesRecognized. When
 * detection succeeds, it continues with recognition through recognizeAfterDetect, which later
 * settles the shared future. When detection fails, it completes that future with the detection
 * error, so recognition is never attempted.
 */
package com.facebook.moments.data.facerec;

import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.SettableFuture;

import javax.annotation.Nullable;

class FaceRecStore$3 implements FutureCallback<Object>
{
    final FaceRecStore store;
    final SettableFuture future;
    final SyncXPlatPhoto photo;
    
    FaceRecStore$3(final FaceRecStore store, final SettableFuture future, final SyncXPlatPhoto photo) {
        this.store = store;
        this.future = future;
        this.photo = photo;
    }
    
    public void onSuccess(@Nullable final Object result) {
        this.finishRecognition();
    }
    
    private void finishRecognition() {
        this.store.recognizeAfterDetect(this.future, this.photo);
    }
    
    public void onFailure(final Throwable exception) {
        this.future.setException(exception);
    }
}
