package com.facebook.dialtone.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether the user may switch dialtone on and off by hand. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsDialtoneManualSwitcherFeatureAvailable {
}
