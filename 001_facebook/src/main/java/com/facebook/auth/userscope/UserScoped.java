package com.facebook.auth.userscope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** Marks what is made once per logged-in user. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface UserScoped {
}
