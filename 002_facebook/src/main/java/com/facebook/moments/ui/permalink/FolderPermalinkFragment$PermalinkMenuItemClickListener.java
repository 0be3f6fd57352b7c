/*
 * Routes the permalink popup-menu choices to fragment actions: edit the title, leave, delete, or
 * toggle the sort order. Leave and delete open the same dialog with different title and button
 * strings.
 */
package com.facebook.moments.ui.permalink;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.facebook.R;

class FolderPermalinkFragment$PermalinkMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
  final FolderPermalinkFragment fragment;

  private FolderPermalinkFragment$PermalinkMenuItemClickListener(FolderPermalinkFragment folderPermalinkFragment) {
    this.fragment = folderPermalinkFragment;
  }

  FolderPermalinkFragment$PermalinkMenuItemClickListener(FolderPermalinkFragment folderPermalinkFragment, byte b) {
    this(folderPermalinkFragment);
  }

  public final boolean onMenuItemClick(MenuItem menuItem) {
    int itemId = menuItem.getItemId();
    if (itemId == R.id.edit_title) {
      this.fragment.showTitleEditorDialog();
    } else if (itemId == R.id.leave_folder) {
      this.fragment.showLeaveDialog(R.string.folder_permalink_dialog_leave_moment_title, R.string.folder_permalink_dialog_leave_moment_button);
    } else if (itemId == R.id.delete_folder) {
      this.fragment.showLeaveDialog(R.string.folder_permalink_dialog_delete_moment_title, R.string.folder_permalink_dialog_delete_moment_button);
    } else if (itemId == R.id.sort) {
      this.fragment.toggleSortOrder();
    } else {
      // Returning false for unknown ids lets the menu handle them elsewhere. Returning true marks
      // the four known ids as consumed.
      return false;
    }
    return true;
  }
}
