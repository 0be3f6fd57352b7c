/*
 * Wraps the base list adapter so that every row view it hands out reflects the fragment's current
 * selectable flag. This covers both newly inflated rows and recycled ones.
 */
package com.facebook.moments.ui.allphotos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.moments.ui.listview.SyncListViewAdapter;
import com.facebook.moments.ui.listview.SyncPhotoRowView;

class SyncAllPhotosFragment$AllPhotosListViewAdapter extends SyncListViewAdapter {
    final SyncAllPhotosFragment fragment;

    public SyncAllPhotosFragment$AllPhotosListViewAdapter(SyncAllPhotosFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Non-photo rows are returned untouched. Photo rows get the flag reapplied on every bind,
        // so a reused convertView created under an older flag value still shows the current one.
        if (view instanceof SyncPhotoRowView) {
            ((SyncPhotoRowView) view).setIsSelectable(this.fragment.selectable);
        }
        return view;
    }
}
