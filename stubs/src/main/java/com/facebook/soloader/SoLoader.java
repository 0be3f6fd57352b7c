package com.facebook.soloader;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Stands in for the maker's SoLoader library, which unpacks and loads an app's native libraries
 * on Android. Here a library is loaded from java.library.path (the build puts the native store's
 * stand-in, libmomentsnativestore.so, in target/native).
 */
public class SoLoader {
  private SoLoader() {
  }

  /**
   * Loads lib{name}.so into the calling class loader. A JDK binds a library file to the first class
   * loader that loads it; a JVM running the app in several class loaders (Robolectric: one per
   * sandbox) gives each later one a private copy of the file, or its native methods stay unbound.
   */
  public static void loadLibrary(String name) {
    try {
      System.loadLibrary(name);
    } catch (UnsatisfiedLinkError e) {
      if (!String.valueOf(e.getMessage()).contains("already loaded in another classloader")) {
        throw e;
      }
      System.load(privateCopy(name, e));
    }
  }

  /** A copy of lib{name}.so (found on java.library.path) that no other class loader has loaded. */
  private static String privateCopy(String name, UnsatisfiedLinkError cause) {
    String file = System.mapLibraryName(name);
    for (String dir : System.getProperty("java.library.path", "").split(File.pathSeparator)) {
      Path lib = Path.of(dir.isEmpty() ? "." : dir, file);
      if (!Files.isRegularFile(lib)) {
        continue;
      }
      try {
        Path copy = Files.createTempFile(name + "-", "-" + file);
        copy.toFile().deleteOnExit();
        Files.copy(lib, copy, StandardCopyOption.REPLACE_EXISTING);
        return copy.toAbsolutePath().toString();
      } catch (IOException io) {
        UnsatisfiedLinkError e = new UnsatisfiedLinkError("cannot copy " + lib + ": " + io);
        e.initCause(cause);
        throw e;
      }
    }
    throw cause;
  }
}
