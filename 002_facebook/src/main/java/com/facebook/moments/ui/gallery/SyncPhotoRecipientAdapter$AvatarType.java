package com.facebook.moments.ui.gallery;

/**
 * How a recipient's avatar is drawn: with a favourite badge, plain (joined) or faded (invited).
 */
public enum SyncPhotoRecipientAdapter$AvatarType {
  /**
   * Listed in the order the recipient list puts its groups.
   */
  FAVORITED,
  JOINED,
  INVITED
}
