package com.facebook.moments.ui.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.widget.PhotoButton;

public class SyncPhotoButton extends PhotoButton {

  private int overlayColor;

  /**
   * @param context  An activity context.
   */
  public SyncPhotoButton(Context context) {
    this(context, null, 0);
  }

  /**
   * @param context An activity context.
   * @param attrs The attribute set values.
   */
  public SyncPhotoButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * @param context An activity context.
   * @param attrs The attribute set values.
   * @param defStyle Custom style to apply to this view.
   */
  public SyncPhotoButton(Context context, AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    readAttributes(context, attrs);
  }

  /**
   * Read the attributes from the XML layout file.
   */
  private void readAttributes(Context context, AttributeSet attrs) {
    // Without attributes, the overlay colour stays 0.
    if (context == null || attrs == null) {
      return;
    }

    TypedArray a = context.obtainStyledAttributes(
        attrs,
        R.styleable.SyncPhotoButton,
        0, 0);

    try {
      overlayColor = a.getColor(R.styleable.SyncPhotoButton_overlayColor, 0);
    } finally {
      a.recycle();
    }
  }

  /**
   * A colour of 0 applies a fully transparent filter.
   */
  protected void onTouchDown() {
    this.setColorFilter(overlayColor);
  }
}
