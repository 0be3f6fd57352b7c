package com.facebook.user.model;

/** A user's name, as its parts and as it is shown. */
public class Name {
  private String firstName;
  private String lastName;
  private String displayName;

  /**
   * This constructor leaves every part null.
   */
  Name() {
  }

  /**
   * displayName is stored as given, not built from the other parts.
   */
  public Name(String firstName, String lastName, String displayName) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.displayName = displayName;
  }

  /** The name as it is shown, e.g. "Ann Lee". */
  public String getDisplayName() {
    return displayName;
  }
}
