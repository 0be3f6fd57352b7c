package com.facebook.moments;

import android.content.res.Resources;

import java.util.Locale;

/**
 * Makes the process's default locale the one the app's resources were chosen for, so that text
 * formatted without a context (dates, times, lowercasing) matches the app's strings.
 */
final class LocalUtil {
  private LocalUtil() {
  }

  static void initialize(Resources resources) {
    // Only the first of the configured locales is used. Configuration.getLocales needs API 24 or
    // later.
    Locale locale = resources.getConfiguration().getLocales().get(0);
    if (locale != null && !locale.equals(Locale.getDefault())) {
      Locale.setDefault(locale);
    }
  }
}
