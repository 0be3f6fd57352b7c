/*
 * Handles a tap on a selectable header. It toggles the header's group in the selection controller,
 * then reports the tap to the action listener; each step is skipped when its target is unset.
 */
package com.facebook.moments.ui.listview;

import android.view.View;

class SyncSelectablePhotosListHeaderView$HeaderOnClickListener implements View.OnClickListener {
    final SyncSelectablePhotosListHeaderView headerView;
    /**
     * Private, so the byte overload below is the only way for the package to build this listener.
     */
    private SyncSelectablePhotosListHeaderView$HeaderOnClickListener(
        SyncSelectablePhotosListHeaderView headerView) {
        this.headerView = headerView;
    }

    SyncSelectablePhotosListHeaderView$HeaderOnClickListener(
        SyncSelectablePhotosListHeaderView headerView, byte unused) {
        this(headerView);
    }

    @Override
    public void onClick(View view) {
        if (headerView.selectionController != null) {
            headerView.selectionController.toggleSelected(headerView.photoGroup);
        }

        if (headerView.actionListener != null) {
            headerView.actionListener.onAction(headerView.photoGroup);
        }
    }
}
