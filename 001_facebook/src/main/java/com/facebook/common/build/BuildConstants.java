package com.facebook.common.build;

/** Facts of the build the app runs from. */
public final class BuildConstants {
  /** The system property that marks a debug build. */
  public static final String DEBUG_PROPERTY = "build.debug";
  /** The system property that marks a build without the Facebook and Messenger tile badges. */
  public static final String TILE_BADGES_DISABLED_PROPERTY = "build.tile_badges_disabled";

  private BuildConstants() {
  }

  /** The scheme of the app's deep links (fb://...). */
  public static String getUrlScheme() {
    return "fb";
  }

  public static boolean isDebugBuild() {
    // True only if the system property equals "true", ignoring case; an unset property reads as
    // false.
    return Boolean.getBoolean(DEBUG_PROPERTY);
  }

  public static boolean areTileBadgesDisabled() {
    // Same rule as isDebugBuild.
    return Boolean.getBoolean(TILE_BADGES_DISABLED_PROPERTY);
  }
}
