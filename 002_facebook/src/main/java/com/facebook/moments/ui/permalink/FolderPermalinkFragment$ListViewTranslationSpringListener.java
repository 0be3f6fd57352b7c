/*
 * Drives the list's top padding and the add-photos button from one spring, so the list slides and
 * the button hides or shows together.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringUtil;

class FolderPermalinkFragment$ListViewTranslationSpringListener extends SimpleSpringListener {
  final FolderPermalinkFragment fragment;
  private int basePaddingTop;

  FolderPermalinkFragment$ListViewTranslationSpringListener(FolderPermalinkFragment folderPermalinkFragment, byte b) {
    this(folderPermalinkFragment);
  }

  private FolderPermalinkFragment$ListViewTranslationSpringListener(FolderPermalinkFragment folderPermalinkFragment) {
    this.fragment = folderPermalinkFragment;
    // The starting padding is captured once at construction. The listener must therefore be
    // created after listView exists, and the spring value always counts from this base.
    this.basePaddingTop = folderPermalinkFragment.listView.getPaddingTop();
  }

  @Override
  public void onSpringUpdate(Spring spring) {
    float value = (float) spring.getCurrentValue();
    // The spring value is added to the base top padding and rounded. For example, a base of 40 and
    // a value of 12.6 give a padding of 53.
    this.fragment.listView.setPadding(this.fragment.listView.getPaddingLeft(), Math.round(((float) this.basePaddingTop) + value), this.fragment.listView.getPaddingRight(), this.fragment.listView.getPaddingBottom());
    // The spring value is mapped from the range between shownTranslation and hiddenTranslation
    // onto 0 through fabHideDistance, so the button moves along with the list.
    this.fragment.addPhotosButton.setTranslationY((float) SpringUtil.mapValueFromRangeToRange((double) value, this.fragment.shownTranslation, this.fragment.hiddenTranslation, 0, this.fragment.fabHideDistance));
  }
}
