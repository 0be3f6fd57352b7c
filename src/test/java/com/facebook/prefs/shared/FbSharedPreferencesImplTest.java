package com.facebook.prefs.shared;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FbSharedPreferencesImplTest {
  private static final PrefKey KEY = SharedPrefKeys.ROOT.extend("moment/").extend("soft_nag");

  @Test
  public void aWrittenValueIsReadBackByANewInstance() {
    Context context = RuntimeEnvironment.getApplication();
    new FbSharedPreferencesImpl(context).edit().putInt(KEY, 3).putString(KEY.extend("s"), "x")
        .commit();

    FbSharedPreferences reopened = new FbSharedPreferencesImpl(context);
    assertEquals(3, reopened.getInt(KEY, 0));
    assertEquals("x", reopened.getValue(KEY.extend("s")));
  }
}
