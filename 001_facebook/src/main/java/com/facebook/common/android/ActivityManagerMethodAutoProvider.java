/*
 * Fetches the activity manager system service from the application injector's Context on every
 * call; nothing is cached here.
 */
package com.facebook.common.android;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.inject.InjectorLike;

/** Provides the activity manager. */
public final class ActivityManagerMethodAutoProvider {
  private ActivityManagerMethodAutoProvider() {
  }

  public static ActivityManager getInstance(InjectorLike injector) {
    return (ActivityManager) injector.getApplicationInjector().getInstance(Context.class)
        .getSystemService(Context.ACTIVITY_SERVICE);
  }
}
