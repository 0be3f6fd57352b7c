package com.facebook.rti.orca;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether the push token of the lite push service is registered. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface FbnsLiteTokenRegistrationGateKeeper {
}
