/*
 * Resets the search whenever the selection changes, so the list falls back to showing the selected
 * users.
 */
package com.facebook.moments.ui.facepicker;

import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.base.SelectionController;

import java.util.Set;

class SelectionChangedListener implements SelectionController.Listener<SyncXPlatUser> {
  private final SyncFacePickerFragment fragment;

  SelectionChangedListener(SyncFacePickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onSelectionChanged(
      Set<SyncXPlatUser> selection,
      int prevSelectionSize,
      int selectionSize) {
    // With the text emptied, onSearchTextChanged takes its empty-pattern branch and lists the
    // current selection.
    fragment.searchEditText.setText("");
    fragment.clearSearchFocus();
    fragment.onSearchTextChanged();
  }
}
