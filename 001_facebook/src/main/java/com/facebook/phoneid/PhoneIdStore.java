package com.facebook.phoneid;

/** Keeps this app's phone id. */
public interface PhoneIdStore {
  PhoneId getPhoneId();

  void setPhoneId(PhoneId phoneId);

  /** Whether the id is kept across restarts yet. */
  boolean hasStoredId();
}
