/*
 * Serves as the provider behind the spec holder's getLazy, getProvider and
 * getContextAwareProvider, handing the injector and context-aware flag to
 * AbstractSingletonScopeProvider.
 */
package com.facebook.widget.tiles.annotations;

import com.facebook.inject.AbstractSingletonScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_AutoQESpecForContactPictureSizesModule__com_facebook_widget_tiles_annotations_AutoQESpecForContactPictureSizesModule__INJECTED_BY_TemplateInjector extends AbstractSingletonScopeProvider{
 
 
	Provider_AutoQESpecForContactPictureSizesModule__com_facebook_widget_tiles_annotations_AutoQESpecForContactPictureSizesModule__INJECTED_BY_TemplateInjector(
			 InjectorLike injectorLike
			 , boolean isContextAware) {
		super(
				injectorLike
				, isContextAware
		);

	}

	@Override
	protected final Object onGetInstance(InjectorLike injectorLike) {
		// Delegates to getInstance, so every provider of this type yields the one holder instance,
		// or null if none was built and the injector is null.
		return AutoQESpecForContactPictureSizesModule.getInstance__com_facebook_widget_tiles_annotations_AutoQESpecForContactPictureSizesModule__INJECTED_BY_TemplateInjector(injectorLike);
	}
}
