/*
 * Collects a dialog's title, message, view, button texts and listeners in a Builder, then applies
 * them to a new dialog in create(); show() calls create() and then shows that dialog. Each setter
 * returns the builder so calls can be chained. Each resource-id overload turns the id into text
 * through the builder's context and then calls the matching CharSequence setter. create() skips
 * every part left null, so the platform dialog's defaults stay for anything not set.
 */
package com.facebook.fbui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import javax.annotation.Nullable;

/**
 * The app's alert dialog: a title, a message or a view of its own, and up to two buttons.
 */
public class AlertDialog extends android.app.AlertDialog {

  /**
   * Protected, so code outside this package that does not subclass the dialog gets one through the
   * Builder.
   */
  protected AlertDialog(Context context, int theme) {
    super(context, theme);
  }

  /** Builds an {@link AlertDialog}; it is cancelable unless set otherwise. */
  public static class Builder {
    private final Context context;
    private final int theme;
    @Nullable private CharSequence title;
    @Nullable private CharSequence message;
    @Nullable private View view;
    @Nullable private CharSequence positiveText;
    @Nullable private DialogInterface.OnClickListener positiveListener;
    @Nullable private CharSequence negativeText;
    @Nullable private DialogInterface.OnClickListener negativeListener;
    /**
     * Starts as true, and setNotCancelable is the only way to change it, so a builder can never
     * set a dialog back to cancelable.
     */
    private boolean cancelable = true;

    /** theme is a theme resource or one of android.app.AlertDialog's THEME_ constants. */
    public Builder(Context context, int theme) {
      this.context = context;
      this.theme = theme;
    }

    public Builder setTitle(@Nullable CharSequence title) {
      this.title = title;
      return this;
    }

    public Builder setTitle(int titleResId) {
      // Context.getText keeps any styling spans in the string resource, which getString would
      // drop.
      return setTitle(context.getText(titleResId));
    }

    public Builder setMessage(@Nullable CharSequence message) {
      this.message = message;
      return this;
    }

    public Builder setMessage(int messageResId) {
      return setMessage(context.getText(messageResId));
    }

    public Builder setView(View view) {
      this.view = view;
      return this;
    }

    public Builder setPositiveButton(
        CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
      this.positiveText = text;
      this.positiveListener = listener;
      return this;
    }

    public Builder setPositiveButton(
        int textResId, @Nullable DialogInterface.OnClickListener listener) {
      return setPositiveButton(context.getText(textResId), listener);
    }

    public Builder setNegativeButton(
        CharSequence text, @Nullable DialogInterface.OnClickListener listener) {
      this.negativeText = text;
      this.negativeListener = listener;
      return this;
    }

    public Builder setNegativeButton(
        int textResId, @Nullable DialogInterface.OnClickListener listener) {
      return setNegativeButton(context.getText(textResId), listener);
    }

    /** The dialog cannot be cancelled by back or by a touch outside it. */
    public Builder setNotCancelable() {
      this.cancelable = false;
      return this;
    }

    public AlertDialog create() {
      // Each call makes a new dialog from the builder's current fields, so one builder can create
      // several dialogs, and setters called later do not change dialogs already made.
      AlertDialog dialog = new AlertDialog(context, theme);
      if (title != null) {
        dialog.setTitle(title);
      }
      if (message != null) {
        dialog.setMessage(message);
      }
      if (view != null) {
        dialog.setView(view);
      }
      // A button is added only when its text is set: a listener given with null text is dropped,
      // while text with a null listener still adds the button.
      if (positiveText != null) {
        dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
      }
      if (negativeText != null) {
        dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
      }
      // Applied on every call, so the default of true is also set on the dialog explicitly.
      dialog.setCancelable(cancelable);
      return dialog;
    }

    public AlertDialog show() {
      AlertDialog dialog = create();
      dialog.show();
      return dialog;
    }
  }
}
