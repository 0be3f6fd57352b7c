package com.facebook.dialtone.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether dialtone may run for the user. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsDialtoneEnabled {
}
