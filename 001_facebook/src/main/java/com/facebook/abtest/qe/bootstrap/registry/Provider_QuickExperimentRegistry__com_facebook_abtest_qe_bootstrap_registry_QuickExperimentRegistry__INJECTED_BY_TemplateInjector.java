/*
 * Lets the injector make the QuickExperimentRegistry lazily: onGetInstance is the hook the
 * AbstractDefaultScopeLazy base calls, and it asks QuickExperimentRegistry.getInstance with the
 * injector it is handed.
 */
package com.facebook.abtest.qe.bootstrap.registry;

import com.facebook.inject.AbstractDefaultScopeLazy;
import com.facebook.inject.InjectorLike;

/** Looks the registry singleton up on the first get. */
public final class Provider_QuickExperimentRegistry__com_facebook_abtest_qe_bootstrap_registry_QuickExperimentRegistry__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeLazy {
  Provider_QuickExperimentRegistry__com_facebook_abtest_qe_bootstrap_registry_QuickExperimentRegistry__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector);
  }

  @Override
  protected Object onGetInstance(InjectorLike injector) {
    return QuickExperimentRegistry.getInstance(injector);
  }
}
