package com.facebook.tablet;

import android.content.Context;

import com.facebook.inject.InjectorLike;

/** Provides whether the device is a tablet: its smallest screen width is 600 dp or more. */
public final class Boolean_IsTabletMethodAutoProvider {
  static final int TABLET_MIN_WIDTH_DP = 600;

  private Boolean_IsTabletMethodAutoProvider() {
  }

  public static Boolean getInstance(InjectorLike injector) {
    Context context = injector.getApplicationInjector().getInstance(Context.class);
    // smallestScreenWidthDp does not change with orientation, so the answer is the same both ways.
    return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_MIN_WIDTH_DP;
  }
}
