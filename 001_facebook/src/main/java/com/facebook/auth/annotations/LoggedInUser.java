package com.facebook.auth.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the logged-in User; null while nobody is logged in. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface LoggedInUser {
}
