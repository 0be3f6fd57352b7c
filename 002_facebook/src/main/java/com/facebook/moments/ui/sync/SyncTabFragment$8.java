/*
 * Handles a back press on the title bar. It hides the soft keyboard and opens the search screen
 * through the fragment's transition manager, tagged "SyncTabFragment", which is the same path as
 * the search click handler.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.common.KeyboardUtil;
import com.facebook.moments.ui.search.SearchFragment;
import com.facebook.widget.titlebar.FbTitleBar;

class SyncTabFragment$8 implements FbTitleBar.OnBackPressedListener {
    final SyncTabFragment fragment;

    SyncTabFragment$8(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackPressed() {
        KeyboardUtil.hideKeyboard(this.fragment.getContext(), this.fragment.getView());
        SearchFragment.show(this.fragment.transitionManager, "SyncTabFragment");
    }
}
