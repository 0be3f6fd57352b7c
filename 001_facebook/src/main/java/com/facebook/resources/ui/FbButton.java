package com.facebook.resources.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's Button, used in its layouts and views.
 */
public class FbButton extends Button {

  public FbButton(Context context) {
    super(context);
  }

  /**
   * Used when inflated from a layout; attrs carries its XML attributes.
   */
  public FbButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FbButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
