/*
 * Shows the first name of a comment's sender in a one-line view that is inflated once, at
 * construction. Each bindMessage call replaces the text, so the same view can be bound again.
 */
package com.facebook.moments.ui.gallery;

import android.content.Context;

import com.facebook.R;
import com.facebook.moments.model.xplat.generated.SyncXPlatMessage;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomViewGroup;

/**
 * Displays the name of the sender above a run of their photo comments.
 */
public class SyncPhotoCommentNameView extends CustomViewGroup implements BasePhotoCommentView {

  private FbTextView userNameText;

  public SyncPhotoCommentNameView(Context context) {
    super(context);
    setContentView(R.layout.sync_photo_comment_name_view);
    userNameText = (FbTextView) getView(R.id.user_name_text);
  }

  @Override
  public final void bindMessage(SyncXPlatMessage message) {
    SyncXPlatUser sender = message.getSender();
    // A message with no sender gets an empty name, which clears any name a previous bind left in
    // the reused view.
    userNameText.setText(sender == null ? "" : sender.getFirstName());
  }
}
