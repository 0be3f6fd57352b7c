package com.facebook.common.util;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/** Small string helpers that treat null like the empty string. */
public final class StringUtil {
  private StringUtil() {
  }

  public static boolean isEmpty(CharSequence s) {
    return s == null || s.length() == 0;
  }

  public static boolean equal(String a, String b) {
    return a == null ? b == null : a.equals(b);
  }

  public static String capitalize(String s) {
    if (isEmpty(s)) {
      return s;
    }
    // Uses the device locale, so the first letter may case differently by locale. Only the first
    // char changes.
    return s.substring(0, 1).toUpperCase(Locale.getDefault()) + s.substring(1);
  }

  /** Formats with the US locale, so digits and separators don't depend on the device. */
  public static String format(String format, Object... args) {
    return String.format(Locale.US, format, args);
  }

  public static String join(String separator, Collection<?> items) {
    return Joiner.on(separator).join(items);
  }

  /** The parts between the separators; an empty or null string has none. */
  public static List<String> split(String s, char separator) {
    List<String> parts = new ArrayList<>();
    if (isEmpty(s)) {
      return parts;
    }
    int start = 0;
    // Running to length() lets the text after the last separator count as a part. "a,,b" gives [a,
    // "", b], and "a," gives [a, ""].
    for (int i = 0; i <= s.length(); i++) {
      if (i == s.length() || s.charAt(i) == separator) {
        parts.add(s.substring(start, i));
        start = i + 1;
      }
    }
    return parts;
  }
}
