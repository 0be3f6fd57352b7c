package com.facebook.rti.orca;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether the push service is shared between the apps that have it. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface FbnsSharedGateKeeper {
}
