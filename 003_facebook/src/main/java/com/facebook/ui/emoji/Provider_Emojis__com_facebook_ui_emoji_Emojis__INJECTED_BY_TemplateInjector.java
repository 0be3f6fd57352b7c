/*
 * Supplies Emojis through a provider that extends the singleton-scope base, passing true to it.
 * onGetInstance delegates creation to Emojis.getInstance with the injector it receives.
 */
package com.facebook.ui.emoji;

import com.facebook.inject.AbstractSingletonScopeProvider;
import com.facebook.inject.InjectorLike;

@SuppressWarnings("unchecked")
public final class Provider_Emojis__com_facebook_ui_emoji_Emojis__INJECTED_BY_TemplateInjector extends AbstractSingletonScopeProvider {
  Provider_Emojis__com_facebook_ui_emoji_Emojis__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    super(injector, true);
  }
 
  @Override
  protected final Object onGetInstance(InjectorLike injector) {
    return Emojis.getInstance(injector);
  }
 
}
