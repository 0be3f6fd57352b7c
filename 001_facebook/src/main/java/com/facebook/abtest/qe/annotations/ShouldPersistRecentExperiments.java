package com.facebook.abtest.qe.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether the experiments fetched last are kept across restarts. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ShouldPersistRecentExperiments {
}
