/*
 * Singleton-scope provider that returns the instance from
 * DialtoneModule$DefaultDialtoneController.getInstance. The gatekeeper listener registration
 * receives it, through lazyProvider, as a lazy DialtoneController.
 */
package com.facebook.dialtone;

import com.facebook.inject.AbstractSingletonScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_DialtoneModule$DefaultDialtoneController__com_facebook_dialtone_DialtoneModule_DefaultDialtoneController__INJECTED_BY_TemplateInjector extends AbstractSingletonScopeProvider {
  Provider_DialtoneModule$DefaultDialtoneController__com_facebook_dialtone_DialtoneModule_DefaultDialtoneController__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    // Passes true to the singleton-scope base class.
    super(injector, true);
  }

  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    // Returns whatever getInstance yields for the given injector.
    return DialtoneModule$DefaultDialtoneController.getInstance(injector);
  }
}
