/*
 * Waits for the container's first layout with a non-zero width and records that width. It then
 * unregisters itself, so it acts only once, and rebuilds the avatars if the adapter already holds
 * users.
 */
package com.facebook.moments.ui.permalink;

import android.view.ViewTreeObserver;

import com.facebook.moments.common.ViewUtils;

class AvatarContainer$1 implements ViewTreeObserver.OnGlobalLayoutListener {
  final AvatarContainer container;

  AvatarContainer$1(AvatarContainer avatarContainer) {
    container = avatarContainer;
  }

  @Override
  public void onGlobalLayout() {
    if (container.getWidth() == 0) return;
    container.width = container.getWidth();
    ViewUtils.removeOnGlobalLayoutListener(container, this);
    if (container.adapter.getCount() > 0)
      container.refreshAvatars();
  }
}
