package com.facebook.ui.statusbar;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.inject.InjectorLike;

/**
 * The height of the system status bar, which full-screen layouts leave room for.
 */
public class StatusBarUtil {
  private final Resources resources;

  public StatusBarUtil(Resources resources) {
    this.resources = resources;
  }

  public static StatusBarUtil getInstance(InjectorLike injector) {
    // Each call builds a new instance over the resources of the injector's Context.
    return new StatusBarUtil(injector.getInstance(Context.class).getResources());
  }

  /** The status bar's height in pixels, 0 where the system names none. */
  public int getStatusBarHeight() {
    // The dimension is looked up by name at run time; getIdentifier gives 0 when it is absent.
    int id = resources.getIdentifier("status_bar_height", "dimen", "android");
    return id > 0 ? resources.getDimensionPixelSize(id) : 0;
  }
}
