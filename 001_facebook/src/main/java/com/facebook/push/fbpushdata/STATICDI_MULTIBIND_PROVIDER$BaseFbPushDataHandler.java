package com.facebook.push.fbpushdata;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;
import com.facebook.moments.push.MomentsPushDataHandler;

import java.util.Set;

/** The set of the app's push data handlers, built anew on every call. */
public final class STATICDI_MULTIBIND_PROVIDER$BaseFbPushDataHandler {
  private STATICDI_MULTIBIND_PROVIDER$BaseFbPushDataHandler() {
  }

  public static Set<BaseFbPushDataHandler> getSet(InjectorLike injector) {
    // Sized for the one handler, MomentsPushDataHandler, added below.
    MultiBinderSet<BaseFbPushDataHandler> set = new MultiBinderSet<>(1);
    set.add(MomentsPushDataHandler.getInstance(injector));
    return set;
  }
}
