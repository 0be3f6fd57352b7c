/*
 * Reports, by reflection, whether SSLSessionContext has a public setSessionTimeout taking an int;
 * getInstance ignores its injector and hands out one shared instance.
 */
package com.facebook.ssl.openssl.check;

import com.facebook.inject.InjectorLike;

/** Checks: The SSL session context lets the session timeout be set. */
public class CheckSSLSessionTimeoutSetter implements OpenSSLEnvironmentCheck {
  private static final CheckSSLSessionTimeoutSetter INSTANCE = new CheckSSLSessionTimeoutSetter();

  public static CheckSSLSessionTimeoutSetter getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public boolean isEnvironmentSupported() {
    try {
      // The parameter type must match exactly, so a setSessionTimeout taking any type other than
      // int counts as absent.
      javax.net.ssl.SSLSessionContext.class.getMethod("setSessionTimeout", int.class);
      return true;
    } catch (NoSuchMethodException e) {
      return false;
    }
  }
}
