package com.facebook.widget.tokenizedtypeahead.ui.listview;

import android.widget.Filter;

/**
 * The platform filter of a typeahead's drop down: it hands the typed text to the adapter's own
 * filter, which filters the sections off the UI thread.
 */
class TypeaheadAdapter$2 extends Filter {
  final TypeaheadAdapter adapter;

  TypeaheadAdapter$2(TypeaheadAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  protected FilterResults performFiltering(CharSequence constraint) {
    // Returns empty results. The real filtering starts in publishResults, which the platform
    // filter runs on the UI thread.
    return new FilterResults();
  }

  @Override
  protected void publishResults(CharSequence constraint, FilterResults results) {
    adapter.getCustomFilter().filter(constraint);
  }
}
