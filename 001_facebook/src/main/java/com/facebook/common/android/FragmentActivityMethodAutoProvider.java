package com.facebook.common.android;

import android.support.v4.app.FragmentActivity;

import com.facebook.inject.InjectorLike;

/** Provides the activity of the current context scope. */
public final class FragmentActivityMethodAutoProvider {
  private FragmentActivityMethodAutoProvider() {
  }

  public static FragmentActivity getInstance(InjectorLike injector) {
    // Uses the calling scope's context. The cast throws unless that context is a FragmentActivity.
    return (FragmentActivity) injector.getInjector().getContext();
  }
}
