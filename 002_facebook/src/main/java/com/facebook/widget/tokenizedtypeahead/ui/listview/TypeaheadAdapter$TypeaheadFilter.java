/*
 * Runs the typeahead search behind TypeaheadAdapter: performFiltering builds a filtered copy of
 * the adapter's initial sections for a query, and publishResults installs that copy as the
 * displayed sections and refreshes the list. The filter reads and writes the adapter's fields
 * directly, so the adapter's init must have set mMatcher before a non-empty query arrives. Section
 * labels and order are kept and only items are dropped.
 */
package com.facebook.widget.tokenizedtypeahead.ui.listview;

import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.common.util.StringUtil;
import com.facebook.widget.filter.AbstractCustomFilter;
import com.facebook.widget.filter.CustomFilter;
import com.facebook.widget.listview.ExpandableSectionedListSection;
import com.facebook.widget.listview.ImmutableSectionedListSection;
import com.facebook.widget.listview.SectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

class TypeaheadAdapter$TypeaheadFilter extends AbstractCustomFilter {
  final TypeaheadAdapter mAdapter;

  public TypeaheadAdapter$TypeaheadFilter(
      TypeaheadAdapter typeaheadAdapter, FbHandlerThreadFactory fbHandlerThreadFactory) {
    super(fbHandlerThreadFactory);
    mAdapter = typeaheadAdapter;
  }

  @Override
  protected CustomFilter.FilterResults performFiltering(CharSequence constraint) {
    CustomFilter.FilterResults results = new CustomFilter.FilterResults();
    // The count is the number of sections, not matched items, because a section with no matches
    // still stays in the result.
    results.count = mAdapter.mInitialSections.size();

    if (StringUtil.isEmpty(constraint)) {
      results.values = mAdapter.mInitialSections;
      return results;
    }

    // The matcher is prepared with the query once, before any item is tested against it.
    mAdapter.mMatcher.initOnNonUIThread(constraint.toString());
    List<SectionedListSection<? extends BaseToken>> filteredSections =
        Lists.newArrayList();

    for (SectionedListSection<? extends BaseToken> section : mAdapter.mInitialSections) {
      ImmutableList.Builder<BaseToken> builder = ImmutableList.builder();

      // Expandable sections are searched through getAllItems instead of getItems, and each result
      // section is an immutable section holding only the matching items.
      List<? extends BaseToken> items = (section instanceof ExpandableSectionedListSection)
          ? ((ExpandableSectionedListSection<? extends BaseToken>) section).getAllItems()
          : section.getItems();

      for (BaseToken item : items) {
        if (mAdapter.mMatcher.matches(item)) {
          builder.add(item);
        }
      }

      filteredSections.add(new ImmutableSectionedListSection<BaseToken>(
          section.getLabel(),
          builder.build()));
    }

    // Set the values of the filter results
    results.values = filteredSections;

    return results;
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void publishResults(CharSequence constraint, CustomFilter.FilterResults results) {
    if (results.values != null) {
      mAdapter.mSections = ((List<SectionedListSection<? extends BaseToken>>) results.values);
    } else {
      // Null values fall back to the unfiltered sections.
      mAdapter.mSections = mAdapter.mInitialSections;
    }

    mAdapter.notifyDataSetChanged();
  }
}
