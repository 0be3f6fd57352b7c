/*
 * Builds the button in code as a frame holding a centred icon view and a centred text view, over a
 * rounded GradientDrawable kept as its background. setButtonMode chooses which child shows,
 * starting with the icon. The colour and alpha setters act only on that one drawable, so they
 * leave the icon and text as they are.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** A card's round-cornered button that shows either its icon or its text. */
public class SyncTabCardButton extends FrameLayout {
  /** Whether the button shows its icon or its text. */
  public enum ButtonMode {
    IMAGE_BUTTON,
    TEXT_BUTTON,
  }

  private final ImageView iconView;
  private final TextView textView;
  private final GradientDrawable background;

  public SyncTabCardButton(Context context) {
    this(context, null);
  }

  public SyncTabCardButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    background = new GradientDrawable();
    // The 4 is in density-independent pixels, so the radius scales with the screen: on a density-2
    // screen it is 4 × 2.0 = 8 pixels.
    background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
    setBackground(background);
    iconView = new ImageView(context);
    addView(iconView, new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    textView = new TextView(context);
    textView.setTextSize(14);
    textView.setSingleLine(true);
    addView(textView, new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    // Starts in icon mode, so the text view stays gone until TEXT_BUTTON is chosen.
    setButtonMode(ButtonMode.IMAGE_BUTTON);
  }

  public void setButtonMode(ButtonMode mode) {
    iconView.setVisibility(mode == ButtonMode.IMAGE_BUTTON ? View.VISIBLE : View.GONE);
    textView.setVisibility(mode == ButtonMode.TEXT_BUTTON ? View.VISIBLE : View.GONE);
  }

  /** Fades the button's background, 0 transparent to 1 opaque, leaving its content as it is. */
  public void setButtonBackgroundAlpha(float alpha) {
    // Clamps the value to 0..1 before scaling it to the drawable's 0..255 alpha. For example, 0.5
    // gives round(127.5) = 128, and 1.7 is clamped to 1, giving 255.
    background.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, alpha))));
  }

  public void setButtonColor(int color) {
    background.setColor(color);
  }

  public void setImageIcon(Drawable icon) {
    iconView.setImageDrawable(icon);
  }

  public void setTextColor(int color) {
    textView.setTextColor(color);
  }

  public void setText(CharSequence text) {
    textView.setText(text);
  }
}
