/*
 * Compound view that inflates its own layout in every constructor and exposes setters for its
 * "sync to" label and its background image. The label text is parsed as HTML before display.
 */
package com.facebook.moments.ui.syncnux;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;

import javax.annotation.Nullable;

/**
 * Suggestion card shown in the sync tutorial flow.
 */
public class SyncNuxSuggestionCard extends CustomFrameLayout {
  private FbTextView syncToView;
  private ImageView backgroundImage;

  public SyncNuxSuggestionCard(Context context) {
    super(context);
    initViews();
  }

  public SyncNuxSuggestionCard(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public SyncNuxSuggestionCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  /**
   * Runs from all three constructors, so both child views are looked up before any setter can be
   * called.
   */
  private void initViews() {
    setContentView(R.layout.sync_nux_suggestion_card);
    syncToView = (FbTextView) getView(R.id.sync_to);
    backgroundImage = (ImageView) getView(R.id.image_bg);
  }

  public void setSyncToText(String text) {
    // The string goes through Html.fromHtml, so inline markup such as bold tags renders as styling
    // instead of appearing literally.
    syncToView.setText(Html.fromHtml(text));
  }

  public void setBackgroundImg(int imageResId) {
    backgroundImage.setImageResource(imageResId);
  }
}
