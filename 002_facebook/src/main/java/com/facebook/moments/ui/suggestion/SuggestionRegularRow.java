/*
 * Wraps one suggestion display unit as a list row of type REGULAR_ROW, and returns the card as
 * given from getCard.
 */
package com.facebook.moments.ui.suggestion;

import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;

public class SuggestionRegularRow implements SuggestionListViewRow {

  private SyncXPlatSuggestionDisplayUnit card;

  public SuggestionRegularRow(SyncXPlatSuggestionDisplayUnit card) {
    this.card = card;
  }

  public final SyncXPlatSuggestionDisplayUnit getCard() {
    return card;
  }

  @Override
  public final RowType getRowType() {
    return RowType.REGULAR_ROW;
  }
}
