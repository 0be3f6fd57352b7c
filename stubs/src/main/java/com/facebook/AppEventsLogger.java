package com.facebook;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the maker's SDK class that reports app events, which can't be had: it records
 * each activation of an app (which app id, from which package, when) in this process, where
 * {@link #getActivations()} reads them.
 */
public final class AppEventsLogger {
  private static final List<Activation> activations =
      Collections.synchronizedList(new ArrayList<Activation>());

  private AppEventsLogger() {
  }

  /** Records that the app with the given id came to the foreground. */
  public static void activateApp(Context context, String applicationId) {
    // Kept in memory only; the Facebook SDK logs it to Facebook.
    activations.add(
        new Activation(applicationId, context.getPackageName(), System.currentTimeMillis()));
  }

  /** The activations recorded so far, oldest first. */
  public static List<Activation> getActivations() {
    synchronized (activations) {
      return new ArrayList<Activation>(activations);
    }
  }

  /** One recorded activation. */
  public static final class Activation {
    public final String applicationId;
    public final String packageName;
    public final long timeMs;

    Activation(String applicationId, String packageName, long timeMs) {
      this.applicationId = applicationId;
      this.packageName = packageName;
      this.timeMs = timeMs;
    }
  }
}
