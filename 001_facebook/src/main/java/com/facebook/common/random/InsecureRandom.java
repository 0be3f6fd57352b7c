package com.facebook.common.random;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies a random source that is fast but not fit for secrets. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface InsecureRandom {
}
