/*
 * Forwards search field events to the fragment: submitting drops focus, and each text change
 * reruns the list filter.
 */
package com.facebook.moments.ui.facepicker;

import android.widget.SearchView;

class QueryTextListener implements SearchView.OnQueryTextListener {
    private SyncFacePickerFragment fragment;

    QueryTextListener(SyncFacePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Drop focus from the search field
        this.fragment.clearSearchFocus();
        // Returning false tells the search widget that the listener has not fully handled the
        // event.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        this.fragment.onSearchTextChanged();
        return false;
    }
}
