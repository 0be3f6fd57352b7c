/*
 * Shows a long toast that reports a permanent upload failure; the queue listener runs it on the UI
 * executor.
 */
package com.facebook.moments.data.uploader;

import android.widget.Toast;

class PhotoUploadManager$PhotoUploadWQManagerListener$1 implements Runnable {
  final PhotoUploadManager$PhotoUploadWQManagerListener listener;
  final String message;

  PhotoUploadManager$PhotoUploadWQManagerListener$1(PhotoUploadManager$PhotoUploadWQManagerListener listener, String message) {
    this.listener = listener;
    this.message = message;
  }

  @Override
  public void run() {
    // The toast text is a string resource chosen by name through the manager's StringChooser and
    // formatted with the failed file's URI string.
    Toast.makeText(listener.manager.context,
        listener.manager.context.getString(listener.manager.stringChooser.getStringResourceId(
                listener.manager.context.getResources(),
                "upload_permanent_failure_toast"),
            message),
        Toast.LENGTH_LONG).show();
  }
}
