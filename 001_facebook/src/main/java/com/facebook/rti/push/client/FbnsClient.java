package com.facebook.rti.push.client;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The client of the lite push notification service (FBNS lite), which one of the maker's apps on
 * the device runs: each call is an intent to that service in the given package (this app's own or
 * the shared service's leader). The service answers a registration with the app's push token by
 * broadcast.
 */
public final class FbnsClient {
  public static final String ACTION_REGISTER = "com.facebook.rti.fbns.intent.REGISTER";
  public static final String ACTION_UNREGISTER = "com.facebook.rti.fbns.intent.UNREGISTER";
  public static final String ACTION_SET_FLAGS = "com.facebook.rti.fbns.intent.SET_FLAGS";
  public static final String ACTION_INIT = "com.facebook.rti.fbns.intent.INIT";
  public static final String ACTION_RESET = "com.facebook.rti.fbns.intent.RESET";
  public static final String EXTRA_PACKAGE = "pkg_name";
  public static final String EXTRA_APP_ID = "appid";
  public static final String EXTRA_CLIENT_PACKAGE = "client_pkg";
  public static final String EXTRA_FLAGS = "fbnslite_flag";
  /**
   * This app's own preferences file, read by isEnabled.
   */
  private static final String FLAGS_PREFS = "rti.mqtt.flags";

  private FbnsClient() {
  }

  public static void register(Context context, String appId, String servicePackage) {
    send(context, new Intent(ACTION_REGISTER).putExtra(EXTRA_APP_ID, appId), servicePackage);
  }

  public static void unregister(Context context, String appId, String servicePackage) {
    send(context, new Intent(ACTION_UNREGISTER).putExtra(EXTRA_APP_ID, appId), servicePackage);
  }

  /** Tells the service which apps' (or, without one, every app's) lite push levels are on. */
  public static void setFlags(Context context, @Nullable String clientPackage,
      String servicePackage, int fbnsliteFlag) {
    send(context, new Intent(ACTION_SET_FLAGS)
        .putExtra(EXTRA_CLIENT_PACKAGE, clientPackage)
        .putExtra(EXTRA_FLAGS, fbnsliteFlag), servicePackage);
  }

  /** Starts the service, which connects for this app. */
  public static void init(Context context, String servicePackage) {
    send(context, new Intent(ACTION_INIT), servicePackage);
  }

  /** Has this app's own service forget the app's registration. */
  public static void reset(Context context) {
    // Always this app's own package, never the leader's.
    send(context, new Intent(ACTION_RESET), context.getPackageName());
  }

  /**
   * Whether the lite push level is on for this app (the flags last set have its bit) and the
   * package has the service.
   */
  public static boolean isEnabled(Context context, String servicePackage, int levelFlag) {
    int flags = context.getSharedPreferences(FLAGS_PREFS, Context.MODE_PRIVATE)
        .getInt(EXTRA_FLAGS, 0);
    // Flags default to 0 when never stored, so every level is off. With flags 0b0101, level 0b0100
    // is on and 0b0010 off; level 0 is never on.
    return (flags & levelFlag) != 0 && hasService(context, servicePackage);
  }

  /** Stops this app's own service. */
  public static void stop(Context context) {
    // Matches the service by its INIT action within this package only.
    context.stopService(new Intent(ACTION_INIT).setPackage(context.getPackageName()));
  }

  /** Whether the package has the service. */
  public static boolean hasService(Context context, String servicePackage) {
    List<ResolveInfo> services = context.getPackageManager()
        .queryIntentServices(new Intent(ACTION_INIT).setPackage(servicePackage), 0);
    return services != null && !services.isEmpty();
  }

  private static void send(Context context, Intent intent, String servicePackage) {
    // When the package lacks the service, the call is dropped without notice.
    if (hasService(context, servicePackage)) {
      // pkg_name tells the service which app the call comes from.
      context.startService(intent.setPackage(servicePackage)
          .putExtra(EXTRA_PACKAGE, context.getPackageName()));
    }
  }
}
