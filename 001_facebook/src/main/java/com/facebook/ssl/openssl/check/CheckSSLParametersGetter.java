/*
 * Reports, by reflection on SSLSocket, whether the platform's SSL sockets have a public
 * getSSLParameters method; getInstance ignores its injector and returns the one shared instance.
 */
package com.facebook.ssl.openssl.check;

import com.facebook.inject.InjectorLike;

/** Checks: SSL sockets give their SSL parameters. */
public class CheckSSLParametersGetter implements OpenSSLEnvironmentCheck {
  private static final CheckSSLParametersGetter INSTANCE = new CheckSSLParametersGetter();

  public static CheckSSLParametersGetter getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public boolean isEnvironmentSupported() {
    try {
      // getMethod finds public methods, declared or inherited, and throws when there is none, so
      // the catch is the unsupported case.
      javax.net.ssl.SSLSocket.class.getMethod("getSSLParameters");
      return true;
    } catch (NoSuchMethodException e) {
      return false;
    }
  }
}
