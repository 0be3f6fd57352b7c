package com.facebook.moments.ui.transition;

import javax.annotation.Nullable;

/**
 * Names back stack entries after the two screens of a push, "parent/child", so that a pop knows
 * which screen it uncovers.
 */
public final class TransitionUtils {
  private static final char SEPARATOR = '/';

  private TransitionUtils() {
  }

  public static String toBackStackName(String parentTag, String childTag) {
    return parentTag + SEPARATOR + childTag;
  }

  /** The two tags of a back stack entry's name, or null when the name is not one of ours. */
  @Nullable
  public static TransitionUtils$FragmentTagPair parseTagPair(@Nullable String backStackName) {
    if (backStackName == null) {
      return null;
    }
    // Splits at the last separator, so a parent tag may hold '/' but a child tag may not. For
    // example, "a/b/c" gives parent "a/b" and child "c".
    int separator = backStackName.lastIndexOf(SEPARATOR);
    if (separator < 0) {
      return null;
    }
    return new TransitionUtils$FragmentTagPair(
        backStackName.substring(0, separator), backStackName.substring(separator + 1));
  }
}
