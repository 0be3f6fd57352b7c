/*
 * Comment-list row for messages sent by the local user. init injects EmojiUtil before inflating
 * the layout; each bindMessage copies the message text into a spannable builder, adds emoji spans
 * sized to the comment text view, and shows the result.
 */
package com.facebook.moments.ui.gallery;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.moments.model.xplat.generated.SyncXPlatMessage;
import com.facebook.resources.ui.FbTextView;
import com.facebook.ui.emoji.EmojiUtil;
import com.facebook.widget.CustomViewGroup;

import javax.inject.Inject;

/**
 * Displays a photo comment from the local user.
 */
public class SyncPhotoCommentLocalMessageView extends CustomViewGroup implements
    BasePhotoCommentView {

  @Inject EmojiUtil emojiUtil;

  private FbTextView commentText;

  public SyncPhotoCommentLocalMessageView(Context context) {
    super(context);
    init();
  }

  private void init() {
    inject(this);
    setContentView(R.layout.sync_photo_comment_local_message_view);
    commentText = (FbTextView) getView(R.id.comment_text);
  }

  @Override
  public final void bindMessage(SyncXPlatMessage message) {
    // A null message hides this view, and a later non-null bind makes it visible again.
    if (message == null) {
      this.setVisibility(View.GONE);
    } else {
      this.setVisibility(View.VISIBLE);
      SpannableStringBuilder builder = new SpannableStringBuilder(message.getText());
      // getTextSize returns a float in pixels; the cast drops its fraction, so 42.5 becomes 42 as
      // the emoji size.
      emojiUtil.setEmojiSpans(builder, (int) commentText.getTextSize());
      commentText.setText(builder);
    }
  }

  private static <T extends View> void inject(T view) {
    inject(view, view.getContext());
  }

  /**
   * Assigns the EmojiUtil singleton from the context's injector; init runs this before the layout
   * is inflated.
   */
  private static void inject(Object instance, Context context) {
    final FbInjector injector = FbInjector.get(context);
    ((SyncPhotoCommentLocalMessageView) instance).emojiUtil = EmojiUtil.getInstance(injector);
  }
}
