/*
 * Slides the avatar container by the spring value and moves the add-photos button along a matching
 * offset. Both views become visible when a spring heading to the shown position activates, and
 * they are set to gone once the spring rests at the hidden position. This keeps hidden views out
 * of layout and touch handling.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringUtil;

class FolderPermalinkFragment$MemberContainerTranslationSpringListener extends SimpleSpringListener {
  final FolderPermalinkFragment fragment;

  FolderPermalinkFragment$MemberContainerTranslationSpringListener(FolderPermalinkFragment folderPermalinkFragment, byte b) {
    this(folderPermalinkFragment);
  }

  private FolderPermalinkFragment$MemberContainerTranslationSpringListener(FolderPermalinkFragment folderPermalinkFragment) {
    this.fragment = folderPermalinkFragment;
  }

  @Override
  public void onSpringUpdate(Spring spring) {
    float value = (float) spring.getCurrentValue();
    this.fragment.avatarContainer.setTranslationY(value);
    // The button offset is mapped from the range between shownTranslation and hiddenTranslation
    // onto 0 through fabHideDistance. A value halfway to hidden puts the button at half of
    // fabHideDistance.
    this.fragment.addPhotosButton.setTranslationY((float) SpringUtil.mapValueFromRangeToRange((double) value, this.fragment.shownTranslation, this.fragment.hiddenTranslation, 0, this.fragment.fabHideDistance));
  }

  @Override
  public void onSpringAtRest(Spring spring) {
    // This is an exact double comparison, so the views are only set to gone when the spring lands
    // exactly on hiddenTranslation.
    if (spring.getCurrentValue() == this.fragment.hiddenTranslation) {
      // 8 is View.GONE.
      this.fragment.avatarContainer.setVisibility(8);
      this.fragment.addPhotosButton.setVisibility(8);
    }
  }

  public void onSpringActivate(Spring spring) {
    if (spring.getEndValue() == this.fragment.shownTranslation) {
      // 0 is View.VISIBLE. The views are shown when the spring starts, so they are visible while
      // they slide in.
      this.fragment.avatarContainer.setVisibility(0);
      this.fragment.addPhotosButton.setVisibility(0);
    }
  }
}
