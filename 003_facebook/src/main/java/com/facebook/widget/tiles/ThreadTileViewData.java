package com.facebook.widget.tiles;

import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;

/**
 * Describes the domain object that backs
 * the {@link com.facebook.widget.tiles.ThreadTileView}.
 */
public interface ThreadTileViewData {

  /**
   * Gets the number of tiles.
   */
  int getNumTiles();

  /**
   * Should this thread's tile show the cover picture?
   */
  boolean isThreadCoverPicture();

  /**
   * @return a list of users whose pictures should be displayed in the thread
   *         tile.
   */
  ImmutableList<UserKey> getUsersForTiles();

  /**
   * Returns the FetchImageParams to use for the given participant index.
   *
   * @return the FetchImageParams to use
   */
  FetchImageParams getImageParamsForTile(int index, int diskCacheId, int font);

  /**
   * Returns the badge to draw on the tile.
   */
  TileBadge getTileBadge();

  /**
   * Returns the id for logging.
   */
  String getLogId();
}
