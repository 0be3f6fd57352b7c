/*
 * Callback for a header tap. It receives the header's group, which may be null.
 */
package com.facebook.moments.ui.listview;

import com.facebook.moments.model.SyncPhotoGroup;

import javax.annotation.Nullable;

public interface SyncSelectablePhotosListHeaderView$ActionListener {
    void onAction(@Nullable SyncPhotoGroup photoGroup);
}
