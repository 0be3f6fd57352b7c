/*
 * Search-field listener: each text change records the query and searches at once, while submitting
 * only hides the keyboard.
 */
package com.facebook.moments.ui.peoplepicker;

import android.widget.SearchView;

import com.facebook.moments.common.KeyboardUtil;

class PeoplePickerFragment$11 implements SearchView.OnQueryTextListener {
	final PeoplePickerFragment fragment;

	PeoplePickerFragment$11(PeoplePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onQueryTextSubmit(String text) {
		KeyboardUtil.hideKeyboard(fragment.getContext(), fragment.getView());
		return false;
	}

	@Override
	public boolean onQueryTextChange(String text) {
		// Locks the fragment because ListUpdater reads searchQuery under the same lock.
		synchronized (fragment) {
			fragment.searchQuery = text;
		}
		PeoplePickerFragment.callSearchUsers(fragment, text);
		return false;
	}
}
