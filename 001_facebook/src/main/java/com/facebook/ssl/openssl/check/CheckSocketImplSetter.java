/*
 * Reports, by reflection, whether Socket has a public setSocketImplFactory taking a
 * SocketImplFactory; getInstance ignores its injector and returns one shared instance.
 */
package com.facebook.ssl.openssl.check;

import com.facebook.inject.InjectorLike;

/** Checks: Sockets take a SocketImpl factory. */
public class CheckSocketImplSetter implements OpenSSLEnvironmentCheck {
  private static final CheckSocketImplSetter INSTANCE = new CheckSocketImplSetter();

  public static CheckSocketImplSetter getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public boolean isEnvironmentSupported() {
    try {
      // The method is static, and getMethod finds static public methods as well as instance ones.
      java.net.Socket.class.getMethod("setSocketImplFactory", java.net.SocketImplFactory.class);
      return true;
    } catch (NoSuchMethodException e) {
      return false;
    }
  }
}
