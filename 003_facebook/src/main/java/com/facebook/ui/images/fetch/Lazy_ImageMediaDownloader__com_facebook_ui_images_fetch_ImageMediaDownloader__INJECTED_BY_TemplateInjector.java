/*
 * Holds an injector through the default-scope lazy base. onGetInstance obtains the
 * ImageMediaDownloader from ImageMediaDownloader.getInstance, using the injector it is passed.
 */
package com.facebook.ui.images.fetch;

import com.facebook.inject.AbstractDefaultScopeLazy;
import com.facebook.inject.InjectorLike;

@SuppressWarnings("unchecked")
public final class Lazy_ImageMediaDownloader__com_facebook_ui_images_fetch_ImageMediaDownloader__INJECTED_BY_TemplateInjector extends AbstractDefaultScopeLazy {
	public Lazy_ImageMediaDownloader__com_facebook_ui_images_fetch_ImageMediaDownloader__INJECTED_BY_TemplateInjector(InjectorLike injector) {
		super(injector);
	}

	@Override
	protected final Object onGetInstance(InjectorLike injector) {
		return ImageMediaDownloader.getInstance(injector);
	}
}
