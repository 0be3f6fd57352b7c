/*
 * Shows an indeterminate ProgressDialog whose message comes from a string resource id. The id is
 * kept across recreation through the saved-state bundle. The Builder is an inner class that writes
 * straight into this fragment's fields, so its setters must run before the dialog is created for
 * the message to appear.
 */
package com.facebook.fbui.widget.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import javax.annotation.Nullable;

/**
 * A dialog fragment showing an indeterminate progress spinner and a message. builder() sets its
 * message and the listener told when it is dismissed.
 */
public class FBUiProgressDialogFragment extends DialogFragment {
  private static final String KEY_MESSAGE_RES_ID = "message_res_id";
  /**
   * Zero means no message has been set.
   */
  private int messageResId;
  @Nullable private DialogInterface.OnDismissListener onDismissListener;

  /**
   * Every Builder from this fragment writes the same fields, so the last setter call wins.
   */
  public Builder builder() {
    return new Builder();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      // A saved id takes priority; if the key is missing, the current value is kept.
      messageResId = savedInstanceState.getInt(KEY_MESSAGE_RES_ID, messageResId);
    }
    ProgressDialog dialog = new ProgressDialog(getActivity());
    dialog.setIndeterminate(true);
    // With 0 the dialog shows only the spinner, with no message.
    if (messageResId != 0) {
      dialog.setMessage(getString(messageResId));
    }
    return dialog;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(KEY_MESSAGE_RES_ID, messageResId);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // The fragment's own dismiss handling runs before the listener is told.
    super.onDismiss(dialog);
    if (onDismissListener != null) {
      onDismissListener.onDismiss(dialog);
    }
  }

  /** Sets up the fragment it came from. */
  public class Builder {
    public Builder setMessage(int resId) {
      messageResId = resId;
      return this;
    }

    public Builder setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
      onDismissListener = listener;
      return this;
    }
  }
}
