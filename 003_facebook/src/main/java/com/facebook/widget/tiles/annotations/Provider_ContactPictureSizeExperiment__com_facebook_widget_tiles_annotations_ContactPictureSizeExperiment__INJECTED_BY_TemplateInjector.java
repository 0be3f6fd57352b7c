/*
 * Serves as the provider that the experiment's factories return, including the Lazy that the cache
 * uses to reach the experiment.
 */
package com.facebook.widget.tiles.annotations;

import com.facebook.inject.AbstractSingletonScopeProvider;
import com.facebook.inject.InjectorLike;

public final class Provider_ContactPictureSizeExperiment__com_facebook_widget_tiles_annotations_ContactPictureSizeExperiment__INJECTED_BY_TemplateInjector extends AbstractSingletonScopeProvider{
 
 
	Provider_ContactPictureSizeExperiment__com_facebook_widget_tiles_annotations_ContactPictureSizeExperiment__INJECTED_BY_TemplateInjector(
			 InjectorLike injectorLike
			 , boolean isContextAware) {
		super(
				injectorLike
				, isContextAware
		);

	}

	@Override
	protected final Object onGetInstance(InjectorLike injectorLike) {
		// Delegates to getInstance, so every provider yields the same experiment instance, or null
		// if none was built and the injector is null.
		return ContactPictureSizeExperiment.getInstance__com_facebook_widget_tiles_annotations_ContactPictureSizeExperiment__INJECTED_BY_TemplateInjector(injectorLike);
	}
}
