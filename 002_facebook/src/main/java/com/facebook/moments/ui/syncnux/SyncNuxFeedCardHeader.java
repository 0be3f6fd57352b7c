/*
 * Card header for the sync tutorial that shows a sender name, a receiver name and a date line.
 * Each constructor inflates the layout and keeps the three text views; the setters then write
 * caller-supplied strings into them unchanged.
 */
package com.facebook.moments.ui.syncnux;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;

import javax.annotation.Nullable;

/**
 * Customized card header view for showing the date, sender's name and receiver's name for sync nux.
 */
public class SyncNuxFeedCardHeader extends CustomFrameLayout {
  private FbTextView senderText;
  private FbTextView receiverText;
  private FbTextView subtitleText;

  public SyncNuxFeedCardHeader(Context context) {
    super(context);
    this.initViews();
  }

  public SyncNuxFeedCardHeader(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.initViews();
  }

  public SyncNuxFeedCardHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.initViews();
  }

  private void initViews() {
    setContentView(R.layout.sync_nux_feed_card_header);

    senderText = (FbTextView) getView(R.id.sender_text);

    receiverText = (FbTextView) getView(R.id.receiver_text);

    // This view holds the date line; setDateText writes into it.
    subtitleText = (FbTextView) getView(R.id.subtitle_text);
  }

  /**
   * The string is shown as given, with no formatting or fallback for null.
   */
  public void setSenderText(String text) {
    senderText.setText(text);
  }

  public void setReceiverText(String text) {
    receiverText.setText(text);
  }

  /**
   * The date goes into the subtitle view, so the caller must pass it already formatted for
   * display.
   */
  public void setDateText(String text) {
    subtitleText.setText(text);
  }
}
