/*
 * Adds nothing to TextView: each of its three constructors passes its arguments to the matching
 * TextView constructor, so it works from code and from XML inflation.
 */
package com.facebook.resources.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's TextView, used in its layouts and views.
 */
public class FbTextView extends TextView {

  public FbTextView(Context context) {
    super(context);
  }

  public FbTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FbTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
