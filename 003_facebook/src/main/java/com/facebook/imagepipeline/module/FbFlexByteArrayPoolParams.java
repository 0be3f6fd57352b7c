/*
 * Chooses byte-array pool parameters from the pixel count of the device's default display, so
 * larger screens get larger buffers; get is the only entry point and does not cache its result, so
 * it reads the display on each call.
 */
package com.facebook.imagepipeline.module;

import android.annotation.SuppressLint;
import android.view.Display;
import android.view.WindowManager;

import com.facebook.imagepipeline.memory.DefaultFlexByteArrayPoolParams;
import com.facebook.imagepipeline.memory.PoolParams;

public class FbFlexByteArrayPoolParams {
    private FbFlexByteArrayPoolParams() {}

    // Picks a buffer size from the pixel count of the default display.
    @SuppressLint(value={"DeprecatedMethod"})
    private static int getBufferSize(WindowManager windowManager) {
        Display display = windowManager.getDefaultDisplay();
        // Example: an 800x600 display gives 480000 pixels, under 518400, so 65536 is returned;
        // 1280x720 gives 921600, which picks 131072; anything from 1024000 up gets 262144.
        int pixelCount = display.getWidth() * display.getHeight();
        if (pixelCount < 518400) {
            return 65536;
        }
        if (pixelCount < 1024000) {
            return 131072;
        }
        return 262144;
    }

    public static PoolParams get(WindowManager windowManager) {
        int bufferSize = FbFlexByteArrayPoolParams.getBufferSize(windowManager);
        return new PoolParams(4194304, 4194304, DefaultFlexByteArrayPoolParams.generateBuckets(bufferSize), bufferSize, 4194304, DefaultFlexByteArrayPoolParams.DEFAULT_MAX_NUM_THREADS);
    }
}
