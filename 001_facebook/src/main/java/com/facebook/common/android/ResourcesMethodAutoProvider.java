/*
 * Returns the application context's resources on every call; the class only holds this static
 * lookup.
 */
package com.facebook.common.android;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.inject.InjectorLike;

/** Provides the app's resources. */
public final class ResourcesMethodAutoProvider {
  private ResourcesMethodAutoProvider() {
  }

  public static Resources getInstance(InjectorLike injector) {
    return injector.getApplicationInjector().getInstance(Context.class).getResources();
  }
}
