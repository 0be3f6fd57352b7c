package com.facebook.ui.emoji;

import javax.annotation.Nullable;

/**
 * Provides the app's large emoji set. The app bundles none, so the binding is empty and emoji are
 * drawn with their own images.
 */
public final class BigEmojisMethodAutoProvider {
  private BigEmojisMethodAutoProvider() {}

  @Nullable
  public static BigEmojis getInstance() {
    // This always returns null, so callers must handle a missing set.
    return null;
  }
}
