package com.facebook.widget.titlebar;

import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;

/**
 * Describes one button of a title bar: its id (handed back when it is pressed), and a text, a
 * drawable, an icon resource or a layout of its own to show, whether it is enabled and the text
 * colour while it is not.
 */
public class TitleBarButtonSpec {
  private final int id;
  @Nullable private final String text;
  @Nullable private final Drawable drawable;
  private final int iconResId;
  private final int customButtonViewId;
  private final boolean enabled;
  private final int disabledColor;

  /**
   * Copies the builder's values, so later setter calls on the builder leave this spec unchanged.
   */
  private TitleBarButtonSpec(Builder builder) {
    this.id = builder.id;
    this.text = builder.text;
    this.drawable = builder.drawable;
    this.iconResId = builder.iconResId;
    this.customButtonViewId = builder.customButtonViewId;
    this.enabled = builder.enabled;
    this.disabledColor = builder.disabledColor;
  }

  public static Builder builder() {
    return new Builder();
  }

  public int getId() {
    return id;
  }

  @Nullable
  public String getText() {
    return text;
  }

  @Nullable
  public Drawable getDrawable() {
    return drawable;
  }

  /** The icon's drawable resource, 0 for none. */
  public int getIconResId() {
    return iconResId;
  }

  /** The layout the button is inflated from, 0 for the standard button. */
  public int getCustomButtonViewId() {
    return customButtonViewId;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * The text colour while disabled; 0 unless set.
   */
  public int getDisabledColor() {
    return disabledColor;
  }

  /** Builds a {@link TitleBarButtonSpec}; a button is enabled unless set otherwise. */
  public static class Builder {
    /**
     * Every int left unset stays 0: id 0, no icon, the standard button layout.
     */
    private int id;
    @Nullable private String text;
    @Nullable private Drawable drawable;
    private int iconResId;
    private int customButtonViewId;
    /**
     * Buttons start enabled, so disabledColor is only of use after setEnabled(false).
     */
    private boolean enabled = true;
    private int disabledColor;

    public Builder setId(int id) {
      this.id = id;
      return this;
    }

    public Builder setText(@Nullable String text) {
      this.text = text;
      return this;
    }

    public Builder setDrawable(@Nullable Drawable drawable) {
      this.drawable = drawable;
      return this;
    }

    public Builder setIconResId(int iconResId) {
      this.iconResId = iconResId;
      return this;
    }

    /**
     * Takes a layout resource id; 0 keeps the standard button.
     */
    public Builder setCustomButtonViewId(int layoutResId) {
      this.customButtonViewId = layoutResId;
      return this;
    }

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder setDisabledColor(int disabledColor) {
      this.disabledColor = disabledColor;
      return this;
    }

    /**
     * Builds from the current values; one builder may build again after more setter calls.
     */
    public TitleBarButtonSpec build() {
      return new TitleBarButtonSpec(this);
    }
  }
}
