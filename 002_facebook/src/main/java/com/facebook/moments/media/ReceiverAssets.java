package com.facebook.moments.media;

import android.graphics.drawable.Drawable;

/**
 * The label and icon of an app that can receive shared photos.
 */
public class ReceiverAssets {
  private final CharSequence label;
  private final Drawable icon;

  /**
   * Both are kept as given; nothing here checks them for null.
   */
  public ReceiverAssets(CharSequence label, Drawable icon) {
    this.label = label;
    this.icon = icon;
  }

  public final CharSequence getLabel() {
    return label;
  }

  public final Drawable getIcon() {
    return icon;
  }
}
