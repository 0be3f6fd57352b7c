/*
 * Draws one comment from another user. The constructor inflates the layout and looks up the avatar
 * and text views once. bindMessage fills them from a message: emoji in the text become spans sized
 * to the text, and the avatar shows the sender's profile picture URL.
 */
package com.facebook.moments.ui.gallery;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawee.fbpipeline.FbDraweeView;
import com.facebook.inject.FbInjector;
import com.facebook.moments.model.xplat.generated.SyncXPlatMessage;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.resources.ui.FbTextView;
import com.facebook.ui.emoji.EmojiUtil;
import com.facebook.widget.CustomViewGroup;

/**
 * Displays a photo comment from another user, with the sender's avatar beside it.
 */
public class SyncPhotoCommentMessageView extends CustomViewGroup implements BasePhotoCommentView {
  /**
   * One caller context is shared by every row and passed with each avatar load.
   */
  private static final CallerContext callerContext =
      CallerContext.create(SyncPhotoCommentMessageView.class, AnalyticsTag.UNKNOWN);

  EmojiUtil emojiUtil;

  private FbDraweeView avatarImage;
  private FbTextView commentText;

  public SyncPhotoCommentMessageView(Context context) {
    super(context);
    emojiUtil = EmojiUtil.getInstance(FbInjector.get(context));
    setContentView(R.layout.sync_photo_comment_message_view);
    avatarImage = (FbDraweeView) getView(R.id.avatar_image);
    commentText = (FbTextView) getView(R.id.comment_text);
  }

  /** Hidden avatars keep their space, so the bubbles of one sender line up. */
  public final void setAvatarVisibility(boolean visible) {
    avatarImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public final void bindMessage(SyncXPlatMessage message) {
    // The text is copied into a builder because emoji spans must be set on spannable text.
    SpannableStringBuilder builder = new SpannableStringBuilder(message.getText());
    // The span size is the comment text's size in pixels, cut down to an int, so the emoji match
    // the letters around them.
    emojiUtil.setEmojiSpans(builder, (int) commentText.getTextSize());
    commentText.setText(builder);
    SyncXPlatUser sender = message.getSender();
    // A message with no sender, or a sender with no picture URL, gives null.
    String avatar = sender == null ? null : sender.getProfilePic96URL();
    // A null URL passes null to setImageURI instead of parsing a missing string.
    avatarImage.setImageURI(avatar == null ? null : Uri.parse(avatar), callerContext);
  }
}
