package com.facebook.moments.ui.gallery;

import com.facebook.moments.model.xplat.generated.SyncXPlatMessage;

/**
 * A row of the photo comment list that shows something of one message.
 */
public interface BasePhotoCommentView {
  void bindMessage(SyncXPlatMessage message);
}
