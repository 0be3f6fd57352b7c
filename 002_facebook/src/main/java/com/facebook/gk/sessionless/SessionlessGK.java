/*
 * Holds one mutable static int, killSwitchDefault, initially zero.
 */
package com.facebook.gk.sessionless;

public final class SessionlessGK {
  public static int killSwitchDefault = 0;
}
