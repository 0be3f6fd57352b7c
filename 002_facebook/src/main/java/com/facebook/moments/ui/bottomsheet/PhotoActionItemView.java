/*
 * Builds one cell of the action sheet in code, with no layout file: a vertical, centred
 * LinearLayout that holds a square icon above a title of fixed height. bind only swaps the icon
 * and the text, so the same cell can be bound again without building new views.
 */
package com.facebook.moments.ui.bottomsheet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;

/**
 * One cell of the photo action sheet: the action's icon above its title.
 */
public class PhotoActionItemView extends LinearLayout {
  private final ImageView iconView;
  private final TextView titleView;

  public PhotoActionItemView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    // One dimension sets both the width and the height of the icon, which keeps it square.
    int iconSize = getResources().getDimensionPixelSize(R.dimen.photo_action_sheet_item_icon_size);
    iconView = new ImageView(context);
    addView(iconView, new LayoutParams(iconSize, iconSize));
    titleView = new TextView(context);
    titleView.setGravity(Gravity.CENTER);
    // The title's height comes from a dimension rather than from its text, so every cell's title
    // takes the same space whatever it says.
    addView(titleView, new LayoutParams(
        LayoutParams.WRAP_CONTENT,
        getResources().getDimensionPixelSize(R.dimen.photo_action_sheet_item_title_height)));
    // This is a floor on the cell's height, not a fixed height, so a taller icon and title can
    // still make the cell grow.
    setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.photo_action_sheet_item_height));
  }

  public final void bind(Drawable icon, CharSequence title) {
    iconView.setImageDrawable(icon);
    titleView.setText(title);
  }
}
