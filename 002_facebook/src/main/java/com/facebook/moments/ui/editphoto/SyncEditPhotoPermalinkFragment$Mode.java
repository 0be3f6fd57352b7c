package com.facebook.moments.ui.editphoto;

/**
 * Whether the user may change the audience of the suggestion being edited.
 */
public enum SyncEditPhotoPermalinkFragment$Mode {
  /**
   * Stored in arguments by ordinal, so keep this order stable.
   */
  ALLOW_EDIT_AUDIENCE,
  /**
   * A new mode goes after this one, so stored ordinals keep their meaning.
   */
  DO_NOT_ALLOW_EDIT_AUDIENCE
}
