package com.facebook.moments.data.facerec;

import com.facebook.moments.data.workqueue.WQWorkItemSource;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.google.common.collect.ImmutableList;

/**
 * A WQWorkItemSource backed by nothing. It is only used to initialize the WQManagerImpl, and all
 * data are enqueued in application's control
 */
class FaceRecService$DummySource implements WQWorkItemSource<SyncXPlatPhoto>
{
    private FaceRecService$DummySource() {
    }
    
    FaceRecService$DummySource(final byte unused) {
        this();
    }
    
    @Override
    public final ImmutableList<SyncXPlatPhoto> getItems() {
        return ImmutableList.of();
    }
}
