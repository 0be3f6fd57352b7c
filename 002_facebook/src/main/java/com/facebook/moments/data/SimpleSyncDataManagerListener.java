package com.facebook.moments.data;

/**
 * Empty no-op callbacks; subclasses override only the events they need.
 */
public class SimpleSyncDataManagerListener
{
    public void onSyncFailed() {
    }
    
    public void onSyncFinished() {
    }
    
    public void onSyncProgress() {
    }
    
    public void onSyncStarted() {
    }
}
