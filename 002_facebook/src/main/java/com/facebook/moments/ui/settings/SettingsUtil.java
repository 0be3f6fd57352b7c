/*
 * Builds the text rows and transparent spacers used in settings lists, and reads two optional sync
 * settings from shared preferences. Rows are inflated but not attached, so callers add them to
 * their container themselves.
 */
package com.facebook.moments.ui.settings;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.moments.data.MomentsPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.resources.ui.FbTextView;

import javax.annotation.Nullable;

public class SettingsUtil {
  public static View createRowWithResId(
      Context context, ViewGroup container, int resId, View.OnClickListener onClickListener) {
    return createRow(context, container, context.getString(resId), onClickListener);
  }

  public static View createRow(
      Context context, ViewGroup container, String text, View.OnClickListener onClickListener) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflated with attachToRoot false so the parent only supplies layout params; the caller must
    // add the returned view.
    FbTextView row = (FbTextView) inflater.inflate(R.layout.sync_settings_row, container, false);
    row.setText(text);
    row.setOnClickListener(onClickListener);
    return row;
  }

  public static View createSpacer(Context context) {
    // Full-width transparent gap whose height comes from the settings spacer dimension.
    View spacer = new View(context);
    spacer.setBackground(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        context.getResources().getDimensionPixelSize(R.dimen.settings_spacer_height));
    spacer.setLayoutParams(layoutParams);
    return spacer;
  }

  @Nullable
  public static String getSyncSandbox(FbSharedPreferences sharedPreferences) {
    // Returns null when the sandbox preference has never been set.
    return sharedPreferences.getString(MomentsPrefKeys.SYNC_SANDBOX, null);
  }

  @Nullable
  public static String getSyncCachePrefix(FbSharedPreferences sharedPreferences) {
    // Returns null when no cache prefix has been stored.
    return sharedPreferences.getString(MomentsPrefKeys.SYNC_CACHE_PREFIX, null);
  }
}
