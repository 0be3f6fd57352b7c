/*
 * Selection listener that keeps the avatar strip, the list rows and the title bar button in step
 * with the fragment's selection controller.
 */
package com.facebook.moments.ui.peoplepicker;

import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.base.SelectionController;

import java.util.Set;

class PeoplePickerFragment$PeopleSelectionListener implements SelectionController.Listener<SyncXPlatUser> {
  final PeoplePickerFragment fragment;

  private PeoplePickerFragment$PeopleSelectionListener(PeoplePickerFragment fragment) {
    this.fragment = fragment;
  }

  PeoplePickerFragment$PeopleSelectionListener(PeoplePickerFragment fragment, byte marker) {
    this(fragment);
  }

	@Override
  public final void onSelectionChanged(Set<SyncXPlatUser> changedUsers, int beforeSize, int afterSize) {
    // suppressRefresh is a one-shot flag from an avatar delete, which removes its own view, so
    // that single change skips the rebuild.
    if (!fragment.suppressRefresh) {
      fragment.refreshContributors();
    } else {
      fragment.suppressRefresh = false;
    }
    // Runs on every change so the list rows redraw with the new selection.
    fragment.peopleListAdapter.notifyDataSetChanged();
    // Buttons are rebuilt when the selection was empty or becomes empty.
    if ((beforeSize == 0) || (afterSize == 0)) {
      fragment.refreshTitleBarButtons();
    }
  }
}
