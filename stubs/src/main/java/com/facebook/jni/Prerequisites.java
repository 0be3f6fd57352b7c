package com.facebook.jni;

/**
 * Stands in for the maker's JNI helper library, which must load its own native runtime before any
 * library built on it. The native store's stand-in uses plain JNI, which the JVM provides, so
 * there is no runtime to load first.
 */
public class Prerequisites {
  private Prerequisites() {
  }

  /** Makes sure what native libraries need is in place before one is loaded. */
  public static void ensure() {
  }
}
