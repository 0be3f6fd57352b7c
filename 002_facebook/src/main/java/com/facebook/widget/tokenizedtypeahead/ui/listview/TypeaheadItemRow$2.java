package com.facebook.widget.tokenizedtypeahead.ui.listview;

import android.view.View;

import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

/**
 * The row's arrow button acts as a tap on the row.
 */
class TypeaheadItemRow$2 implements View.OnClickListener {
  final TypeaheadItemRow row;
  final BaseToken token;

  TypeaheadItemRow$2(TypeaheadItemRow row, BaseToken token) {
    this.row = row;
    this.token = token;
  }

  @Override
  public void onClick(View view) {
    // performClick fires the row's click listener and accessibility event, as a real tap would.
    row.performClick();
  }
}
