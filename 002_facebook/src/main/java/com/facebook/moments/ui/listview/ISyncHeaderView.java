package com.facebook.moments.ui.listview;

import com.facebook.moments.model.SyncPhotoGroup;

import javax.annotation.Nullable;

/** A list header view that titles one group of photos. */
public interface ISyncHeaderView {
  /**
   * photoGroup may be null, so implementations must accept it.
   */
  void bindPhotoGroup(@Nullable SyncPhotoGroup photoGroup);
}
