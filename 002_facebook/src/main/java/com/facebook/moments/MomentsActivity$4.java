package com.facebook.moments;

import android.content.DialogInterface;

/** Closes the app once the usage block dialog goes away, so a blocked app cannot be used. */
class MomentsActivity$4 implements DialogInterface.OnDismissListener {
  final MomentsActivity activity;

  MomentsActivity$4(MomentsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Finishes however the dialog was dismissed, by a button, back or a touch outside.
    this.activity.finish();
  }
}
