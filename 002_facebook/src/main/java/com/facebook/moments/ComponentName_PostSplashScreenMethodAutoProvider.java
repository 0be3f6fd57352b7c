package com.facebook.moments;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.facebook.inject.InjectorLike;

/**
 * Provides the screen the app shows once the user is signed in: the activity the app's manifest
 * launches.
 */
public final class ComponentName_PostSplashScreenMethodAutoProvider {
  private ComponentName_PostSplashScreenMethodAutoProvider() {
  }

  public static ComponentName getInstance(InjectorLike injector) {
    // getLaunchIntentForPackage gives null when the package has no launcher activity, so this may
    // return null.
    Context context = injector.getInstance(Context.class);
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    return launch == null ? null : launch.getComponent();
  }
}
