package com.facebook.webview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/** Qualifies the user agent web views send. */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface CustomUserAgent {
}
