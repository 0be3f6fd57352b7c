/*
 * Hands out a Lazy that reads the first locale of the app's resource configuration the first time
 * it is asked and keeps it after that.
 */
package com.facebook.common.locale;

import android.content.Context;
import android.support.v4.os.ConfigurationCompat;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import java.util.Locale;

/** Provides the locale the app's resources are shown in. */
public final class LocaleMethodAutoProvider {
  private LocaleMethodAutoProvider() {
  }

  public static Lazy<Locale> getLazy(final InjectorLike injector) {
    return new Lazy<Locale>() {
      private Locale locale;

      @Override
      public synchronized Locale get() {
        // The locale is computed once per Lazy. get is synchronized, so concurrent first calls
        // read the configuration only once, and later configuration changes are not seen.
        if (locale == null) {
          Context context = injector.getApplicationInjector().getInstance(Context.class);
          locale =
              ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        }
        return locale;
      }
    };
  }
}
