package com.facebook.auth.login;

/**
 * Whether a sign-in also asks the server for the web session cookies of the maker's site. This
 * app signs in for its own token only (LoginActivity), so it never asks for them.
 */
public final class Boolean_ShouldRequestSessionCookiesWithAuthMethodAutoProvider {
  private Boolean_ShouldRequestSessionCookiesWithAuthMethodAutoProvider() {
  }

  public static Boolean getInstance() {
    // A constant, so every caller gets the same answer and no injector is needed.
    return Boolean.FALSE;
  }
}
