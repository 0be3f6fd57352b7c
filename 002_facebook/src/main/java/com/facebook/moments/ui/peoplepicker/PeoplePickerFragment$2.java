/*
 * Positive button of the remove-member dialog: confirming the removal leaves the picker through
 * popBack, which still checks the size limit.
 */
package com.facebook.moments.ui.peoplepicker;

import android.content.DialogInterface;

class PeoplePickerFragment$2 implements DialogInterface.OnClickListener {
	final PeoplePickerFragment fragment;

	PeoplePickerFragment$2(PeoplePickerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.popBack();
	}
}
