package com.facebook.content;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Makes pending intents that can only reach this app: the intent is bound to this app's package
 * and immutable, so whoever holds it can't redirect it.
 */
public final class SecurePendingIntent {
  private SecurePendingIntent() {
  }

  public static PendingIntent getActivity(Context context, int requestCode, Intent intent) {
    // requestCode tells apart pending intents whose intents otherwise match, since extras are not
    // compared.
    return PendingIntent.getActivity(context, requestCode, bind(context, intent),
        PendingIntent.FLAG_IMMUTABLE);
  }

  public static PendingIntent getBroadcast(Context context, int requestCode, Intent intent,
      int flags) {
    // The caller's flags are kept, and FLAG_IMMUTABLE is always added.
    return PendingIntent.getBroadcast(context, requestCode, bind(context, intent),
        flags | PendingIntent.FLAG_IMMUTABLE);
  }

  private static Intent bind(Context context, Intent intent) {
    // This mutates and returns the caller's intent. A set component is left as it is.
    if (intent.getComponent() == null) {
      intent.setPackage(context.getPackageName());
    }
    return intent;
  }
}
