/*
 * Builds its whole layout in code: a 48dp horizontal row with a square back icon, a title
 * container that takes the leftover width and a button strip, plus a one-pixel border pinned to
 * the bottom. The button spec list and the primary colour are shared state. Changing either one
 * discards every button view and rebuilds the strip from the list, tinted with the colour. Clicks
 * go out through the back and toolbar-button listeners, either of which may be null.
 */
package com.facebook.moments.ui.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The title bar of the app's screens: a back (navigation) icon, a title or a custom title view,
 * buttons built from {@link TitleBarButtonSpec}s, and a border line along its bottom.
 */
public class SyncTitleBar extends FrameLayout implements FbTitleBar {
  private final ImageView navIcon;
  private final FrameLayout titleContainer;
  private final TextView titleText;
  private final LinearLayout buttonContainer;
  private final View border;
  /**
   * Holds its own copy of the specs, because setButtonSpecs copies into it. Later changes to the
   * caller's list therefore do not show.
   */
  private final List<TitleBarButtonSpec> buttonSpecs = new ArrayList<TitleBarButtonSpec>();
  /**
   * Stays black until setPrimaryColor is called. It is used for the title, the nav icon tint and
   * every rebuilt button.
   */
  private int primaryColor = Color.BLACK;
  @Nullable private OnBackPressedListener onBackPressedListener;
  @Nullable private OnToolbarButtonListener onToolbarButtonListener;

  public SyncTitleBar(Context context) {
    this(context, null);
  }

  public SyncTitleBar(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Turns 48 density-independent pixels into pixels, e.g. 96 on a density-2 screen. The same
    // height sizes the row, the square nav icon and the button strip.
    int height = Math.round(48 * getResources().getDisplayMetrics().density);
    setMinimumHeight(height);

    LinearLayout row = new LinearLayout(context);
    row.setOrientation(LinearLayout.HORIZONTAL);
    row.setGravity(Gravity.CENTER_VERTICAL);
    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));

    navIcon = new ImageView(context);
    navIcon.setId(R.id.nav_icon);
    navIcon.setScaleType(ImageView.ScaleType.CENTER);
    navIcon.setVisibility(View.GONE);
    // A click does nothing while no back listener is set.
    navIcon.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onBackPressedListener != null) {
          onBackPressedListener.onBackPressed();
        }
      }
    });
    row.addView(navIcon, new LinearLayout.LayoutParams(height, height));

    titleContainer = new FrameLayout(context);
    titleContainer.setId(R.id.title_container);
    // Zero width with weight 1 makes the title container take whatever width the nav icon and the
    // buttons leave.
    row.addView(titleContainer, new LinearLayout.LayoutParams(0, height, 1f));

    titleText = new TextView(context);
    titleText.setId(R.id.title_text);
    titleText.setTextSize(18);
    titleText.setSingleLine(true);
    titleText.setGravity(Gravity.CENTER_VERTICAL);
    titleContainer.addView(titleText, new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));

    buttonContainer = new LinearLayout(context);
    buttonContainer.setId(R.id.button_container);
    buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
    row.addView(buttonContainer, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, height));

    border = new View(context);
    border.setId(R.id.border);
    border.setBackgroundColor(0x1f000000);
    border.setVisibility(View.GONE);
    // Height 1 is one physical pixel, not scaled by density. The border starts gone.
    addView(border, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

    // Applies the default colour to the title. There are no specs yet, so the rebuild leaves the
    // strip empty.
    setPrimaryColor(primaryColor);
  }

  public void setTitle(int titleResId) {
    setTitle(getResources().getString(titleResId));
  }

  public void setTitle(@Nullable CharSequence title) {
    // Puts the title text back into the container first, in case a custom title view had replaced
    // it.
    showTitleText();
    titleText.setText(title);
  }

  /** Shows the view in place of the title text; null shows the title text again. */
  public void setCustomTitleView(@Nullable View titleView) {
    if (titleView == null) {
      showTitleText();
      return;
    }
    // Removes the title text or an earlier custom view, so the container holds just this one view.
    titleContainer.removeAllViews();
    titleContainer.addView(titleView, new LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
  }

  public ViewGroup getTitleContainer() {
    return titleContainer;
  }

  /** The view a menu opened from the title hangs from. */
  public View getTitleAnchor() {
    // Falls back to the container itself while it has no child.
    return titleContainer.getChildCount() > 0 ? titleContainer.getChildAt(0) : titleContainer;
  }

  public void setTitleOnClickListener(@Nullable OnClickListener listener) {
    titleContainer.setOnClickListener(listener);
  }

  /** The colour of the title, the icons and the buttons' text. */
  public void setPrimaryColor(int color) {
    primaryColor = color;
    titleText.setTextColor(color);
    // With no drawable there is nothing to tint. setNavIcon applies the colour once an icon
    // arrives.
    if (navIcon.getDrawable() != null) {
      navIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
    // Rebuilding is how the buttons pick up the new colour, since each TitleBarButton receives the
    // colour only when it is created.
    rebuildButtons();
  }

  public void setNavIcon(@Nullable Drawable icon) {
    navIcon.setImageDrawable(icon);
    if (icon != null) {
      navIcon.setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);
    }
    // A null icon also hides the back button, and a non-null one shows it.
    setHasBackButton(icon != null);
  }

  public View getNavIcon() {
    return navIcon;
  }

  public void setHasBackButton(boolean hasBackButton) {
    navIcon.setVisibility(hasBackButton ? View.VISIBLE : View.GONE);
  }

  public void setBorderVisible(boolean visible) {
    border.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setOnBackPressedListener(@Nullable OnBackPressedListener listener) {
    this.onBackPressedListener = listener;
  }

  public void setOnToolbarButtonListener(@Nullable OnToolbarButtonListener listener) {
    this.onToolbarButtonListener = listener;
  }

  public void setButtonSpecs(List<TitleBarButtonSpec> specs) {
    buttonSpecs.clear();
    buttonSpecs.addAll(specs);
    rebuildButtons();
  }

  /** Replaces the button that has the spec's id. */
  public void updateButtonSpec(TitleBarButtonSpec spec) {
    // Matches by id and replaces every spec with that id. With no match the list is unchanged, but
    // the buttons are still rebuilt.
    for (int i = 0; i < buttonSpecs.size(); i++) {
      if (buttonSpecs.get(i).getId() == spec.getId()) {
        buttonSpecs.set(i, spec);
      }
    }
    rebuildButtons();
  }

  private void showTitleText() {
    // Skips the remove and re-add when the title text is already the container's child.
    if (titleText.getParent() != titleContainer) {
      titleContainer.removeAllViews();
      titleContainer.addView(titleText, new LayoutParams(
          LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
    }
  }

  private void rebuildButtons() {
    buttonContainer.removeAllViews();
    for (final TitleBarButtonSpec spec : buttonSpecs) {
      // Each rebuild makes new button views, so anything set on the earlier button views is lost.
      final TitleBarButton button = new TitleBarButton(getContext(), spec, primaryColor);
      button.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // Uses the spec captured when this button was built. A disabled spec swallows the click.
          if (spec.isEnabled() && onToolbarButtonListener != null) {
            onToolbarButtonListener.onButtonClicked(button, spec);
          }
        }
      });
      buttonContainer.addView(button, new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }
  }
}
