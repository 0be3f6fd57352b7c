package com.facebook.common.executors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the executor or handler of the one background looper thread. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ForNonUiThread {
}
