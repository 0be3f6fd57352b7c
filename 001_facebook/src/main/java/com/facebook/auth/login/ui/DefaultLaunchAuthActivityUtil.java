package com.facebook.auth.login.ui;

import android.app.Activity;
import android.content.Intent;

import com.facebook.content.SecureContextHelper;

/** Sends a user who is not logged in to the app's login screen. */
public class DefaultLaunchAuthActivityUtil {
  private final SecureContextHelper secureContextHelper;
  private final Class<? extends Activity> authActivityClass;

  public DefaultLaunchAuthActivityUtil(
      SecureContextHelper secureContextHelper, Class<? extends Activity> authActivityClass) {
    this.secureContextHelper = secureContextHelper;
    this.authActivityClass = authActivityClass;
  }

  /** Whether the activity is the login screen itself, which needs nobody logged in. */
  public boolean isAuthActivity(Activity activity) {
    // Instances of subclasses of the login screen class also count.
    return authActivityClass.isInstance(activity);
  }

  /** Starts the login screen from the activity. */
  public void launchAuthActivity(Activity from) {
    // An explicit intent for the configured class, started by the helper from the given activity.
    secureContextHelper.startActivity(new Intent(from, authActivityClass), from);
  }
}
