/*
 * Lays out in code a vertical, centred column of an image view above a text view. The setters only
 * change their content, and subclasses such as the big box call them to fill in their box.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One box of the empty stack's card: an image above a title, pressed while touched. */
public class SyncTabEmptyCardBoxView extends LinearLayout {
  private final ImageView imageView;
  private final TextView titleView;

  public SyncTabEmptyCardBoxView(Context context) {
    this(context, null);
  }

  public SyncTabEmptyCardBoxView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    imageView = new ImageView(context);
    addView(imageView);
    titleView = new TextView(context);
    titleView.setGravity(Gravity.CENTER);
    // The leading ff byte makes the title colour fully opaque.
    titleView.setTextColor(0xff4b4f56);
    // Size 14 is in scaled pixels, the unit that TextView.setTextSize(float) uses.
    titleView.setTextSize(14);
    addView(titleView);
  }

  public void setImage(int drawableResId) {
    imageView.setImageResource(drawableResId);
  }

  public void setTitle(CharSequence title) {
    titleView.setText(title);
  }
}
