/*
 * Click handler that smoothly scrolls the sync tab's view pager to the recent stories page.
 */
package com.facebook.moments.ui.sync;

import android.view.View;

class SyncTabFragment$11 implements View.OnClickListener {
    final SyncTabFragment fragment;

    SyncTabFragment$11(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The page index is the enum ordinal, so the pager's page order must match the declaration
        // order of SyncViewPagerTabs.
        this.fragment.viewPager.setCurrentItem(SyncViewPagerTabs.TAB_RECENT_STORIES.ordinal(), true);
    }
}
