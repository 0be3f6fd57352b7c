/*
 * One-shot layout listener that sizes the list's spacer header to full width and to the options
 * bar height plus the fragment offset, e.g. height 120 and offset 40 give 160.
 */
package com.facebook.moments.ui.peoplepicker;

import android.view.ViewTreeObserver;
import android.widget.AbsListView;

import com.facebook.moments.common.ViewUtils;

class PeoplePickerFragment$3 implements ViewTreeObserver.OnGlobalLayoutListener {
	final PeoplePickerFragment fragment;

	PeoplePickerFragment$3(PeoplePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGlobalLayout() {
		int height = fragment.optionsBarContainer.getMeasuredHeight();
		// Zero means the bar is not measured yet; the listener stays registered and retries on the
		// next layout.
		if (height == 0)
			return;

		int listHeaderHeight = height + fragment.getOffset();
		fragment.extraHeight = height;
		fragment.contentView.setLayoutParams(new AbsListView.LayoutParams(-1, listHeaderHeight));
		fragment.peopleListView.getStickyHeader().setScrollOffset(fragment.extraHeight);
		ViewUtils.removeOnGlobalLayoutListener(fragment.optionsBarContainer, this);
	}
}
