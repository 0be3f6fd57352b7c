/*
 * Exposes a mutable static version number and a fixed hash string.
 */
package com.facebook.gk.sessionless;

public final class SessionlessGKMeta {

  public static int version = 1;

  public static String metaHash = "D3F9887375B08AE5C64CEEA64DE6F9F9F1C17DF1";
}
