/*
 * Title bar back handler: hides the keyboard, then pops the picker through popBackIfAdded, which
 * skips the size check and the selection report.
 */
package com.facebook.moments.ui.peoplepicker;

import com.facebook.moments.common.KeyboardUtil;
import com.facebook.widget.titlebar.FbTitleBar;

class PeoplePickerFragment$8 implements FbTitleBar.OnBackPressedListener {
	final PeoplePickerFragment fragment;

	PeoplePickerFragment$8(PeoplePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onBackPressed() {
		KeyboardUtil.hideKeyboard(fragment.getContext(), fragment.getView());
		fragment.popBackIfAdded();
	}
}
