/*
 * Null-tolerant emptiness checks for collections and maps. Null counts as empty, and each
 * isNotEmpty is the exact negation of the matching isEmpty.
 */
package com.facebook.common.util;

import java.util.Collection;
import java.util.Map;

/** Emptiness checks that treat null as empty. */
public final class CollectionUtil {
  private CollectionUtil() {
  }

  public static boolean isEmpty(Collection<?> c) {
    return c == null || c.isEmpty();
  }

  public static boolean isEmpty(Map<?, ?> m) {
    return m == null || m.isEmpty();
  }

  public static boolean isNotEmpty(Collection<?> c) {
    return !isEmpty(c);
  }

  public static boolean isNotEmpty(Map<?, ?> m) {
    return !isEmpty(m);
  }
}
