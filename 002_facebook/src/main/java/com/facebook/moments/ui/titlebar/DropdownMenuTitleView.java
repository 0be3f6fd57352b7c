package com.facebook.moments.ui.titlebar;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title with a downward arrow after it, telling that tapping the title opens a menu of what the
 * screen shows.
 */
public class DropdownMenuTitleView extends LinearLayout {
  private final TextView titleTextView;

  public DropdownMenuTitleView(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    titleTextView = new TextView(context);
    titleTextView.setTextSize(18);
    // The arrow is its own view, so setTitle never removes it.
    titleTextView.setSingleLine(true);
    addView(titleTextView);
    TextView arrow = new TextView(context);
    // A text glyph after a space, sized like the title so the two scale together.
    arrow.setText(" \u25be");
    arrow.setTextSize(18);
    addView(arrow);
  }

  public void setTitle(CharSequence title) {
    titleTextView.setText(title);
  }

  /**
   * Only the title text; the arrow is not reachable through it.
   */
  public TextView getTitleTextView() {
    return titleTextView;
  }
}
