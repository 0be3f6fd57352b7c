package com.facebook.ui.toaster;

import android.content.Context;
import android.widget.Toast;

import com.facebook.inject.InjectorLike;

/** Shows short messages to the user. */
public class Toaster {
  private final Context context;

  Toaster(Context context) {
    this.context = context;
  }

  public static Toaster getInstance(InjectorLike injector) {
    return new Toaster(injector.getApplicationInjector().getInstance(Context.class));
  }

  public void show(CharSequence message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }
}
