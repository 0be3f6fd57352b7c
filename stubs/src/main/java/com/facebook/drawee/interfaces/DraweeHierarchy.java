package com.facebook.drawee.interfaces;

import android.graphics.drawable.Drawable;

/**
 * Stands in for the maker's drawee library: the drawables a drawee view shows, as one drawable.
 */
public interface DraweeHierarchy {
  Drawable getTopLevelDrawable();
}
