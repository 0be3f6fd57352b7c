package com.facebook.auth.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies whether the logged-in user is an employee, as a TriState. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface IsMeUserAnEmployee {
}
