package com.facebook.ui.images.abtest.newpipeline;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether WebP images are decoded by the new image pipeline. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsNewWepImagesEnabled {
}
