/*
 * A list header that shows a photo group with an optional checkmark and reacts to taps and
 * selection changes. Construction inflates the layout, finds the checkmark and title container,
 * passes the container to subclasses through onTitleContainerReady, and installs the click
 * listener. bindPhotoGroup, setIsSelectable and the selection listener all end in setIsSelected,
 * which only changes the checkmark's selected state. The selectable flag decides whether the
 * checkmark is shown.
 */
package com.facebook.moments.ui.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.facebook.R;
import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.ui.base.SelectionController;
import com.facebook.moments.ui.base.SimpleSelectionController;
import com.facebook.widget.CustomViewGroup;

import javax.annotation.Nullable;

public class SyncSelectablePhotosListHeaderView extends CustomViewGroup implements ISyncHeaderView {
    protected ImageButton checkmark;

    @Nullable
    protected SyncPhotoGroup photoGroup;
    private boolean selectable;

    @Nullable
    SimpleSelectionController<SyncPhotoGroup> selectionController;
    @Nullable
    SyncSelectablePhotosListHeaderView$ActionListener actionListener;

    private ViewGroup titleContainer;
    private SelectionController.Listener<SyncPhotoGroup> selectionListener;

    public SyncSelectablePhotosListHeaderView(Context context) {
        super(context);
        // initView runs inside the constructor, so a subclass override runs before that subclass's
        // own field initializers.
        initView();
    }

    protected void initView() {
        setContentView(R.layout.sync_selectable_photo_list_header_view);

        checkmark = (ImageButton) getView(R.id.checkmark);
        titleContainer = (ViewGroup) getView(R.id.customized_title_container);
        onTitleContainerReady(titleContainer);

        setOnClickListener(new SyncSelectablePhotosListHeaderView$HeaderOnClickListener(this, (byte) 0));
    }

    /**
     * Hook for subclasses to add their own title views; the default does nothing.
     */
    public void onTitleContainerReady(ViewGroup titleContainer) {
    }

    @Override
    public void bindPhotoGroup(@Nullable SyncPhotoGroup photoGroup) {
        this.photoGroup = photoGroup;
        // Unlike updateSelectedState, this ignores the selectable flag, so a hidden checkmark can
        // still be marked selected.
        if (selectionController != null) {
            setIsSelected(selectionController.isSelected(this.photoGroup));
        }
    }

    public void setIsSelectable(boolean selectable) {
        this.selectable = selectable;

        updateCheckmark();
        updateSelectedState();
    }

    public void setActionListener(SyncSelectablePhotosListHeaderView$ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setSelectionController(
            SimpleSelectionController<SyncPhotoGroup> controller) {
        // Removes the listener from the previous controller before switching, so only the current
        // controller updates this view.
        unregisterSelectionListener();

        this.selectionController = controller;

        registerSelectionListener();
    }

    private void updateCheckmark() {
        if (selectable) {
            checkmark.setVisibility(View.VISIBLE);
        } else {
            checkmark.setVisibility(View.GONE);
        }
    }

    private void updateSelectedState() {
        // A header that is not selectable always shows as unselected, for example after
        // setIsSelectable(false).
        if (selectable && selectionController != null) {
            setIsSelected(selectionController.isSelected(photoGroup));
        } else {
            setIsSelected(false);
        }
    }
    private void registerSelectionListener(){
        if (selectionController != null) {
            // Created once and reused, so the same listener object is removed and added again
            // across controller changes.
            if (selectionListener == null) {
                selectionListener =
                        new SyncSelectablePhotosListHeaderView$PhotoListHeaderSelectionListener(this, (byte) 0);
            }
            selectionController.addListener(selectionListener);
        }
    }

    private void unregisterSelectionListener(){
        if (selectionController != null) {
            selectionController.removeListener(selectionListener);
        }
    }

    final void setIsSelected(boolean selected) {
        checkmark.setSelected(selected);
    }
}
