package com.facebook.tablet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether the device is a tablet. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsTablet {
}
