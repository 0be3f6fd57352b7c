package com.facebook.dialtone.gk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether the user may use dialtone (the free text-only mode), as a TriState. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsDialtoneEligibleGK {
}
