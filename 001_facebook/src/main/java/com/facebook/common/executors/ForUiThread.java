package com.facebook.common.executors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the main (UI) thread's executor or handler. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForUiThread {
}
