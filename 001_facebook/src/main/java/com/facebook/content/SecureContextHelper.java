package com.facebook.content;

import android.content.Context;
import android.content.Intent;

/** Starts activities: this app's own, or those of other apps. */
public interface SecureContextHelper {
  /** Starts an activity of this app; the intent is kept from leaving it. */
  void startActivity(Intent intent, Context context);

  /** Starts an activity of another app, such as the browser for a link. */
  void startExternalActivity(Intent intent, Context context);
}
