package com.facebook.user.model;

/** A phone number of a user. */
public class UserPhoneNumber {
}
