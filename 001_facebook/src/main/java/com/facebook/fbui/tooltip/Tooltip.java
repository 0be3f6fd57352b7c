/*
 * Shows a title and a description in a popover, with content inflated from a layout resource and
 * set once in the constructor. Each setter also shows or hides its own text view, so an empty
 * field takes no space.
 */
package com.facebook.fbui.tooltip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.fbui.popover.PopoverWindow;

/**
 * A popover window with a title and a description, pointing at the view it is shown for.
 */
public class Tooltip extends PopoverWindow {
  private final TextView title;
  private final TextView description;

  public Tooltip(Context context, int theme) {
    super(context, theme);
    // Inflated with a null parent, so layout parameters on the layout's root view are not applied.
    View content = LayoutInflater.from(getContext()).inflate(R.layout.fbui_tooltip, null);
    title = (TextView) content.findViewById(R.id.fbui_tooltip_title);
    description = (TextView) content.findViewById(R.id.fbui_tooltip_description);
    setContentView(content);
  }

  public void setTitle(CharSequence text) {
    title.setText(text);
    // Null or empty text makes the view GONE; a later call with text makes it VISIBLE again.
    title.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
  }

  public void setDescription(CharSequence text) {
    description.setText(text);
    description.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
  }
}
