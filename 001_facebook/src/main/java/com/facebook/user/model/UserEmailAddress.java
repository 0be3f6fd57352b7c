package com.facebook.user.model;

/** An email address of a user. */
public class UserEmailAddress {
}
