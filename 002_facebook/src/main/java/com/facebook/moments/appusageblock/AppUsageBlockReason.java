package com.facebook.moments.appusageblock;

/** Why the app may not be used; each reason is logged under its logging value. */
public enum AppUsageBlockReason {
  /** The installed version is one the server no longer serves; an update is needed. */
  UPGRADE_REQUIRED("upgrade_required"),
  /** The app is not offered in the user's country. */
  COUNTRY_NOT_SUPPORTED("country_not_supported");

  private final String loggingValue;

  /**
   * The helper also stores these values in the preferences, so changing one leaves stored blocks
   * of that reason unmatched.
   */
  AppUsageBlockReason(String loggingValue) {
    this.loggingValue = loggingValue;
  }

  public String getLoggingValue() {
    return loggingValue;
  }
}
