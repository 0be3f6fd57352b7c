/*
 * Loads the native library once and returns true only from the call that loads it; a load that
 * throws leaves sLoaded false, so a later call tries again.
 */
package com.facebook.moments.data.xplat;

import com.facebook.soloader.SoLoader;

public class Prerequisites {
    private static volatile boolean sLoaded = false;

    public static synchronized boolean loadNativeLibraries() {
        boolean firstLoad = true;
        if (sLoaded) {
            firstLoad = false;
        } else {
            com.facebook.jni.Prerequisites.ensure();
            SoLoader.loadLibrary("momentsnativestore");
            sLoaded = true;
        }
        return firstLoad;
    }
}
