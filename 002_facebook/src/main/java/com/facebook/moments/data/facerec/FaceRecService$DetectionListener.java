package com.facebook.moments.data.facerec;

import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;

/**
 * A listener that can be notified about the detection progress
 */
public interface FaceRecService$DetectionListener
{
    void onDetectionFailed(SyncXPlatPhoto photo, Throwable throwable);
    
    void onFaceDetected(SyncXPlatPhoto photo);
    
    void onFaceRecognized(SyncXPlatPhoto photo);
}
