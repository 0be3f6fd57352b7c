/*
 * Keeps one header's checkmark in step with its selection controller. When a selection change
 * includes the header's group, the listener reads again whether that group is selected and updates
 * the checkmark.
 */
package com.facebook.moments.ui.listview;

import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.ui.base.SelectionController;

import java.util.Set;

class SyncSelectablePhotosListHeaderView$PhotoListHeaderSelectionListener
implements SelectionController.Listener<SyncPhotoGroup> {
    final SyncSelectablePhotosListHeaderView headerView;
    private SyncSelectablePhotosListHeaderView$PhotoListHeaderSelectionListener(
            SyncSelectablePhotosListHeaderView headerView) {
        this.headerView = headerView;
    }

    SyncSelectablePhotosListHeaderView$PhotoListHeaderSelectionListener(
            SyncSelectablePhotosListHeaderView headerView, byte unused) {
        this(headerView);
    }

    @Override
    public final void onSelectionChanged(Set<SyncPhotoGroup> set, int index, int mod) {
        // Changes that do not include this group are ignored; the index and mod arguments are not
        // read.
        if (set.contains(headerView.photoGroup)) {
            headerView.setIsSelected(headerView.selectionController.isSelected(headerView.photoGroup));
        }
    }
}
