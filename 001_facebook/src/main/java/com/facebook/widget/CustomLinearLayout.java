package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout that inflates its content from a layout into itself and finds its children by
 * id.
 */
public class CustomLinearLayout extends LinearLayout {

  public CustomLinearLayout(Context context) {
    super(context);
  }

  public CustomLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** Inflates the layout as this view's children. */
  protected void setContentView(int layoutResId) {
    // Attaches the inflated views to this view; calling it twice adds a second copy.
    LayoutInflater.from(getContext()).inflate(layoutResId, this);
  }

  /** The descendant with the given id, or null. */
  @SuppressWarnings("unchecked")
  protected <T extends View> T getView(int id) {
    // The cast is unchecked: a wrong type fails with ClassCastException at the caller's
    // assignment.
    return (T) findViewById(id);
  }
}
