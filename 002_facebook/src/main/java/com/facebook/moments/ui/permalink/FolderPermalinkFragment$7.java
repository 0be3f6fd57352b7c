/*
 * One-shot layout listener: on the first global layout it expands the photo action sheet, then
 * removes itself from the title bar's observer, so later layouts do nothing.
 */
package com.facebook.moments.ui.permalink;

import android.view.ViewTreeObserver;

import com.facebook.moments.common.ViewUtils;

class FolderPermalinkFragment$7 implements ViewTreeObserver.OnGlobalLayoutListener {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$7(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public void onGlobalLayout() {
        this.fragment.expandPhotoActionSheet();
        ViewUtils.removeOnGlobalLayoutListener(this.fragment.titleBar, this);
    }
}
