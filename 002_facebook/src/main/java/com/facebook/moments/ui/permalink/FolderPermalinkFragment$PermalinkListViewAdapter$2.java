/*
 * Handles the buttons on a suggestion card using the list position captured at bind time. Sync
 * shows the card at that position, and "not now" animates it away as declined.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.ui.sync.SyncTabCardView$OnButtonActionListener;

class FolderPermalinkFragment$PermalinkListViewAdapter$2 implements SyncTabCardView$OnButtonActionListener {
  final int position;
  final FolderPermalinkFragment$PermalinkListViewAdapter adapter;

  FolderPermalinkFragment$PermalinkListViewAdapter$2(FolderPermalinkFragment$PermalinkListViewAdapter folderPermalinkFragment$PermalinkListViewAdapter, int position) {
    this.adapter = folderPermalinkFragment$PermalinkListViewAdapter;
    this.position = position;
  }

  @Override
  public final void onSyncButtonClicked(SyncXPlatSuggestionDisplayUnit syncXPlatSuggestionDisplayUnit) {
    this.adapter.fragment.showCardAt(this.position);
  }

  @Override
  public final void onNotNowButtonClicked(SyncXPlatSuggestionDisplayUnit syncXPlatSuggestionDisplayUnit) {
    // Passing false marks the card as declined.
    this.adapter.fragment.animateSuggestionCard(this.position, false);
  }
}
