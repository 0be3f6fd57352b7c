package com.facebook.dialtone.gk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether the dialtone mode selection screen may be shown. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsDialtoneModeSelectionAvailableGK {
}
