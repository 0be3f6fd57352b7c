package com.facebook.widget.tokenizedtypeahead.ui.listview;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.util.TriState;
import com.facebook.widget.listview.SectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

/**
 * Makes and binds the rows of a typeahead's drop down.
 */
public interface TypeaheadAdapter$ViewFactory {
  /** Whether every row can be picked; UNSET leaves it to the adapter. */
  TriState areAllItemsEnabled();

  /**
   * Each create method makes an empty row; its matching bind method fills it with a section or
   * token.
   */
  View createSectionHeader(ViewGroup parent);

  void bindSectionHeader(View view, SectionedListSection<? extends BaseToken> section);

  View createItemView(ViewGroup parent);

  View createSubtitledItemView(ViewGroup parent);

  View createLoadMoreView(ViewGroup parent);

  /**
   * The view passed in must be one made by createItemView.
   */
  void bindItemView(View view, BaseToken token, boolean isSelected);

  void bindSubtitledItemView(View view, BaseToken token, boolean isSelected);

  void bindViewMore(View view, View.OnClickListener onClickListener);
}
