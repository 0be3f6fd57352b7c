package com.facebook.ssl.openssl.check;

import com.facebook.inject.InjectorLike;

/** Checks: The platform's OpenSSL socket has the methods the setup calls (host name, session tickets). */
public class CheckOpenSSLImplHasRequiredMethods implements OpenSSLEnvironmentCheck {
  private static final CheckOpenSSLImplHasRequiredMethods INSTANCE = new CheckOpenSSLImplHasRequiredMethods();

  public static CheckOpenSSLImplHasRequiredMethods getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public boolean isEnvironmentSupported() {
    // Names are tried in order; the first class found with both methods passes, and one lacking
    // either falls through to the next.
    for (String className : new String[] {
        "com.android.org.conscrypt.OpenSSLSocketImpl",
        "org.apache.harmony.xnet.provider.jsse.OpenSSLSocketImpl"}) {
      try {
        Class<?> impl = Class.forName(className);
        impl.getMethod("setHostname", String.class);
        impl.getMethod("setUseSessionTickets", boolean.class);
        return true;
      } catch (ReflectiveOperationException e) {
        // Not this platform's class; try the next name.
      }
    }
    // Neither class was found with both methods.
    return false;
  }
}
