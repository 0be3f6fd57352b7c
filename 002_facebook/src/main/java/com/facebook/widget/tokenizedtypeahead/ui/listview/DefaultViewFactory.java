/*
 * Builds the typeahead drop down's rows. Section headers are inflated from a layout and given
 * their section's label. Plain and subtitled items are both TypeaheadItemRow views bound to their
 * token and selection state. The view more row is inflated and given the click listener it is
 * handed. The flag passed at construction decides whether item rows get the FIG style.
 */
package com.facebook.widget.tokenizedtypeahead.ui.listview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.TriState;
import com.facebook.widget.listview.SectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

/**
 * The typeahead's rows: a label per section, a TypeaheadItemRow per token, and a "view more" row.
 */
public class DefaultViewFactory implements TypeaheadAdapter$ViewFactory {
  private final boolean useFigStyle;

  public DefaultViewFactory(boolean useFigStyle) {
    this.useFigStyle = useFigStyle;
  }

  @Override
  public TriState areAllItemsEnabled() {
    return TriState.UNSET;
  }

  @Override
  public View createSectionHeader(ViewGroup parent) {
    // attachToRoot is false, so the list attaches the row itself and parent only supplies layout
    // params.
    return LayoutInflater.from(parent.getContext())
        .inflate(R.layout.typeahead_header_row, parent, false);
  }

  @Override
  public void bindSectionHeader(View view, SectionedListSection<? extends BaseToken> section) {
    ((TextView) view.findViewById(R.id.label)).setText(section.getLabel());
  }

  @Override
  public View createItemView(ViewGroup parent) {
    TypeaheadItemRow row = new TypeaheadItemRow(parent.getContext());
    // The style is applied when the row is made, not when it is bound. The view returned by
    // setFIGStyle is the one that goes into the list.
    return useFigStyle ? row.setFIGStyle() : row;
  }

  @Override
  public View createSubtitledItemView(ViewGroup parent) {
    // Subtitled items reuse the plain row class, which is why bindSubtitledItemView can cast to
    // TypeaheadItemRow just as bindItemView does.
    return createItemView(parent);
  }

  @Override
  public View createLoadMoreView(ViewGroup parent) {
    return LayoutInflater.from(parent.getContext())
        .inflate(R.layout.typeahead_view_more_row, parent, false);
  }

  @Override
  public void bindItemView(View view, BaseToken token, boolean isSelected) {
    ((TypeaheadItemRow) view).bindView(token, isSelected);
  }

  @Override
  public void bindSubtitledItemView(View view, BaseToken token, boolean isSelected) {
    ((TypeaheadItemRow) view).bindView(token, isSelected);
  }

  @Override
  public void bindViewMore(View view, View.OnClickListener onClickListener) {
    view.setOnClickListener(onClickListener);
  }
}
