/*
 * Builds the app's alert dialogs: a two-button confirm dialog whose cancel is reported like the
 * negative button, and single-button error dialogs, each with its positive button tinted in the
 * primary color.
 */
package com.facebook.moments.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.facebook.R;
import com.facebook.fbui.dialog.AlertDialog;

import javax.annotation.Nullable;

public class DialogUtils {

  /**
   * Resolves the message and title resources, then shows the dialog with no negative listener, so
   * cancelling runs no callback.
   */
  public static void showDialog(
      Context context,
      int msgResourceId,
      int title,
      int positiveButton,
      int negativeButton,
      OnClickListener positiveButtonOnClickListener) {
    String msg = context.getResources().getString(msgResourceId);
    showDialog(
        context,
        msg,
        context.getText(title),
        positiveButton,
        negativeButton,
        positiveButtonOnClickListener,
        null);
  }

  public static void showDialog(
      Context context,
      String msg,
      CharSequence title,
      int positiveButton,
      int negativeButton,
      OnClickListener positiveButtonOnClickListener,
      @Nullable OnClickListener negativeButtonOnClickListener
  ) {
    AlertDialog dialog = new AlertDialog.Builder(context, 5)
        .setMessage(msg)
        .setTitle(title)
        .setPositiveButton(context.getString(positiveButton).toUpperCase(), positiveButtonOnClickListener)
        .setNegativeButton(context.getString(negativeButton).toUpperCase(), negativeButtonOnClickListener)
        .show();

    // Cancelling, e.g. by back press, is reported to the negative listener as a BUTTON_NEGATIVE
    // click, so callers handle declining through one path.
    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        if (negativeButtonOnClickListener != null) {
          negativeButtonOnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
      }
    });
    // Tinting is done on the button of the dialog returned by show(), since the builder only takes
    // the label text.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
        context.getResources().getColor(R.color.sync_primary_color));
  }

  public static void showNetworkFailureDialog(Context context) {
    showErrorDialog(context, R.string.network_failure_text);
  }

  public static void showRestartAppDialog(Context context) {
    showErrorDialog(context, R.string.restart_app_text);
  }

  /**
   * The message resource is used as the title, the dialog cannot be cancelled, and its single
   * button carries the exit label.
   */
  private static void showErrorDialog(Context context, int msg) {
    new AlertDialog.Builder(context, 5)
        .setTitle(msg)
        .setPositiveButton(context.getString(R.string.network_failure_exit_button_text),
            new OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
              }
            })
        .setNotCancelable()
        .show()
        .getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            context.getResources().getColor(R.color.sync_primary_color));
  }
}
