package com.facebook.moments.ui.editphoto;

import android.content.Context;

import com.facebook.moments.ui.listview.SyncListViewAdapter;

/**
 * Lists the rows of photos of the edit-photo card.
 */
class SyncEditPhotoCardView$EditPhotoCardViewAdapter extends SyncListViewAdapter {
  final SyncEditPhotoCardView cardView;

  SyncEditPhotoCardView$EditPhotoCardViewAdapter(SyncEditPhotoCardView cardView, Context context) {
    super(context);
    // Holds the card strongly for as long as the adapter lives.
    this.cardView = cardView;
  }
}
