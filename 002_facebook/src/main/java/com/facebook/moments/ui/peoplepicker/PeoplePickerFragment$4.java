/*
 * Click listener that empties the search field; onViewCreated stores it in
 * clearQueryClickListener.
 */
package com.facebook.moments.ui.peoplepicker;

import android.view.View;

class PeoplePickerFragment$4 implements View.OnClickListener {
	final PeoplePickerFragment fragment;

	PeoplePickerFragment$4(PeoplePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.searchEditText.setText("");
	}
}
