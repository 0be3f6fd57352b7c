/*
 * Decides when to show the app's nux dialogs and tooltips and keeps each one's shown state in
 * shared preferences. Each show...IfNeeded method either builds a dialog around SyncNuxDialogView
 * or calls onNuxDone at once. In the dialog, OK dismisses it, reports done and then writes the
 * shown flag. Cancel or a back press cancels it and reports onNuxCancelled without writing
 * anything, so it can appear again. The swipe dialog and the tooltips write their flag, or a
 * count, as soon as they are shown.
 */
package com.facebook.moments.ui.nux;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.util.CollectionUtil;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.fbui.popover.PopoverWindow;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.moments.data.MomentsPrefKeys;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.resources.ui.FbTextView;
import com.google.common.collect.ImmutableList;

public class SyncNuxUtil {
  /** Told how a nux the user was shown ended: gone through, or closed without it. */
  public interface AfterNuxCallback {
    void onNuxDone();

    void onNuxCancelled();
  }

  /**
   * Clears only the four dialog flags; the not-now tooltip count and the hide-tooltip flag stay as
   * stored.
   */
  public static void resetNuxFlags(FbSharedPreferences fbSharedPreferences) {
    fbSharedPreferences.edit()
        .remove(MomentsPrefKeys.SYNC_NUX_SHOWN)
        .remove(MomentsPrefKeys.MESSENGER_CARD_SYNC_NUX_SHOWN)
        .remove(MomentsPrefKeys.MESSENGER_ONLY_SYNC_NUX_SHOWN)
        .remove(MomentsPrefKeys.SWIPE_NUX_SHOWN)
        .commit();
  }

  /**
   * Reads SYNC_NUX_SHOWN, the flag written when the full two-page dialog is completed.
   */
  public static boolean isMessengerInviteNuxSeen(FbSharedPreferences fbSharedPreferences) {
    return fbSharedPreferences.getBoolean(MomentsPrefKeys.SYNC_NUX_SHOWN, false);
  }

  public static boolean isSyncNuxSeen(FbSharedPreferences fbSharedPreferences) {
    return fbSharedPreferences.getBoolean(MomentsPrefKeys.MESSENGER_CARD_SYNC_NUX_SHOWN, false);
  }

  /**
   * True once either dialog mode has been completed: SYNC_NUX_SHOWN for the two-page dialog or
   * MESSENGER_ONLY_SYNC_NUX_SHOWN for the one-page dialog.
   */
  private static boolean isAnyNuxSeen(FbSharedPreferences fbSharedPreferences) {
    return isMessengerInviteNuxSeen(fbSharedPreferences) ||
        fbSharedPreferences.getBoolean(MomentsPrefKeys.MESSENGER_ONLY_SYNC_NUX_SHOWN, false);
  }

  public static boolean isSwipeNuxSeen(FbSharedPreferences fbSharedPreferences) {
    return fbSharedPreferences.getBoolean(MomentsPrefKeys.SWIPE_NUX_SHOWN, false);
  }

  /**
   * Sets the given key to true; the messenger-only flag is written directly in createSyncNuxDialog
   * instead.
   */
  public static void markNuxSeen(FbSharedPreferences fbSharedPreferences, PrefKey prefKey) {
    fbSharedPreferences.edit()
        .putBoolean(prefKey, true)
        .commit();
  }

  public static void showSyncNuxIfNeeded(Context context,
      FbSharedPreferences fbSharedPreferences,
      SyncNuxUtil.AfterNuxCallback callback,
      ImmutableList<SyncXPlatPhoto> photos) {
    // Passes true, so this path shows only the invite page and marks MESSENGER_ONLY_SYNC_NUX_SHOWN
    // when done; an empty photo list or an earlier completion of either mode goes straight to
    // onNuxDone.
    if (!isAnyNuxSeen(fbSharedPreferences) && !CollectionUtil.isEmpty(photos)) {
      final AlertDialog dialog = createSyncNuxDialog(
          context, fbSharedPreferences, callback, photos, true);
      dialog.show();
    } else {
      // The callback is called here with no null check, so callers that reach this branch must
      // pass one.
      callback.onNuxDone();
    }
  }

  public static void showMessengerInviteNuxIfNeeded(Context context,
      FbSharedPreferences fbSharedPreferences,
      SyncNuxUtil.AfterNuxCallback callback,
      ImmutableList<SyncXPlatPhoto> photos) {
    // Passes false, giving the full two-page dialog, which marks SYNC_NUX_SHOWN when done; only
    // that flag skips it, not the one-page flag.
    if (!isMessengerInviteNuxSeen(fbSharedPreferences) && !CollectionUtil.isEmpty(photos)) {
      final AlertDialog dialog = createSyncNuxDialog(
          context, fbSharedPreferences, callback, photos, false);
      dialog.show();
    }
    else {
      callback.onNuxDone();
    }
  }

  private static AlertDialog createSyncNuxDialog(final Context context,
      final FbSharedPreferences fbSharedPreferences,
      final SyncNuxUtil.AfterNuxCallback callback,
      final ImmutableList<SyncXPlatPhoto> photos,
      final boolean showMessengerInviteNuxOnly) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context, 5);

    SyncNuxDialogView dialogView = new SyncNuxDialogView(context, photos);
    dialogView.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    builder.setView(dialogView);

    final AlertDialog dialog = builder.create();
    // The rounded shape replaces the window background, giving the dialog its corner radius and
    // cyan fill.
    dialog.getWindow().setBackgroundDrawable(
        createRoundedBackground(context, context.getResources().getColor(R.color.sync_cyan)));

    // Reached through cancel(), from the Cancel button or a back press; the done path uses
    // dismiss(), so it does not also report a cancel.
    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialogInterface) {
        if (callback != null) {
          callback.onNuxCancelled();
        }
      }
    });

    // button1 is the view SyncNuxDialogView shows as Cancel on page 1.
    dialogView.findViewById(R.id.button1).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dialog.cancel();
          }
        });
    dialogView.setDoneClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dialog.dismiss();

            if (callback != null) {
              callback.onNuxDone();
            }

            // The shown flag is written only here, so a cancelled dialog leaves the nux unseen and
            // it can be shown again.
            if (showMessengerInviteNuxOnly) {
              fbSharedPreferences.edit()
                  .putBoolean(MomentsPrefKeys.MESSENGER_ONLY_SYNC_NUX_SHOWN, true)
                  .commit();
            }
            else {
              SyncNuxUtil.markNuxSeen(fbSharedPreferences, MomentsPrefKeys.SYNC_NUX_SHOWN);
            }
          }
        });

    // Only the one-page mode needs a call; otherwise the view keeps the pager state its init set
    // up.
    if (showMessengerInviteNuxOnly) {
      dialogView.setShowMessengerInviteNuxOnly(true);
    }
    return dialog;
  }

  public static void showSwipeNuxDialog(Context context,
      FbSharedPreferences fbSharedPreferences,
      StringChooser chooser) {
    if (!isSwipeNuxSeen(fbSharedPreferences)) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context, 5);
      LayoutInflater inflater = LayoutInflater.from(context);
      View dialogView = inflater.inflate(R.layout.swipe_nux_dialog_view, null);
      builder.setView(dialogView);

      FbTextView swipeRightText = (FbTextView) dialogView.findViewById(R.id.swipe_right_text);
      // The chooser picks the title's string resource id from the key name, rather than the code
      // using a fixed R.string.
      swipeRightText.setText(
          chooser.getStringResourceId(context.getResources(), "swipe_nux_title_right"));

      final AlertDialog dialog = builder.create();
      dialog.getWindow().setBackgroundDrawable(
          createRoundedBackground(context, context.getResources().getColor(R.color.white)));

      dialogView.findViewById(R.id.button).setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              dialog.cancel();
            }
          });
      dialog.show();
      // Written right after show(), not on the button, so the dialog appears once even if the user
      // never taps it.
      SyncNuxUtil.markNuxSeen(fbSharedPreferences, MomentsPrefKeys.SWIPE_NUX_SHOWN);
    }
  }

  private static Drawable createRoundedBackground(Context context, int color) {
    GradientDrawable shape = new GradientDrawable();
    // Gives both nux dialogs the same corner radius from the dimension resource.
    shape.setCornerRadius(
        context.getResources().getDimension(R.dimen.nux_dialog_corner_radius));
    shape.setColor(color);
    return shape;
  }

  public static void showNotNowTooltip(Resources resources,
      FbSharedPreferences fbSharedPreferences, View notNowAnchor) {
    // Counts calls: the tooltip appears on the third, and from the fourth on the method returns
    // before writing, so the stored count stays at 3; e.g. a stored 2 becomes 3, shows the tooltip
    // and saves 3, then every later call computes 4 and stops.
    int notNowTooltipCount =
        fbSharedPreferences.getInt(MomentsPrefKeys.SYNC_NOT_NOW_TOOLTIP_COUNT, 0);
    notNowTooltipCount++;
    if (notNowTooltipCount == 3) {
      showTooltip(
              resources.getString(
              R.string.sync_not_now_tooltip_text),
              notNowAnchor);
    } else if (notNowTooltipCount > 3) {
      return;
    }
    fbSharedPreferences.edit()
        .putInt(MomentsPrefKeys.SYNC_NOT_NOW_TOOLTIP_COUNT, notNowTooltipCount)
        .commit();
  }

  public static void showHideSuggestionTooltip(Resources resources,
                                               FbSharedPreferences fbSharedPreferences,
                                               View notNowAnchor) {
    boolean hideTooltipHasBeenShown =
            fbSharedPreferences.getBoolean(MomentsPrefKeys.SYNC_SUGGESTION_HIDE_TOOLTIP_SHOWN, false);

    // Shows once, because the flag is set right after the first showing.
    if (!hideTooltipHasBeenShown) {
      showTooltip(resources.getString(R.string.sync_hide_suggestion_tooltip_text),
              notNowAnchor);
      SyncNuxUtil.markNuxSeen(fbSharedPreferences, MomentsPrefKeys.SYNC_SUGGESTION_HIDE_TOOLTIP_SHOWN);
    }
  }

  private static void showTooltip(String text, View anchor) {
    Tooltip tooltip = new Tooltip(anchor.getContext(),
        R.style.MomentsTooltipTheme);
    tooltip.setTitle(text);
    tooltip.setPosition(PopoverWindow.Position.BELOW);
    // The same text fills both title and description; only the description goes through
    // Html.fromHtml, so markup in the string renders there.
    tooltip.setDescription(Html.fromHtml(text));
    tooltip.show(anchor);
  }
}
