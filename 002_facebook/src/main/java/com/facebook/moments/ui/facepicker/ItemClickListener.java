/*
 * Handles taps on a picker row and on its remove button, changing the shared selection and then
 * redrawing the row.
 */
package com.facebook.moments.ui.facepicker;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
  private final SyncFacePickerItemView itemView;

  ItemClickListener(SyncFacePickerItemView itemView) {
    this.itemView = itemView;
  }

  @Override
  public void onClick(View v) {
    if (this.itemView.selectionController != null) {
      // One listener serves both the row and the remove button, so view identity decides: remove
      // deselects, and any other tap only selects and never toggles off.
      if (v == this.itemView.removeButton) {
        this.itemView.selectionController.setSelected(this.itemView.user, false);
      } else if (!this.itemView.selectionController.isSelected(this.itemView.user)) {
        this.itemView.selectionController.setSelected(this.itemView.user, true);
      }
      this.itemView.updateViews();
    }
  }
}
