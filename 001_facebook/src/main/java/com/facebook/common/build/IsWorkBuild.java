package com.facebook.common.build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether this is the build for workplaces. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsWorkBuild {
}
