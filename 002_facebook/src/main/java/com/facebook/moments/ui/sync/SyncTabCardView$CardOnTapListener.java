/*
 * Callback that SyncTabCardView fires when a touch gesture on the header or photo rows ends,
 * passing the card's stored display unit.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;

public interface SyncTabCardView$CardOnTapListener {

  void onCardTapped(SyncXPlatSuggestionDisplayUnit displayUnit);
}
