/*
 * Focus listener on the search field: losing focus re-checks search visibility after 50 ms, and
 * regaining focus cancels that pending check.
 */
package com.facebook.moments.ui.peoplepicker;

import android.view.View;

class PeoplePickerFragment$5 implements View.OnFocusChangeListener {
	final PeoplePickerFragment fragment;

	PeoplePickerFragment$5(PeoplePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (!hasFocus) {
			fragment.uiHandler.sendEmptyMessageDelayed(
					PeoplePickerFragment.MESSAGE_UPDATE_SEARCH_VISIBILITY, 50L);
		} else {
			fragment.uiHandler.removeMessages(PeoplePickerFragment.MESSAGE_UPDATE_SEARCH_VISIBILITY);
		}
	}
}
