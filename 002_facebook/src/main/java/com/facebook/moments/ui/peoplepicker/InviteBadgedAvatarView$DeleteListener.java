package com.facebook.moments.ui.peoplepicker;

/**
 * Told when the user deletes the avatar's person from the tooltip.
 */
public interface InviteBadgedAvatarView$DeleteListener {
  /**
   * Takes no arguments, so each listener must know which person its avatar stands for.
   */
  void onDelete();
}
