/*
 * Returns the application context's content resolver on every call; the class only holds this
 * static lookup.
 */
package com.facebook.common.android;

import android.content.ContentResolver;
import android.content.Context;

import com.facebook.inject.InjectorLike;

/** Provides the content resolver. */
public final class ContentResolverMethodAutoProvider {
  private ContentResolverMethodAutoProvider() {
  }

  public static ContentResolver getInstance(InjectorLike injector) {
    return injector.getApplicationInjector().getInstance(Context.class).getContentResolver();
  }
}
