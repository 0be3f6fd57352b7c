/*
 * Handles the normal title-bar buttons. After hiding the keyboard, id 1 enters selection mode and
 * logs that under the mode's logging name, and id 2 opens the overflow popup menu; other ids only
 * hide the keyboard.
 */
package com.facebook.moments.ui.permalink;

import android.view.View;

import com.facebook.moments.common.KeyboardUtil;
import com.facebook.moments.ui.titlebar.TitleBarButton;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

class FolderPermalinkFragment$6 extends FbTitleBar.OnToolbarButtonListener {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$6(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public void onButtonClicked(View view, TitleBarButtonSpec titleBarButtonSpec) {
        KeyboardUtil.hideKeyboard(this.fragment.getContext(), this.fragment.getView());
        if (titleBarButtonSpec.getId() == 1) {
            this.fragment.setSelectionMode(true);
            // The false flag is passed the same way for every entry made through this button.
            this.fragment.loggingUtil.logEnterSelectionMode(FolderPermalinkFragment.getModeLoggingName(this.fragment.mode), false);
        } else if (titleBarButtonSpec.getId() == 2) {
            View anchorView;
            // Views that are not a TitleBarButton give a null anchor, while the clicked view is
            // still passed along.
            if (view instanceof TitleBarButton) {
                anchorView = ((TitleBarButton) view).getAnchorView();
            } else {
                anchorView = null;
            }
            this.fragment.showPopupMenu(anchorView, view);
            // Items are updated and the click listener attached before show() is called, so the
            // menu opens in its final state.
            this.fragment.updateMenuItems();
            this.fragment.popupMenu.setOnMenuItemClickListener(new FolderPermalinkFragment$PermalinkMenuItemClickListener(this.fragment, (byte) 0));
            this.fragment.popupMenu.show();
        }
    }
}
