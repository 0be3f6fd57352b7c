/*
 * Gives the injector one shared default dialtone controller, created when the class loads, either
 * directly or through a lazy wrapper.
 */
package com.facebook.dialtone;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

/** The dialtone controller of apps that never enter dialtone, as this one. */
public class DialtoneModule$DefaultDialtoneController implements DialtoneController {
  private static final DialtoneModule$DefaultDialtoneController INSTANCE =
      new DialtoneModule$DefaultDialtoneController();

  public static DialtoneModule$DefaultDialtoneController getInstance(InjectorLike injector) {
    // The injector argument is unused, and every call returns the same instance.
    return INSTANCE;
  }

  @SuppressWarnings("unchecked")
  public static Lazy<DialtoneModule$DefaultDialtoneController> lazyProvider(InjectorLike injector) {
    // The Lazy wrapper is bound to the given injector.
    return new Provider_DialtoneModule$DefaultDialtoneController__com_facebook_dialtone_DialtoneModule_DefaultDialtoneController__INJECTED_BY_TemplateInjector(injector);
  }
}
