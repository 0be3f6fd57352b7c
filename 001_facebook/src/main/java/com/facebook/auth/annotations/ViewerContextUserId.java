package com.facebook.auth.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the user id of the current viewer context. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewerContextUserId {
}
