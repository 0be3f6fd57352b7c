/*
 * Holds a title string as a list row of type TITLE_ROW, and returns it from getTitle.
 */
package com.facebook.moments.ui.suggestion;

public class SuggestionTitleRow implements SuggestionListViewRow {

  private String title;

  public SuggestionTitleRow(String title) {
    this.title = title;
  }

  public final String getTitle() {
    return title;
  }

  @Override
  public final RowType getRowType() {
    return RowType.TITLE_ROW;
  }
}
