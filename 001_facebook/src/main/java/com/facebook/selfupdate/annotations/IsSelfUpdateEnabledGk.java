package com.facebook.selfupdate.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether the app checks for and installs its own updates. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsSelfUpdateEnabledGk {
}
