package com.facebook.imageformat;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for the maker's image-format library, which is not available: tells an image file's
 * format from its first bytes.
 */
public class ImageFormatChecker {
  /** The format of the file at the path; UNKNOWN when it cannot be read or is not a JPEG. */
  public static ImageFormat getImageFormat(String path) {
    // Only JPEG is recognized here; Fresco also detects PNG, GIF, BMP and WebP.
    byte[] header = new byte[3];
    try (InputStream in = new FileInputStream(path)) {
      if (in.read(header) == 3 && (header[0] & 0xff) == 0xff && (header[1] & 0xff) == 0xd8
          && (header[2] & 0xff) == 0xff) {
        return ImageFormat.JPEG;
      }
    } catch (IOException e) {
      // An unreadable file has no format.
    }
    return ImageFormat.UNKNOWN;
  }
}
