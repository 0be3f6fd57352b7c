/*
 * At app start, init passes the shared FbSharedPreferences to each preference listener
 * registration. Each registration subscribes itself for every key it was built with. When one of
 * those keys changes, it fetches its lazily built target and forwards the key to it. init itself
 * never asks for the target, so the target is created only at the first change.
 */
package com.facebook.common.init.impl;

import com.facebook.common.init.INeedInit;
import com.facebook.common.init.INeedInitForSharedPrefsListenerRegistration;
import com.facebook.dialtone.DialtoneUiFeaturesAccessor$OnInitDialtoneUiFeaturesAccessorSharedPrefsListenerRegistration;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.google.common.collect.ImmutableSet;

/** At start, registers the preference listener registrations of the app's modules. */
public class INeedInitForSharedPrefsListenerRegister implements INeedInit {
  private final FbSharedPreferences prefs;
  private final ImmutableSet<INeedInitForSharedPrefsListenerRegistration<?>> registrations;

  INeedInitForSharedPrefsListenerRegister(FbSharedPreferences prefs,
      ImmutableSet<INeedInitForSharedPrefsListenerRegistration<?>> registrations) {
    this.prefs = prefs;
    this.registrations = registrations;
  }

  /**
   * Returns a new instance per call, holding the single dialtone UI features registration.
   */
  public static INeedInitForSharedPrefsListenerRegister getInstance(InjectorLike injector) {
    return new INeedInitForSharedPrefsListenerRegister(FbSharedPreferencesImpl.getInstance(injector),
        ImmutableSet.<INeedInitForSharedPrefsListenerRegistration<?>>of(
            DialtoneUiFeaturesAccessor$OnInitDialtoneUiFeaturesAccessorSharedPrefsListenerRegistration
                .getInstance(injector)));
  }

  @Override
  public void init() {
    for (INeedInitForSharedPrefsListenerRegistration<?> registration : registrations) {
      registration.register(prefs);
    }
  }
}
