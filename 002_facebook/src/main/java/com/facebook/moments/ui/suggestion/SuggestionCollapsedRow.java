package com.facebook.moments.ui.suggestion;

import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.google.common.collect.ImmutableList;

/**
 * List row standing for suggestions the user hid in a row, shown as one collapsed line that can
 * bring them back.
 */
public class SuggestionCollapsedRow implements SuggestionListViewRow {

  private final ImmutableList<SyncXPlatSuggestionDisplayUnit> units;

  /**
   * The units are the hidden suggestions; their count is what the collapsed line shows, so an
   * empty list shows 0.
   */
  public SuggestionCollapsedRow(ImmutableList<SyncXPlatSuggestionDisplayUnit> units) {
    this.units = units;
  }

  public final ImmutableList<SyncXPlatSuggestionDisplayUnit> getUnits() {
    return units;
  }

  @Override
  public final RowType getRowType() {
    return RowType.COLLAPSED_ROW;
  }
}
