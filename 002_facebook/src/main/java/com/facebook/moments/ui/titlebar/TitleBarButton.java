package com.facebook.moments.ui.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.widget.titlebar.TitleBarButtonSpec;

/**
 * One button of a {@link SyncTitleBar}, made from its {@link TitleBarButtonSpec}: the spec's own
 * layout, else its icon, else its text. Menus opened from it anchor on its content.
 */
public class TitleBarButton extends FrameLayout {
  private final TitleBarButtonSpec spec;
  private final View content;

  public TitleBarButton(Context context, TitleBarButtonSpec spec, int color) {
    super(context);
    this.spec = spec;
    // The view takes the spec's id, so looking up that id finds this button.
    setId(spec.getId());
    // 12dp on each side; e.g. 24 pixels at density 2.0.
    int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
    // Priority: the spec's own layout, then its drawable, then its icon resource, then its text.
    if (spec.getCustomButtonViewId() != 0) {
      // Inflated with this as parent for its layout params but not attached; it is added below.
      content = LayoutInflater.from(context).inflate(spec.getCustomButtonViewId(), this, false);
    } else if (spec.getDrawable() != null || spec.getIconResId() != 0) {
      ImageView icon = new ImageView(context);
      // A spec drawable wins over an icon resource.
      Drawable drawable = spec.getDrawable() != null
          ? spec.getDrawable()
          : context.getResources().getDrawable(spec.getIconResId());
      icon.setImageDrawable(drawable);
      content = icon;
    } else {
      TextView text = new TextView(context);
      text.setText(spec.getText());
      // Only text buttons take the bar's colour; icons and custom layouts are not tinted.
      text.setTextColor(spec.isEnabled() ? color : spec.getDisabledColor());
      text.setTextSize(16);
      content = text;
    }
    setPadding(padding, 0, padding, 0);
    addView(content, new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    setEnabled(spec.isEnabled());
  }

  public TitleBarButtonSpec getSpec() {
    return spec;
  }

  /** The view a menu opened from this button hangs from. */
  public View getAnchorView() {
    return content;
  }
}
