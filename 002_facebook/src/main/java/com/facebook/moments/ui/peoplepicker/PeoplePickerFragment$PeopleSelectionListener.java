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
  public final void onSelectionChanged(Set<SyncXPlatUser> newSelection, int selectionCount, int deltaCount) {
    // suppressRefresh is one-shot: it skips a single rebuild and resets.
    if (!fragment.suppressRefresh) {
      fragment.refreshContributors();
    } else {
      fragment.suppressRefresh = false;
    }
    fragment.peopleListAdapter.notifyDataSetChanged();
    // Buttons are rebuilt when the selection empties or deltaCount is 0.
    if ((selectionCount == 0) || (deltaCount == 0)) {
      fragment.refreshTitleBarButtons();
    }
  }
}
