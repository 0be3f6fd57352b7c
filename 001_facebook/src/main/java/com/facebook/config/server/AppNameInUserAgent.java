package com.facebook.config.server;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the app name that goes into the user agent. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AppNameInUserAgent {
}
