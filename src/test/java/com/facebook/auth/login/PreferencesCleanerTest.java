/*
 * Stores an unrelated preference and logs a viewer in, then clears the privacy-critical
 * preferences and checks that the session is gone while the unrelated key keeps its value.
 */
package com.facebook.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.facebook.auth.datastore.impl.LoggedInUserSessionManager;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesCleanerTest {
  @Test
  public void clearingPrivacyCriticalPrefsLogsOutAndKeepsOtherKeys() {
    FbInjector injector = FbInjector.createApplicationInjector(RuntimeEnvironment.getApplication());
    FbSharedPreferences prefs = FbSharedPreferencesImpl.getInstance(injector);
    // Lives under the same base key as other shared preferences, so keeping it shows the cleaner
    // removes selected keys rather than the whole tree.
    PrefKey other = SharedPrefKeys.BASE.extend("other");
    prefs.edit().putString(other, "kept").commit();
    LoggedInUserSessionManager store = LoggedInUserSessionManager.getInstance(injector);
    store.setCredentials(new ViewerContext("7", "token"));

    // Called on the same injector, so it works on the same preferences that hold the session and
    // the other key.
    PreferencesCleaner.getInstance(injector).clearPrivacyCriticalPrefs();

    // The store instance that was logged in is asked again after clearing, so it must not answer
    // from anything kept aside from the preferences.
    assertFalse(store.isLoggedIn());
    assertEquals("kept", prefs.getString(other, null));
  }
}
