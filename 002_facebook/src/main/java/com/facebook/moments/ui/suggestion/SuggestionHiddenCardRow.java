/*
 * Wraps one suggestion display unit as a list row that reports HIDDEN_CARD_ROW, and returns the
 * stored card from getCard.
 */
package com.facebook.moments.ui.suggestion;

import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;

public class SuggestionHiddenCardRow implements SuggestionListViewRow {

  SyncXPlatSuggestionDisplayUnit card;

  public SuggestionHiddenCardRow(SyncXPlatSuggestionDisplayUnit card) {
    this.card = card;
  }

  public final SyncXPlatSuggestionDisplayUnit getCard() {
    return card;
  }

  @Override
  public final RowType getRowType() {
    return RowType.HIDDEN_CARD_ROW;
  }
}
