/*
 * Click handler that hides the soft keyboard and then shows the search fragment through the
 * transition manager, passing "SyncTabFragment" as the caller tag.
 */
package com.facebook.moments.ui.sync;

import android.view.View;

import com.facebook.moments.common.KeyboardUtil;
import com.facebook.moments.ui.search.SearchFragment;

class SyncTabFragment$9 implements View.OnClickListener {
    final SyncTabFragment fragment;

    SyncTabFragment$9(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(this.fragment.getContext(), this.fragment.getView());
        SearchFragment.show(this.fragment.transitionManager, "SyncTabFragment");
    }
}
