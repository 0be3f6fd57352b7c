/*
 * A photo row view whose cells are plain thumbnail views, created by the base class through
 * createPhotoView. The two setters pass a selection controller or a selectable flag to each
 * thumbnail the row holds.
 */
package com.facebook.moments.ui.listview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.moments.ui.base.SelectionController;
import com.facebook.moments.ui.base.SyncBasePhotoRowView;
import com.facebook.moments.ui.base.SyncPhotoThumbnailView;

public class SyncPhotoRowView extends SyncBasePhotoRowView<SyncPhotoThumbnailView> {
    public SyncPhotoRowView(Context context) {
        super(context);
    }

    public SyncPhotoRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncPhotoRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final SyncPhotoThumbnailView createPhotoView() {
        return createThumbnailView();
    }

    private SyncPhotoThumbnailView createThumbnailView() {
        return new SyncPhotoThumbnailView(getContext());
    }

    public void setSelectionController(SelectionController controller) {
        // Reaches only the thumbnails that are in photoViews when this is called.
        for (SyncPhotoThumbnailView photoView : photoViews) {
            photoView.setSelectionController(controller);
        }
    }

    public void setIsSelectable(boolean selectable) {
        for (SyncPhotoThumbnailView photoView : photoViews) {
            photoView.setIsSelectable(selectable);
        }
    }
}
