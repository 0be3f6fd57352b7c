package com.facebook.analytics.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Whether sampled viewport events are numbered. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsVpvSequenceIdEnabled {
}
