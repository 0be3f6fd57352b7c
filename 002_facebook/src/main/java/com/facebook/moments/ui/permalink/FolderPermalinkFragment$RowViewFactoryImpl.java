/*
 * Creates the row views the permalink list shows. Photo rows are wired to the fragment's action
 * listener and selection controller, and header rows are never selectable.
 */
package com.facebook.moments.ui.permalink;

import android.content.Context;
import android.view.View;

import com.facebook.moments.ui.listview.SyncPhotoRowView;
import com.facebook.moments.ui.listview.SyncRowViewFactory;

class FolderPermalinkFragment$RowViewFactoryImpl implements SyncRowViewFactory {
    final FolderPermalinkFragment fragment;

    private FolderPermalinkFragment$RowViewFactoryImpl(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    FolderPermalinkFragment$RowViewFactoryImpl(FolderPermalinkFragment folderPermalinkFragment, byte b) {
        this(folderPermalinkFragment);
    }

    @Override
    public final View createPhotoRowView(Context context) {
        SyncPhotoRowView folderPermalinkPhotoRowView = new FolderPermalinkPhotoRowView(context);
        folderPermalinkPhotoRowView.createPhotoViews(3);
        // Selectability is read from selectionMode when the view is created, so views created
        // later follow the current mode. This factory does not update views that already exist.
        folderPermalinkPhotoRowView.setIsSelectable(fragment.selectionMode);
        folderPermalinkPhotoRowView.setActionListener(fragment.photoActionListener);
        folderPermalinkPhotoRowView.setSelectionController(fragment.selectionController);
        return folderPermalinkPhotoRowView;
    }

    @Override
    public final View createHeaderView(Context context) {
        FolderPermalinkHeaderRowView folderPermalinkHeaderRowView = new FolderPermalinkHeaderRowView(context);
        // Headers stay non-selectable whatever the selection mode is.
        folderPermalinkHeaderRowView.setIsSelectable(false);
        return folderPermalinkHeaderRowView;
    }
}
