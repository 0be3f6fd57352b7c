package com.facebook.analytics.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Whether a long analytics queue is drained on the background executor. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsRunnableExperimentEnabled {
}
