package com.facebook.dialtone.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether photos are held back in dialtone until the user asks for them. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsDialtonePhotoFeatureEnabled {
}
