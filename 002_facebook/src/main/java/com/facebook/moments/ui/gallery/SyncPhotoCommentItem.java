package com.facebook.moments.ui.gallery;

import com.facebook.moments.model.xplat.generated.SyncXPlatMessage;

/**
 * Represents an item in a SyncPhotoCommentListAdapter.
 * Used to figure different types of views that the list contains.
 */
public class SyncPhotoCommentItem {
  /**
   * The view type decides which row view the adapter builds. The message is the one that row
   * belongs to, including spacer and date rows.
   */
  private SyncPhotoCommentViewType viewType;
  private SyncXPlatMessage message;

  public SyncPhotoCommentItem(SyncPhotoCommentViewType viewType, SyncXPlatMessage message) {
    this.viewType = viewType;
    this.message = message;
  }

  public final SyncPhotoCommentViewType getViewType() {
    return this.viewType;
  }

  public final SyncXPlatMessage getMessage() {
    return this.message;
  }
}
