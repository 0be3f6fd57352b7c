/*
 * Reads and writes one boolean preference under SUGGESTION_STACK_MAYBE_STACK_EMPTY; a read returns
 * false until a value has been stored.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.data.MomentsPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;

public class SuggestionStackStateUtil {
  public static boolean isSuggestionStackShown(FbSharedPreferences preferences) {
    return preferences.getBoolean(MomentsPrefKeys.SUGGESTION_STACK_MAYBE_STACK_EMPTY, false);
  }

  public static void setSuggestionStackShown(boolean shown, FbSharedPreferences preferences) {
    // The value is written under the same key that isSuggestionStackShown reads.
    preferences.edit().putBoolean(MomentsPrefKeys.SUGGESTION_STACK_MAYBE_STACK_EMPTY, shown).commit();
  }
}
