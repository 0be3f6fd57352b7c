package com.facebook.common.tempfile;

/** Where the app's temporary files go. */
public final class TempFileManager {
  /** Whether a temporary file should rather be on external storage or in private storage. */
  public enum Privacy {
    PREFER_SDCARD,
    REQUIRE_PRIVATE
  }

  private TempFileManager() {
  }
}
