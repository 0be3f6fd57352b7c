/*
 * Runtime-retained qualifier that selects which Boolean provider is injected for the share
 * experiment gate.
 */
package com.facebook.moments.gating;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsShareExperimentEnabled {
}
