/*
 * Supplies the row views for the edit-photo card's list. Asking it for a header view throws
 * IllegalStateException. Each photo row is a selectable SuggestionPhotoRowView with three photo
 * slots, and it takes the card's selection controller and thumbnail listener as they are at the
 * moment the row is created.
 */
package com.facebook.moments.ui.editphoto;

import android.content.Context;
import android.view.View;

import com.facebook.moments.ui.listview.SuggestionPhotoRowView;
import com.facebook.moments.ui.listview.SyncPhotoRowView;
import com.facebook.moments.ui.listview.SyncRowViewFactory;

class SyncEditPhotoCardView$EditPhotoCardRowViewFactory implements SyncRowViewFactory {
  final SyncEditPhotoCardView cardView;

  SyncEditPhotoCardView$EditPhotoCardRowViewFactory(SyncEditPhotoCardView cardView) {
    this.cardView = cardView;
  }

  @Override
  public final View createHeaderView(Context context) {
    throw new IllegalStateException("Should not create header here");
  }

  @Override
  public final View createPhotoRowView(Context context) {
    SyncPhotoRowView view = new SuggestionPhotoRowView(context);
    view.createPhotoViews(3);
    view.setIsSelectable(true);
    if (cardView.selectionController != null) {
      view.setSelectionController(cardView.selectionController);
      // The thumbnail listener is attached only when a selection controller is also set, so a
      // listener on its own leaves the row without one.
      if (cardView.thumbnailActionListener != null) {
        view.setActionListener(cardView.thumbnailActionListener);
      }
    }
    return view;
  }
}
