package com.facebook.auth.login.ui;

import android.app.Activity;
import android.content.Intent;

import com.facebook.content.SecureContextHelper;

/**
 * Opens the app's sign-in screen for an activity that needs a signed-in user while nobody is
 * signed in.
 */
public class DefaultLaunchAuthActivityUtil {
  private final SecureContextHelper secureContextHelper;
  private final Class<? extends Activity> authActivityClass;

  public DefaultLaunchAuthActivityUtil(
      SecureContextHelper secureContextHelper, Class<? extends Activity> authActivityClass) {
    this.secureContextHelper = secureContextHelper;
    this.authActivityClass = authActivityClass;
  }

  /** Whether the activity is the sign-in screen itself, which needs nobody signed in. */
  public boolean isAuthActivity(Activity activity) {
    return authActivityClass.isInstance(activity);
  }

  /** Starts the sign-in screen on top of the activity's task. */
  public void launchAuthActivity(Activity activity) {
    Intent intent = new Intent(activity, authActivityClass);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    secureContextHelper.startActivity(intent, activity);
  }
}
