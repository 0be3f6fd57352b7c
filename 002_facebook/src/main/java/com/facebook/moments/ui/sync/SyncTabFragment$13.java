/*
 * Click handler that clears the scroll position of the currently shown tab fragment and then hides
 * the suggestion affordance button.
 */
package com.facebook.moments.ui.sync;

import android.view.View;

class SyncTabFragment$13 implements View.OnClickListener {
    final SyncTabFragment fragment;

    SyncTabFragment$13(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.getCurrentTabFragment().clearScroll();
        this.fragment.suggestionAffordanceButton.hide();
    }
}
