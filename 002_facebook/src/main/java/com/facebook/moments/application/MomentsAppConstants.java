package com.facebook.moments.application;

/** Values that identify the app to the services it reports to. */
public final class MomentsAppConstants {
  /** The app's id with the app events service, under which its activations are counted. */
  public static final String APP_ID = "0";

  /**
   * Private, as the class only holds constants and is not meant to be made.
   */
  private MomentsAppConstants() {
  }
}
