package com.facebook.moments.ui.sync;

import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;

/** Told when a card's sync or "not now" button is pressed, with the card's suggestion. */
public interface SyncTabCardView$OnButtonActionListener {
  /**
   * Both calls receive the suggestion the card was showing.
   */
  void onSyncButtonClicked(SyncXPlatSuggestionDisplayUnit displayUnit);

  void onNotNowButtonClicked(SyncXPlatSuggestionDisplayUnit displayUnit);
}
