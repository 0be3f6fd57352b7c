/*
 * Reacts to list scrolling. It dismisses the suggestion NUX when a touch scroll begins, and it
 * shows or hides the member container based on scroll direction. It also refreshes the affordance
 * pill. It tracks the first visible position between calls to tell the direction.
 */
package com.facebook.moments.ui.permalink;

import android.widget.AbsListView;

class FolderPermalinkFragment$PermalinkOnScrollListener implements AbsListView.OnScrollListener {
  final FolderPermalinkFragment fragment;
  private int lastFirstVisibleItem;

  private FolderPermalinkFragment$PermalinkOnScrollListener(FolderPermalinkFragment folderPermalinkFragment) {
    this.fragment = folderPermalinkFragment;
    this.lastFirstVisibleItem = 0;
  }

  FolderPermalinkFragment$PermalinkOnScrollListener(FolderPermalinkFragment folderPermalinkFragment, byte b) {
    this(folderPermalinkFragment);
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // 1 is SCROLL_STATE_TOUCH_SCROLL, so the NUX is dismissed only when the user starts dragging.
    if (scrollState == 1) {
      this.fragment.dismissSuggestionNux();
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Nothing happens while the list spring is moving, and lastFirstVisibleItem is not updated
    // then either. The next change after the spring settles is compared against the last position
    // recorded before it.
    if (this.fragment.listViewSpring.isAtRest() && this.lastFirstVisibleItem != firstVisibleItem) {
      // Hide the member container when scrolling down, show it when scrolling up or back at the top.
      if (this.fragment.mode == FolderPermalinkFragment$Mode.NORMAL_FOLDER && !this.fragment.selectionMode && this.fragment.listView.getChildCount() > 0) {
        // Example: going from 3 to 5 hides the container, and going from 5 to 2 shows it. Reaching
        // 0 with the first child's top at 0 or below it also shows it.
        if (firstVisibleItem >= this.lastFirstVisibleItem && (firstVisibleItem != 0 || this.fragment.listView.getChildAt(0).getTop() < 0)) {
          if (firstVisibleItem > this.lastFirstVisibleItem) {
            this.fragment.animateMemberContainer(false);
          }
        } else {
          this.fragment.animateMemberContainer(true);
        }
      }
      if (this.fragment.showsAffordancePill()) {
        this.fragment.updateAffordancePill();
      }
      this.lastFirstVisibleItem = firstVisibleItem;
    }
  }
}
