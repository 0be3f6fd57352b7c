package com.facebook.zero.sdk.constants;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

/** Where dialtone (the free, text-only mode of zero-rated networks) keeps its state. */
public final class DialtonePrefKeys {
  /**
   * Every dialtone key is extended from this one.
   */
  static final PrefKey ROOT = SharedPrefKeys.BASE.extend("dialtone/");
  /** Set when the eligibility gatekeeper changed and dialtone's state must be checked again. */
  public static final PrefKey ELIGIBILITY_GK_CHANGED = ROOT.extend("eligibility_gk_changed");
  /** The UI features dialtone turns on, as serialized by a UiFeatureDataSerializer. */
  public static final PrefKey UI_FEATURES = ROOT.extend("ui_features");
  public static final PrefKey PHOTO_QUOTA_RESET_TIME = ROOT.extend("photo_quota_reset_time");
  /** The photo URL patterns that may load despite the photo cap, as a JSON list. */
  public static final PrefKey UNBLOCKED_PHOTO_URL_REGEXES =
      ROOT.extend("unblocked_photo_url_regexes");

  private DialtonePrefKeys() {
  }
}
