/*
 * Holds one search list entry whose type is supplied by the caller, not fixed, together with its
 * label text, an icon drawable and a count, each exposed through a getter.
 */
package com.facebook.moments.ui.search;

import android.graphics.drawable.Drawable;

public class CustomSearchItem implements SearchItem {
  Drawable icon;
  int count;
  String text;
  SearchItemType type;

  public CustomSearchItem(SearchItemType type, String text, Drawable icon, int count) {
    this.type = type;
    this.text = text;
    this.icon = icon;
    this.count = count;
  }

  @Override
  public final SearchItemType getType() {
    return type;
  }

  public final String getText() {
    return text;
  }

  public final int getCount() {
    return count;
  }

  public final Drawable getIcon() {
    return icon;
  }
}
