package com.facebook.auth.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether login may use the single sign-on of the maker's other apps. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsFirstPartySsoEnabled {
}
