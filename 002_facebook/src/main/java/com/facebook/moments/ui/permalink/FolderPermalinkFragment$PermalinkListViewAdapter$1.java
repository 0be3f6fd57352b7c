/*
 * Handles a tap on a suggestion card by opening the photo editor at the list position that was
 * captured when the card row was bound.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.ui.sync.SyncTabCardView$CardOnTapListener;

class FolderPermalinkFragment$PermalinkListViewAdapter$1 implements SyncTabCardView$CardOnTapListener {
  final int position;
  final FolderPermalinkFragment$PermalinkListViewAdapter adapter;

  FolderPermalinkFragment$PermalinkListViewAdapter$1(FolderPermalinkFragment$PermalinkListViewAdapter folderPermalinkFragment$PermalinkListViewAdapter, int position) {
    this.adapter = folderPermalinkFragment$PermalinkListViewAdapter;
    this.position = position;
  }

  @Override
  public final void onCardTapped(SyncXPlatSuggestionDisplayUnit syncXPlatSuggestionDisplayUnit) {
    // It uses the stored position rather than the tapped unit, so it depends on the adapter
    // rebinding this listener on every getView.
    this.adapter.fragment.openEditPhotoPermalink(this.position);
  }
}
