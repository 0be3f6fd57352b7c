package com.facebook.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the executor that processes analytics events when the analytics thread is idle. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AnalyticsThreadExecutorOnIdle {
}
