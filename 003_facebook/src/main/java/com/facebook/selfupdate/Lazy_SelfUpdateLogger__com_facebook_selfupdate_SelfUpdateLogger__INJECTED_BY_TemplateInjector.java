package com.facebook.selfupdate;

import com.facebook.inject.AbstractDefaultScopeLazy;
import com.facebook.inject.InjectorLike;

/**
 * This class is generated automatically.
 * Please do not edit it manually.
 */
public final class Lazy_SelfUpdateLogger__com_facebook_selfupdate_SelfUpdateLogger__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeLazy {
  public Lazy_SelfUpdateLogger__com_facebook_selfupdate_SelfUpdateLogger__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector);
  }

  protected final Object onGetInstance(InjectorLike injector) {
    return SelfUpdateLogger.getInstance(injector);
  }
}
