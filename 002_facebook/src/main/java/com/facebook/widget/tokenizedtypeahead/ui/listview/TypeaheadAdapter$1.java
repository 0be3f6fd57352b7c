/*
 * Click handler for a section's view more row. It replaces the adapter's section with one that
 * lists every item of that section.
 */
package com.facebook.widget.tokenizedtypeahead.ui.listview;

import android.view.View;

import com.facebook.widget.listview.ExpandableSectionedListSection;
import com.facebook.widget.listview.ImmutableSectionedListSection;
import com.facebook.widget.listview.SectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.google.common.collect.ImmutableList;

/**
 * The "view more" row of a section: shows all of the section's items.
 */
class TypeaheadAdapter$1 implements View.OnClickListener {
  final TypeaheadAdapter adapter;
  final int section;
  final View view;

  TypeaheadAdapter$1(TypeaheadAdapter adapter, int section, View view) {
    this.adapter = adapter;
    this.section = section;
    this.view = view;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onClick(View clicked) {
    SectionedListSection<?> current = adapter.getInitialSection(section);
    // Only an expandable section has hidden items to show. For any other kind of section the click
    // does nothing.
    if (current instanceof ExpandableSectionedListSection) {
      ExpandableSectionedListSection<? extends BaseToken> expandable =
          (ExpandableSectionedListSection<? extends BaseToken>) current;
      // The replacement keeps the label and copies getAllItems into an immutable list, so later
      // changes to the expandable section do not reach it.
      adapter.setSection(section, new ImmutableSectionedListSection<BaseToken>(
          expandable.getLabel(), ImmutableList.<BaseToken>copyOf(expandable.getAllItems())));
    }
  }
}
