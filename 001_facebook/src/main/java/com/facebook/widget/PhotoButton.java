package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

/**
 * An image button that marks itself while pressed: onTouchDown runs when a finger goes down on it,
 * and the colour filter it may set is cleared when the finger lifts or the touch is cancelled.
 */
public class PhotoButton extends ImageButton {

  public PhotoButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The masked action sends a second finger's down or up to the default case.
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        onTouchDown();
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        clearColorFilter();
        break;
      default:
        break;
    }
    // The button's own press and click handling still runs after these hooks, and its result is
    // returned.
    return super.onTouchEvent(event);
  }

  /** Called when a finger goes down on the button. */
  protected void onTouchDown() {
  }
}
