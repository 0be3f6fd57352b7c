package com.facebook.moments.ui.peoplepicker;

import android.view.View;

/**
 * A tap focuses the avatar, which shows its delete tooltip.
 */
class InviteBadgedAvatarView$1 implements View.OnClickListener {
  final InviteBadgedAvatarView owner;

  InviteBadgedAvatarView$1(InviteBadgedAvatarView view) {
    owner = view;
  }

  @Override
  public void onClick(View view) {
    // Only moves focus here; the tooltip follows from the resulting focus change.
    owner.requestFocus();
  }
}
