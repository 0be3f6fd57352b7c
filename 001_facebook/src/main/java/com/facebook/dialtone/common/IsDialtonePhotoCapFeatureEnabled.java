package com.facebook.dialtone.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether dialtone caps the photos the user may load. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsDialtonePhotoCapFeatureEnabled {
}
