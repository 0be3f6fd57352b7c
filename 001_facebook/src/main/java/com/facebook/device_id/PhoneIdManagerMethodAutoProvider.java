package com.facebook.device_id;

import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.AbstractDefaultScopeLazy;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.phoneid.PhoneIdManager;
import com.facebook.prefs.shared.PrefKey;

/**
 * Provides the phone id manager over the device id store; sharing the id with the maker's other
 * apps is on unless the gatekeeper {@value #PHONE_ID_SYNC} says no.
 */
public final class PhoneIdManagerMethodAutoProvider {
  static final String PHONE_ID_SYNC = "android_phone_id_sync";
  /**
   * The key is derived once from the gatekeeper name.
   */
  private static final PrefKey PHONE_ID_SYNC_KEY = GkPrefKeys.forName(PHONE_ID_SYNC);

  private PhoneIdManagerMethodAutoProvider() {
  }

  public static PhoneIdManager getInstance(final InjectorLike injector) {
    // The gatekeeper is read each time the lambda runs, not here, so later changes are seen. When
    // it is unset the default is true.
    return new PhoneIdManager(DefaultPhoneIdStore.getInstance(injector),
        () -> GatekeeperUtil.getInstance(injector).isEnabled(PHONE_ID_SYNC_KEY, true));
  }

  /**
   * AbstractDefaultScopeLazy is used raw, hence the unchecked suppression.
   */
  @SuppressWarnings("unchecked")
  public static Lazy<PhoneIdManager> getLazy(InjectorLike injector) {
    return new AbstractDefaultScopeLazy(injector) {
      @Override
      protected Object onGetInstance(InjectorLike injector) {
        return getInstance(injector);
      }
    };
  }
}
