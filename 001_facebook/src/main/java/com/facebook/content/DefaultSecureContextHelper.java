/*
 * One shared instance without state serves both getInstance and the Lazy. Both start methods end
 * in start(), which adds the new-task flag when the context is not an activity. startActivity
 * first pins an intent that has no component to this app's package.
 */
package com.facebook.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

/** Starts activities from the given context, a new task when it is not an activity. */
public class DefaultSecureContextHelper implements SecureContextHelper {
  private static final DefaultSecureContextHelper INSTANCE = new DefaultSecureContextHelper();

  public static DefaultSecureContextHelper getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public static Lazy<SecureContextHelper> getLazy(InjectorLike injector) {
    return new Lazy<SecureContextHelper>() {
      @Override
      public SecureContextHelper get() {
        return INSTANCE;
      }
    };
  }

  @Override
  public void startActivity(Intent intent, Context context) {
    // An intent naming a component already has a target; only an implicit one gets the package, so
    // that it resolves within this app alone.
    if (intent.getComponent() == null) {
      intent.setPackage(context.getPackageName());
    }
    start(intent, context);
  }

  @Override
  public void startExternalActivity(Intent intent, Context context) {
    // No package is set, so the intent may resolve to another app.
    start(intent, context);
  }

  private static void start(Intent intent, Context context) {
    // Android rejects starting an activity from a context that is not an activity, such as a
    // service or the application, unless FLAG_ACTIVITY_NEW_TASK is set.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
