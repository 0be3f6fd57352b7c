package com.facebook.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a constructor parameter that is provided by the application injector. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
public @interface NeedsApplicationInjector {
}
