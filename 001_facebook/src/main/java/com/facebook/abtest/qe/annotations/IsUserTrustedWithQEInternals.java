package com.facebook.abtest.qe.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether the user may see and change the experiments the app runs. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsUserTrustedWithQEInternals {
}
