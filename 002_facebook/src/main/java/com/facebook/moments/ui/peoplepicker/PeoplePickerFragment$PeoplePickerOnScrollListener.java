/*
 * Scroll listener for the people list that hides the keyboard when scrolling starts and slides the
 * options bar along with the list's spacer header.
 */
package com.facebook.moments.ui.peoplepicker;

import android.view.View;
import android.widget.AbsListView;

import com.facebook.moments.ui.syncpicker.SyncPickerOnScrollCallback;
import com.facebook.moments.ui.syncpicker.SyncPickerOnScrollListener;

class PeoplePickerFragment$PeoplePickerOnScrollListener extends SyncPickerOnScrollListener {
  final PeoplePickerFragment fragment;

  public PeoplePickerFragment$PeoplePickerOnScrollListener(PeoplePickerFragment fragment, SyncPickerOnScrollCallback callback) {
    super(callback, "PeoplePicker");
    this.fragment = fragment;
  }

  @Override
  public final boolean isAtTop(AbsListView view) {
    View first = view.getChildAt(0);
    return !(first instanceof PeoplePickerPeopleRowView)
        && !(first instanceof PeoplePickerPeopleListSectionHeaderView);
  }

	@Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    super.onScrollStateChanged(view, scrollState);
    // Any scroll state change while the search field has focus drops that focus and hides the
    // keyboard through the UI handler.
    if (fragment.searchEditText.hasFocus()) {
      fragment.searchEditText.clearFocus();
      fragment.uiHandler.sendEmptyMessage(PeoplePickerFragment.MESSAGE_HIDE_KEYBOARD);
    }
  }

	@Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // In invite mode, or without a scroll callback, both the parent's handling and the bar
    // translation are skipped.
    if (fragment.mode == PeoplePickerFragment$Mode.INVITE_PEOPLE) {
      return;
    }
    if (fragment.scrollCallback == null) {
      return;
    }
    super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    if (!isAtTop(view)) {
      fragment.optionsBarContainer.setTranslationY(0.0F);
      return;
    }
    View topChild = view.getChildAt(0);
    int topY = topChild == null ? 0 : topChild.getTop();
    // The bar follows the spacer's top shifted by offset, clamped at 0. Example: offset 100 and
    // top -30 give 70; top -150 gives 0.
    if (fragment.offset + topY < 0) {
      fragment.optionsBarContainer.setTranslationY(0.0F);
    } else {
      fragment.optionsBarContainer.setTranslationY(topY + fragment.offset);
    }
  }
}
