package com.facebook.common.executors;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the shared default executor. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultExecutorService {
}
