package com.facebook.moments.data;

/**
 * Empty no-op callbacks; subclasses override only the events they need. Each callback carries the
 * SyncDataManager event named on it, whatever its own name says.
 */
public class SimpleSyncDataManagerListener
{
    /** The native store has initialized (notifyListenersOnInitialized). */
    public void onSyncFailed() {
    }
    
    /** The store's data has changed (notifyListenersOnStoreStateChange). */
    public void onSyncFinished() {
    }
    
    /** The store's badge has changed (notifyListenersOnStoreError). */
    public void onSyncProgress() {
    }
    
    /** The first fetch has failed (notifyListenersOnFetchFailed). */
    public void onSyncStarted() {
    }
}
