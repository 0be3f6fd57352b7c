package com.facebook.moments.model.xplat;

/**
 * A user's gender, which picks the pronoun in texts.
 */
public enum SyncXPlatUserGender {
  /**
   * Unknown comes first, so ordinal 0 is the unknown gender.
   */
  UserGenderUnknown,
  UserGenderMale,
  UserGenderFemale,
}
