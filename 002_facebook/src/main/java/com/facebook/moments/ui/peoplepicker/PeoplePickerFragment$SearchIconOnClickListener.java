/*
 * Click listener on the search icon and the contributors container: it shows the search field,
 * focuses it and opens the keyboard, so tapping the avatar strip also starts a search.
 */
package com.facebook.moments.ui.peoplepicker;

import android.view.View;

import com.facebook.moments.common.KeyboardUtil;

class PeoplePickerFragment$SearchIconOnClickListener implements View.OnClickListener {
  final PeoplePickerFragment fragment;

	private PeoplePickerFragment$SearchIconOnClickListener(PeoplePickerFragment fragment) {
    this.fragment = fragment;
  }

  PeoplePickerFragment$SearchIconOnClickListener(PeoplePickerFragment fragment, byte marker) {
    this(fragment);
  }

	@Override
  public void onClick(View v) {
    fragment.showSearchEdit();
    fragment.searchEditText.requestFocus();
    KeyboardUtil.showKeyboard(fragment.getContext(), fragment.searchEditText);
  }
}
