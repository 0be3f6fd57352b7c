package com.facebook.abtest.qe.utils;

import com.facebook.common.util.SecureHashUtil;

/** Hashes user ids, so the experiment store does not hold them in the clear. */
public final class UIDHashingUtil {
  private UIDHashingUtil() {
  }

  public static String hashUid(String uid) {
    // Stored experiments are found by this hash, so it must stay the same for a given uid.
    return SecureHashUtil.hash(uid);
  }
}
