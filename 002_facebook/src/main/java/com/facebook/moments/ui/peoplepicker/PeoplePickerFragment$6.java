/*
 * Runnable posted after avatars are added: it scrolls the contributors strip to its right end and
 * keeps the keyboard on the search field.
 */
package com.facebook.moments.ui.peoplepicker;

import android.view.View;

import com.facebook.moments.common.KeyboardUtil;

class PeoplePickerFragment$6 implements Runnable {
	final PeoplePickerFragment fragment;

	PeoplePickerFragment$6(PeoplePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// Read before fullScroll, which can move focus onto the strip.
		boolean hasFocus = fragment.searchEditText.hasFocus();
		if (fragment.contributorsScrollView != null) {
			fragment.contributorsScrollView.fullScroll(View.FOCUS_RIGHT);
			fragment.contributorsScrollView.clearFocus();
			if (hasFocus) {
				fragment.searchEditText.requestFocus();
				KeyboardUtil.showKeyboard(fragment.getContext(), fragment.searchEditText);
			}
		}
  }
}
