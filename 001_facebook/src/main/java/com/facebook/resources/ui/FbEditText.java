/*
 * Adds nothing to EditText: each of its three constructors passes its arguments to the matching
 * EditText constructor, so it works from code and from XML inflation.
 */
package com.facebook.resources.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's EditText, used in its layouts and views.
 */
public class FbEditText extends EditText {

  public FbEditText(Context context) {
    super(context);
  }

  public FbEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FbEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
