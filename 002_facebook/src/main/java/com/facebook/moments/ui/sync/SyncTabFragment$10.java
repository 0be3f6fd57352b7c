/*
 * Handles title bar button clicks for the sync tab. Any button click first hides the soft
 * keyboard. Only the button whose id is 2 goes on to open the notification tab and mark the
 * notifications as seen.
 */
package com.facebook.moments.ui.sync;

import android.view.View;

import com.facebook.moments.common.KeyboardUtil;
import com.facebook.moments.ui.notification.NotificationTabFragment;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

class SyncTabFragment$10 extends FbTitleBar.OnToolbarButtonListener {
    final SyncTabFragment fragment;

    SyncTabFragment$10(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClicked(View view, TitleBarButtonSpec button) {
        KeyboardUtil.hideKeyboard(this.fragment.getContext(), this.fragment.getView());
        if (button.getId() == 2) {
            NotificationTabFragment.show(this.fragment.transitionManager, "SyncTabFragment");
            // Runs after the notification tab has been requested, and passes the fragment's whole
            // cached notification list to the sync data manager.
            this.fragment.syncDataManager.markNotificationsSeen(this.fragment.cachedDataStore.getNotifications());
        }
    }
}
