/*
 * Hides the soft keyboard whenever the dialog is dismissed, by confirm, cancel or any other route,
 * so the keyboard does not stay over the fragment.
 */
package com.facebook.moments.ui.permalink;

import android.content.DialogInterface;

import com.facebook.moments.common.KeyboardUtil;

class FolderPermalinkFragment$23 implements DialogInterface.OnDismissListener {
    final FolderPermalinkFragment fragment;

    FolderPermalinkFragment$23(FolderPermalinkFragment folderPermalinkFragment) {
        this.fragment = folderPermalinkFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        KeyboardUtil.hideKeyboard(this.fragment.getContext(), this.fragment.getView());
    }
}
