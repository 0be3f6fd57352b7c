package com.facebook.common.executors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the UI-thread executor that runs a task at once when already on the UI thread. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForUiThreadImmediate {
}
