/*
 * Checks that directory choices written through one DirectoryConfig are read back from shared
 * preferences by a second instance built on a fresh preferences object.
 */
package com.facebook.moments.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DirectoryConfigTest {
  @Test
  public void theChosenDirectoriesAreReadBackFromThePreferencesByANewInstance() {
    Context context = RuntimeEnvironment.getApplication();
    // This instance is thrown away at once; only what it wrote to the preferences remains.
    new DirectoryConfig(new FbSharedPreferencesImpl(context))
        .setDirectories(Arrays.asList("Camera", "Download", "Screenshots"));

    // A separate preferences object, so the answers come from stored values and not from the first
    // instance's memory.
    DirectoryConfig reopened = new DirectoryConfig(new FbSharedPreferencesImpl(context));
    assertTrue(reopened.isDirectoryIncluded("Camera"));
    assertTrue(reopened.isDirectoryIncluded("Download"));
    assertFalse(reopened.isDirectoryIncluded("Screenshots"));
    assertFalse(reopened.isDirectoryIncluded("Pictures"));
  }
}
