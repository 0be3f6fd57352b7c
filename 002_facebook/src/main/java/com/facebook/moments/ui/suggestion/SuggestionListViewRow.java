package com.facebook.moments.ui.suggestion;

/**
 * One row of the list of all suggestions.
 */
public interface SuggestionListViewRow {

  /** The kinds of rows; the list uses their ordinals as view types. */
  enum RowType {
    /**
     * Adding a kind raises the number of view types the list's adapter must report.
     */
    COLLAPSED_ROW,
    REGULAR_ROW,
    HIDDEN_CARD_ROW,
    TITLE_ROW
  }

  RowType getRowType();
}
