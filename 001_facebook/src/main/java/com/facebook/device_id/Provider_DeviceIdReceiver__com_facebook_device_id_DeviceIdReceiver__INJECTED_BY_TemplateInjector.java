/*
 * Default-scope injection provider that builds nothing itself: each instance request is passed to
 * DeviceIdReceiver.getInstance with the injector given to onGetInstance.
 */
package com.facebook.device_id;

import com.facebook.inject.AbstractDefaultScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_DeviceIdReceiver__com_facebook_device_id_DeviceIdReceiver__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeProvider {

  Provider_DeviceIdReceiver__com_facebook_device_id_DeviceIdReceiver__INJECTED_BY_TemplateInjector(InjectorLike injectorlike) {
    super(injectorlike, false);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injectorlike) {
    return DeviceIdReceiver.getInstance(injectorlike);
  }
}
