/*
 * One-shot layout listener on the title bar that styles it through updateTitleBar after its next
 * layout, then unregisters itself.
 */
package com.facebook.moments.ui.peoplepicker;

import android.view.ViewTreeObserver;

import com.facebook.moments.common.ViewUtils;

class PeoplePickerFragment$7 implements ViewTreeObserver.OnGlobalLayoutListener {
	final PeoplePickerFragment fragment;

	PeoplePickerFragment$7(PeoplePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGlobalLayout() {
		PeoplePickerFragment.callUpdateTitleBar(fragment, fragment.getResources());
		ViewUtils.removeOnGlobalLayoutListener(fragment.titleBar, this);
	}
}
