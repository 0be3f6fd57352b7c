package com.facebook.moments.ui.facepicker;

import android.os.Handler;
import android.os.Message;

import com.facebook.moments.common.KeyboardUtil;

/**
 * Finishes taking the focus from the face picker's search field: message 0 hides the keyboard.
 */
class MessageHandler extends Handler {
  private final SyncFacePickerFragment fragment;

  /**
   * Bound to the looper of the thread that creates it, which must have one.
   */
  MessageHandler(SyncFacePickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    // Any other message code is ignored.
    if (msg.what == 0) {
      KeyboardUtil.hideKeyboard(fragment.getContext(), fragment.getView());
    }
  }
}
