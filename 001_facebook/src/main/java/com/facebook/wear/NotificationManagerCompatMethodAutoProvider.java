/*
 * Builds a NotificationManagerCompat over the application Context, taken from the application
 * injector whatever injector asks, so the manager never wraps a shorter-lived Context; each call
 * goes through NotificationManagerCompat.from again.
 */
package com.facebook.wear;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.facebook.inject.InjectorLike;

/** Provides the support library's notification manager of the application. */
public final class NotificationManagerCompatMethodAutoProvider {
  private NotificationManagerCompatMethodAutoProvider() {
  }

  public static NotificationManagerCompat getInstance(InjectorLike injector) {
    return NotificationManagerCompat.from(
        injector.getApplicationInjector().getInstance(Context.class));
  }
}
