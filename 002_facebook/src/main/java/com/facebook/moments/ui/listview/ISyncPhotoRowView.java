package com.facebook.moments.ui.listview;

import javax.annotation.Nullable;

/** A list row view that shows one {@link SyncPhotoRow} of photos. */
public interface ISyncPhotoRowView {
  /**
   * row may be null, so implementations must accept it.
   */
  void bindRow(@Nullable SyncPhotoRow row);
}
