/*
 * Click listener that forwards a click to the owning avatar view by calling onDelete on its
 * current delete listener.
 */
package com.facebook.moments.ui.peoplepicker;

import android.view.View;

class InviteBadgedAvatarView$2 implements View.OnClickListener {
  final InviteBadgedAvatarView owner;

  InviteBadgedAvatarView$2(InviteBadgedAvatarView view) {
    owner = view;
  }

  @Override
  public void onClick(View view) {
    owner.deleteListener.onDelete();
  }
}
