/*
 * Shows a bottom sheet with a title, body text and an action button for the sync tutorial.
 * initViews inflates the layout, keeps the three text views and gives the button a recolored
 * layered background. The setters pass text and the click listener straight to those views, and
 * hideTitle removes the title.
 */
package com.facebook.moments.ui.syncnux;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;

import javax.annotation.Nullable;

public class SyncNuxBottomSheet extends CustomFrameLayout {
  private FbTextView titleText;
  private FbTextView bodyText;
  private FbTextView actionButton;

  public SyncNuxBottomSheet(Context context) {
    super(context);
    initViews();
  }

  public SyncNuxBottomSheet(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public SyncNuxBottomSheet(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews() {
    setContentView(R.layout.sync_nux_bottom_sheet);

    titleText = (FbTextView) getView(R.id.nux_action_text_title);

    bodyText = (FbTextView) getView(R.id.nux_action_text);

    actionButton = (FbTextView) getView(R.id.nux_action_button);

    // The button background is a layer drawable; only its layer with id base is recolored to the
    // sync primary color before being set on the button.
    LayerDrawable localLayerDrawable = (LayerDrawable)getContext().getResources().getDrawable(R.drawable.sync_tab_button);
    GradientDrawable localGradientDrawable = (GradientDrawable)localLayerDrawable.findDrawableByLayerId(R.id.base);
    localGradientDrawable.setColor(getResources().getColor(R.color.sync_primary_color));
    actionButton.setBackground(localLayerDrawable);
  }

  public void setTitle(String title) {
    titleText.setText(title);
  }

  public void setText(String text) {
    bodyText.setText(text);
  }

  public void setButtonText(String text) {
    actionButton.setText(text);
  }

  /**
   * The listener is attached to the button only; taps elsewhere on the sheet are not routed to it.
   */
  public void setButtonOnClickListener(View.OnClickListener listener) {
    actionButton.setOnClickListener(listener);
  }

  /**
   * GONE frees the title's space, so the body text and button move up instead of leaving a gap.
   */
  public final void hideTitle() {
    titleText.setVisibility(View.GONE);
  }
}
