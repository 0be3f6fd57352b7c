/*
 * Singleton-scope injection provider returned by UniqueIdForDeviceHolder.getLazy; each instance
 * request is passed to UniqueIdForDeviceHolder.getInstance, which hands back one shared holder
 * once it is built.
 */
package com.facebook.device_id;

import com.facebook.inject.AbstractSingletonScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_UniqueIdForDeviceHolder__com_facebook_device_id_UniqueIdForDeviceHolder__INJECTED_BY_TemplateInjector extends AbstractSingletonScopeProvider {

  Provider_UniqueIdForDeviceHolder__com_facebook_device_id_UniqueIdForDeviceHolder__INJECTED_BY_TemplateInjector(InjectorLike injectorlike) {
    super(injectorlike, true);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injectorlike) {
    return UniqueIdForDeviceHolder.getInstance(injectorlike);
  }
}
