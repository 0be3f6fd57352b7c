/*
 * Each call builds a new one-element list holding a single kill switch name.
 */
package com.facebook.gk.sessionless;

import java.util.ArrayList;

public final class SessionlessGKNames {

  public static ArrayList<String> getKillSwitchNames() {
    ArrayList<String> result = new ArrayList<String>(1);
    result.add("android_bootstrap_tier_kill_switch");
    return result;
  }
}
