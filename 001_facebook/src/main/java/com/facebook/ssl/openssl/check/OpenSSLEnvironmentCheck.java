package com.facebook.ssl.openssl.check;

/**
 * One condition the platform must meet before the app's own OpenSSL socket setup may be used on
 * it: a class or method it relies on is there.
 */
public interface OpenSSLEnvironmentCheck {
  /**
   * Returns false rather than throwing when what it looks for is absent.
   */
  boolean isEnvironmentSupported();
}
