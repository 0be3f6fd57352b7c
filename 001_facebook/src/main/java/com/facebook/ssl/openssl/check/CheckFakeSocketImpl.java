package com.facebook.ssl.openssl.check;

import com.facebook.inject.InjectorLike;

/** Checks: A plain SocketImpl can be made, which the setup wraps its sockets in. */
public class CheckFakeSocketImpl implements OpenSSLEnvironmentCheck {
  private static final CheckFakeSocketImpl INSTANCE = new CheckFakeSocketImpl();

  public static CheckFakeSocketImpl getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public boolean isEnvironmentSupported() {
    try {
      // Looks up a no-argument constructor only; a missing class or constructor means unsupported.
      Class.forName("java.net.SocketImpl").getDeclaredConstructor();
      return true;
    } catch (ReflectiveOperationException e) {
      return false;
    }
  }
}
