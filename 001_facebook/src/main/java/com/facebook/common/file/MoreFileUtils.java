package com.facebook.common.file;

import com.facebook.inject.InjectorLike;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File helpers. */
public class MoreFileUtils {
  private static final MoreFileUtils INSTANCE = new MoreFileUtils();

  public static MoreFileUtils getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /** Writes everything the stream gives to the file, replacing what it held. */
  public void copyStreamToFile(InputStream in, File file) throws IOException {
    // FileOutputStream truncates an existing file; it is closed even on failure. The input stream
    // is left open.
    try (OutputStream out = new FileOutputStream(file)) {
      ByteStreams.copy(in, out);
    }
  }
}
