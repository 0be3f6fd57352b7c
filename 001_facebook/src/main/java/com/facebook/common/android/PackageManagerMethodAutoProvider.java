/*
 * Returns the application context's package manager on every call; the class only holds this
 * static lookup.
 */
package com.facebook.common.android;

import android.content.Context;
import android.content.pm.PackageManager;

import com.facebook.inject.InjectorLike;

/** Provides the package manager. */
public final class PackageManagerMethodAutoProvider {
  private PackageManagerMethodAutoProvider() {
  }

  public static PackageManager getInstance(InjectorLike injector) {
    return injector.getApplicationInjector().getInstance(Context.class).getPackageManager();
  }
}
