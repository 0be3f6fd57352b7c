/*
 * Builds the photo row views the adapter asks for, each holding three thumbnails. Every row is
 * configured from the fragment's selectable flag, action listener and selection controller, so
 * those fields must be set before the first row is created.
 */
package com.facebook.moments.ui.allphotos;

import android.content.Context;
import android.view.View;

import com.facebook.moments.ui.listview.SyncPhotoRowView;
import com.facebook.moments.ui.listview.SyncRowViewFactory;

class SyncAllPhotosFragment$RowViewFactoryImpl implements SyncRowViewFactory {
    final SyncAllPhotosFragment fragment;

    private SyncAllPhotosFragment$RowViewFactoryImpl(SyncAllPhotosFragment fragment) {
        this.fragment = fragment;
    }

    SyncAllPhotosFragment$RowViewFactoryImpl(SyncAllPhotosFragment fragment, byte b) {
        this(fragment);
    }

    @Override
    public final View createHeaderView(final Context context) {
        // Asking for a header row always throws. The fragment's top spacer is added straight to
        // the list view rather than coming from the adapter.
        throw new IllegalStateException("No header row is available in all photos list view");
    }

    @Override
    public final View createPhotoRowView(final Context context) {
        SyncPhotoRowView rowView = new SyncPhotoRowView(context);
        rowView.createPhotoViews(3);
        rowView.setIsSelectable(this.fragment.selectable);
        rowView.setActionListener(this.fragment.actionListener);
        rowView.setSelectionController(this.fragment.selectionController);
        return rowView;
    }
}
