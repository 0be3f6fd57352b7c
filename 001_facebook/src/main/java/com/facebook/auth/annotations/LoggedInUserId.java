package com.facebook.auth.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the id of the logged-in user; null while nobody is logged in. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface LoggedInUserId {
}
