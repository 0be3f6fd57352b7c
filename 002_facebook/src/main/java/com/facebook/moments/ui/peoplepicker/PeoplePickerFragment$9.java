/*
 * Handles the title bar's Next button: hides the keyboard and, by picker mode, confirms removals,
 * records the edited title, or leaves the picker toward a tagged fragment.
 */
package com.facebook.moments.ui.peoplepicker;

import android.view.View;

import com.facebook.moments.common.KeyboardUtil;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.collect.ImmutableList;

class PeoplePickerFragment$9 extends FbTitleBar.OnToolbarButtonListener {
  final PeoplePickerFragment fragment;

  PeoplePickerFragment$9(PeoplePickerFragment fragment) {
    super();
    this.fragment = fragment;
  }

	@Override
  public void onButtonClicked(View view, TitleBarButtonSpec buttonSpec) {
    // Only BUTTON_NEXT is acted on; other button ids are ignored.
    if (buttonSpec.getId() == PeoplePickerFragment.BUTTON_NEXT) {
      KeyboardUtil.hideKeyboard(fragment.getContext(), fragment.getView());
      ImmutableList removedUsers = null;
      switch (fragment.mode) {
        case INVITE_PEOPLE:
          removedUsers = fragment.getRemovedUsers();
          // Unselected preselected members need confirmation; the dialog's OK button calls
          // popBack.
          if (!removedUsers.isEmpty()) {
            PeoplePickerFragment.callShowRemoveMemberDialog(fragment, removedUsers);
          } else {
            fragment.popBack();
          }
          break;
        case EDIT_SUGGESTION_SYNC:
        case EDIT_SUGGESTION_SAVE:
          // editedTitle is stored before navigating because notifySelectionListener passes it to
          // the event listener.
          if (fragment.titleEditText.getText() != null) {
            fragment.editedTitle = fragment.titleEditText.getText().toString();
          }
          // Every navigation helper used here stays put with a toast when more than 100 users are
          // selected.
          PeoplePickerFragment.callTransitionTo(fragment, PeoplePickerFragment.SYNC_PICKER_TAG);
          break;
        case SYNC_PHOTOS_NEW_FOLDER:
          PeoplePickerFragment.callPopToFragment(fragment, PeoplePickerFragment.SYNC_PICKER_TAG);
          break;
        case SYNC_PHOTOS:
          // Pops to the sync tab fragment, using the sync picker tag as the source tag.
          PeoplePickerFragment.callPopToFragmentWith(fragment,
              PeoplePickerFragment.SYNC_TAB_FRAGMENT_TAG, PeoplePickerFragment.SYNC_PICKER_TAG);
          break;
        case SYNC_PHOTOS_UNNAMED_FOLDER:
          if (fragment.titleEditText.getText() != null) {
            fragment.editedTitle = fragment.titleEditText.getText().toString();
          }
          PeoplePickerFragment.callPopToFragment(fragment, PeoplePickerFragment.SYNC_TAB_FRAGMENT_TAG);
          break;
        // CHANGE_SYNC_USERS lands here.
        default:
          fragment.popBack();
          break;
      }
    }
  }
}
