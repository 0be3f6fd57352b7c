package com.facebook.widget.tokenizedtypeahead.ui.listview;

/**
 * The kinds of rows of a typeahead's drop down; their ordinals are the adapter's view types.
 */
enum TypeaheadAdapter$RowType {
  /**
   * These ordinals are the view types, so reordering changes the numbers the adapter reports.
   */
  HEADER,
  ITEM,
  VIEW_MORE,
  SUBTITLED_ITEM
}
