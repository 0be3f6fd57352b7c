/*
 * A photo row view whose gap between photos comes from the suggestion-row dimension resource, in
 * whole pixels.
 */
package com.facebook.moments.ui.listview;

import android.content.Context;

import com.facebook.R;

public class SuggestionPhotoRowView extends SyncPhotoRowView {
    public SuggestionPhotoRowView(Context context) {
        super(context);
    }

    @Override
    protected int getPhotoSpacing() {
        return getResources().getDimensionPixelSize(R.dimen.sync_suggestion_photo_row_spacing);
    }
}
