package com.facebook.common.tempfile;

/** Where the app's temporary files go. */
public final class TempFileManager {
  /** Where a temporary file should rather be: PREFER_SDCARD puts it on external storage. */
  public enum Privacy {
    /**
     * The only choice so far; nothing else here reads it.
     */
    PREFER_SDCARD
  }

  private TempFileManager() {
  }
}
