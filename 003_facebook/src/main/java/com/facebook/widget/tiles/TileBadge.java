package com.facebook.widget.tiles;

/**
 * The badge drawn in the corner of a user's tile: none, or the app the user is on.
 */
public enum TileBadge {
  /**
   * NONE means no badge is drawn in the tile's corner.
   */
  NONE,
  FACEBOOK,
  MESSENGER
}
