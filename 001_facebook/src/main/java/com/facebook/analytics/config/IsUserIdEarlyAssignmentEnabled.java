package com.facebook.analytics.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Whether an event gets the user id when it is logged rather than when it is sent. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsUserIdEarlyAssignmentEnabled {
}
