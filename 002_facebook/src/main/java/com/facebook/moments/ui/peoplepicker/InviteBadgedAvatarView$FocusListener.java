package com.facebook.moments.ui.peoplepicker;

import android.view.View;

/**
 * Shows the delete tooltip while the avatar has focus, and hides it when the focus moves on.
 */
class InviteBadgedAvatarView$FocusListener implements View.OnFocusChangeListener {
  final InviteBadgedAvatarView owner;

  private InviteBadgedAvatarView$FocusListener(InviteBadgedAvatarView view) {
    owner = view;
  }

  /**
   * The byte argument is never read; it only gives this constructor its own signature.
   */
  InviteBadgedAvatarView$FocusListener(InviteBadgedAvatarView view, byte marker) {
    this(view);
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // With no popup controller, focus changes are ignored.
    if (owner.popupController == null) {
      return;
    }
    if (hasFocus) {
      owner.popupController.show();
    } else {
      owner.popupController.dismiss();
    }
  }
}
