package com.facebook.moments.appusageblock;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.facebook.R;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;
import com.facebook.moments.data.MomentsPrefKeys;
import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;

import javax.annotation.Nullable;

/**
 * Tells whether the app may not be used, and why: a block is kept in the preferences under its
 * reason (with the address of what lifts it, such as the update to install) by whoever learns of
 * it, and stays in force until it is cleared there.
 */
public class AppUsageBlockCheckHelper {
  private final FbSharedPreferences prefs;

  public AppUsageBlockCheckHelper(FbSharedPreferences prefs) {
    this.prefs = prefs;
  }

  public static AppUsageBlockCheckHelper getInstance(InjectorLike injector) {
    return new AppUsageBlockCheckHelper(FbSharedPreferencesImpl.getInstance(injector));
  }

  /** The reason the app is blocked, or null when it may be used. */
  @Nullable
  public AppUsageBlockReason getBlockReason() {
    // A block is stored as the reason's logging value, not the enum name, so renaming a constant
    // keeps stored blocks readable.
    String loggingValue = prefs.getString(MomentsPrefKeys.APP_USAGE_BLOCK_REASON, null);
    if (loggingValue == null) {
      return null;
    }
    for (AppUsageBlockReason reason : AppUsageBlockReason.values()) {
      if (reason.getLoggingValue().equals(loggingValue)) {
        return reason;
      }
    }
    // A stored value that matches no reason counts as no block at all.
    return null;
  }

  /** Puts a block in force, with the address that lifts it (null for none). */
  public void setBlock(AppUsageBlockReason reason, @Nullable String url) {
    FbSharedPreferences.Editor editor =
        prefs.edit().putString(MomentsPrefKeys.APP_USAGE_BLOCK_REASON, reason.getLoggingValue());
    // The old address is removed when none is given, so it cannot outlive its block and show up in
    // the dialog.
    if (url != null) {
      editor.putString(MomentsPrefKeys.APP_USAGE_BLOCK_URL, url);
    } else {
      editor.remove(MomentsPrefKeys.APP_USAGE_BLOCK_URL);
    }
    editor.commit();
  }

  /** Lifts the block. */
  public void clearBlock() {
    prefs.edit()
        .remove(MomentsPrefKeys.APP_USAGE_BLOCK_REASON)
        .remove(MomentsPrefKeys.APP_USAGE_BLOCK_URL)
        .commit();
  }

  /**
   * A dialog that cannot be cancelled, telling the user why the app is blocked; its button opens
   * what lifts the block when there is one. The listener hears when the dialog goes away. Showing
   * it logs the block.
   */
  public static Dialog createBlockDialog(
      final Activity activity,
      AppUsageBlockReason reason,
      DialogInterface.OnDismissListener onDismissListener,
      MomentsLoggingUtil loggingUtil) {
    // The address is read from the preferences rather than passed in, so the dialog uses whatever
    // setBlock stored last.
    final String url = FbSharedPreferencesImpl.getInstance(FbInjector.get(activity))
        .getString(MomentsPrefKeys.APP_USAGE_BLOCK_URL, null);
    // Every reason but UPGRADE_REQUIRED gets the country message.
    int message = reason == AppUsageBlockReason.UPGRADE_REQUIRED
        ? R.string.app_usage_block_upgrade_required
        : R.string.app_usage_block_country_not_supported;
    // Without an address the button shows the exit text and its click starts nothing.
    int button = url != null
        ? R.string.app_usage_block_open_button
        : R.string.network_failure_exit_button_text;
    Dialog dialog = new AlertDialog.Builder(activity, 5)
        .setTitle(message)
        .setPositiveButton(activity.getString(button), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (url != null) {
              activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
          }
        })
        .setNotCancelable()
        .create();
    dialog.setOnDismissListener(onDismissListener);
    // The block is logged here, when the dialog is built, whether or not it is later shown.
    loggingUtil.logUsageBlock(reason);
    return dialog;
  }
}
