package com.facebook.moments.ui.peoplepicker;

import android.view.View;

/**
 * A tap on the row toggles its person in the selection, then tells the row's own listener.
 */
class PeoplePickerPeopleRowView$1 implements View.OnClickListener {
  final PeoplePickerPeopleRowView row;

  PeoplePickerPeopleRowView$1(PeoplePickerPeopleRowView row) {
    this.row = row;
  }

  @Override
  public void onClick(View view) {
    // Toggle first, then refresh the row, so the custom listener runs after the row shows the new
    // selection.
    row.selectionController.toggleSelected(row.user);
    row.updateSelection();
    if (row.customOnClickListener != null) {
      row.customOnClickListener.onClick(view);
    }
  }
}
