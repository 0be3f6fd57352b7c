package com.facebook.moments.services;

import com.facebook.content.ActionReceiver;
import com.facebook.content.DynamicSecureBroadcastReceiver;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Receives the camera's broadcast of a new picture, whose data is the photo's MediaStore URI, and
 * hands it to NewPhotoIntentService.
 */
public class NewPhotoBroadcastReceiver extends DynamicSecureBroadcastReceiver {
  /** The platform's broadcast action of a picture the camera has just taken. */
  public static final String ACTION_NEW_PICTURE = "android.hardware.action.NEW_PICTURE";

  /**
   * Static, so every instance of this receiver shares one handler.
   */
  private static final NewPhotoBroadcastReceiver$NewPhotoChangeReceiver receiver =
      new NewPhotoBroadcastReceiver$NewPhotoChangeReceiver();

  public NewPhotoBroadcastReceiver() {
    // Only ACTION_NEW_PICTURE is mapped to a handler.
    super(buildReceiverMap());
  }

  private static Map<String, ActionReceiver> buildReceiverMap() {
    return new ImmutableMap.Builder<String, ActionReceiver>()
        .put(ACTION_NEW_PICTURE, receiver)
        .build();
  }
}
