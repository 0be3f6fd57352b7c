package com.facebook.abtest.qe.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the hash of the viewer's user id that experiments are stored under. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewerContextUserIdHash {
}
