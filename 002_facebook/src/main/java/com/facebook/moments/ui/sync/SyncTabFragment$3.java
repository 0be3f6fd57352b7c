/*
 * Listens to the messenger nux card and clears the photos-synced listener when the card enters its
 * progress state; leaving that state does nothing.
 */
package com.facebook.moments.ui.sync;

class SyncTabFragment$3 implements MessengerNuxCardView.StateListener {
    final SyncTabFragment fragment;

    SyncTabFragment$3(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNuxStateChanged(boolean progressState) {
        if (progressState) {
            this.fragment.syncTabOnPhotosSyncedListener.clear();
        }
    }
}
