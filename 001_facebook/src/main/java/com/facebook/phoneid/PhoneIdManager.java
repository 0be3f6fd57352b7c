package com.facebook.phoneid;

import javax.inject.Provider;

/** The app's phone id store, and whether the id may be shared with the maker's other apps. */
public class PhoneIdManager {
  private final PhoneIdStore phoneIdStore;
  private final Provider<Boolean> enabled;

  public PhoneIdManager(PhoneIdStore phoneIdStore, Provider<Boolean> enabled) {
    this.phoneIdStore = phoneIdStore;
    this.enabled = enabled;
  }

  /**
   * Asked anew on each call, so a change of the provided value takes effect without rebuilding the
   * manager.
   */
  public boolean isEnabled() {
    return enabled.get();
  }

  public PhoneIdStore getPhoneIdStore() {
    return phoneIdStore;
  }
}
