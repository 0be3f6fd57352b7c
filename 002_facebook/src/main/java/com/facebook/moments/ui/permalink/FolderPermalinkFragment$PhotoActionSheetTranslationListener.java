/*
 * Keeps the list's bottom padding at least as tall as the visible part of the photo action sheet,
 * while keeping the other three paddings.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.ui.bottomsheet.PhotoActionSheet$TranslationListener;

class FolderPermalinkFragment$PhotoActionSheetTranslationListener implements PhotoActionSheet$TranslationListener {
    final FolderPermalinkFragment fragment;
    private int bottomPadding;

    public FolderPermalinkFragment$PhotoActionSheetTranslationListener(FolderPermalinkFragment this$0) {
        this.fragment = this$0;
        // Captured once, so the original padding is the lower bound. A hidden sheet restores it,
        // and a sheet whose visible height is 120.4 px gives a padding of round(120.4) = 120.
        this.bottomPadding = this$0.listView.getPaddingBottom();
    }

    @Override
    public final void onTranslationChanged() {
        fragment.listView.setPadding(fragment.listView.getPaddingLeft(), fragment.listView.getPaddingTop(), fragment.listView.getPaddingRight(), Math.round(Math.max(this.bottomPadding, fragment.photoActionSheet.getVisibleHeight())));
    }
}
