/*
 * Handler owned by PeoplePickerFragment that runs its deferred UI work: it hides the soft keyboard
 * or re-checks whether the search icon or the search field shows, depending on the message code.
 */
package com.facebook.moments.ui.peoplepicker;

import android.os.Handler;
import android.os.Message;

import com.facebook.moments.common.KeyboardUtil;

class PeoplePickerFragment$1 extends Handler {
  final PeoplePickerFragment fragment;

  PeoplePickerFragment$1(PeoplePickerFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    // Codes other than the two below are ignored.
    switch (msg.what) {
      case PeoplePickerFragment.MESSAGE_HIDE_KEYBOARD:
        KeyboardUtil.hideKeyboard(fragment.getContext(), fragment.getView());
        break;
      case PeoplePickerFragment.MESSAGE_UPDATE_SEARCH_VISIBILITY:
        fragment.updateSearchVisibility();
        break;
    }
  }
}
