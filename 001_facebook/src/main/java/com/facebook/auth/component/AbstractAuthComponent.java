package com.facebook.auth.component;

/** Base of the parts of the app that take part in logging in and out. */
public abstract class AbstractAuthComponent {
}
