/*
 * Builds a plain-text send intent whose body lists the debug info of the activity behind the given
 * context. It then starts that intent through a chooser using the secure context helper. If no
 * ActivityWithDebugInfo is found, the report goes out with an empty body.
 */
package com.facebook.bugreporter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.facebook.bugreporter.activity.ActivityWithDebugInfo;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.InjectorLike;

import java.util.Map;

/**
 * Starts a problem report: the user picks an app to send it with, and the report carries the
 * debug info of the activity it was started from.
 */
public class BugReporter {
  private final SecureContextHelper secureContextHelper;

  public BugReporter(SecureContextHelper secureContextHelper) {
    this.secureContextHelper = secureContextHelper;
  }

  public static BugReporter getInstance(InjectorLike injector) {
    // A new reporter is built on every call; only the context helper comes from the injector.
    return new BugReporter(DefaultSecureContextHelper.getInstance(injector));
  }

  public void startReport(Context context) {
    StringBuilder body = new StringBuilder();
    Activity activity = findActivity(context);
    // A null result from findActivity fails this instanceof test too, so no debug lines are added.
    if (activity instanceof ActivityWithDebugInfo) {
      Map<String, String> debugInfo = ((ActivityWithDebugInfo) activity).getDebugInfo();
      for (Map.Entry<String, String> entry : debugInfo.entrySet()) {
        // Each entry becomes one line, e.g. key "screen" and value "feed" give "screen: feed"
        // followed by a newline.
        body.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
      }
    }
    Intent send = new Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, "Problem report")
        .putExtra(Intent.EXTRA_TEXT, body.toString());
    // With a null title the chooser falls back to its default heading.
    secureContextHelper.startExternalActivity(Intent.createChooser(send, null), context);
  }

  private static Activity findActivity(Context context) {
    // Walks down the chain of wrapped base contexts until it reaches an Activity; when it reaches
    // a context that wraps nothing, it returns null.
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
}
