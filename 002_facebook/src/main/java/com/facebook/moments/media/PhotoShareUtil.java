/*
 * Builds image share intents and lists the activities that can receive them, with preferred
 * packages placed first. getShareReceivers queries the package manager with the same base intent
 * that createShareIntent builds. It groups the matching activities by package and copies them into
 * an ordered map, packages from packageOrder first and all others after.
 */
package com.facebook.moments.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.facebook.moments.logging.MomentsLoggingUtil;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Util for sharing photos.
 */
public class PhotoShareUtil {
  /**
   * Preferred packages, in the iteration order of the key set of
   * MomentsLoggingUtil.appSurfaceByPackage.
   */
  public static final ImmutableList<String> packageOrder =
      ImmutableList.copyOf(MomentsLoggingUtil.appSurfaceByPackage.keySet());

  /**
   * Null or empty uris give ACTION_SEND with no stream, one URI gives a single EXTRA_STREAM, and
   * two or more give ACTION_SEND_MULTIPLE with a URI list. A non-null activityInfo makes the
   * intent explicit, so it goes straight to that activity.
   */
  public static Intent createShareIntent(
      @Nullable ArrayList<Uri> uris, @Nullable ActivityInfo activityInfo) {
    Intent intent;
    if (uris == null || uris.isEmpty()) {
      intent = createBaseIntent(Intent.ACTION_SEND);
    } else if (uris.size() <= 1) {
      intent =
          createBaseIntent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0));
    } else {
      intent =
          createBaseIntent(Intent.ACTION_SEND_MULTIPLE)
              .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
    }
    if (activityInfo != null) {
      intent.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
    }
    return intent;
  }

  private static Intent createBaseIntent(String action) {
    // The read permission lets the receiver open FileProvider content URIs; the new-task flag is
    // needed because the intent may be started from a context that is not an Activity.
    return new Intent(action)
        .setType("image/*")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  public static LinkedHashMap<ActivityInfo, ReceiverAssets> getShareReceivers(
      PackageManager packageManager, Context context, String action) {

    // get all of the packages and the activities
    Multimap<String, ActivityInfo> byPackage =
        groupByPackage(queryActivities(context, createBaseIntent(action)));

    // reorder it so that we're putting things in the order we really want
    LinkedHashMap<ActivityInfo, ReceiverAssets> result = Maps.newLinkedHashMap();

    for (String priority : packageOrder) {
      addReceiverAssets(packageManager, result, byPackage.get(priority));
    }

    // Activities already added keep their place, because putting an existing key into a
    // LinkedHashMap again changes only its value, not its position. So with preferred package X
    // and other package Y, X's activities come first and Y's follow.
    addReceiverAssets(packageManager, result, byPackage.values()); // add the rest
    return result;
  }

  private static void addReceiverAssets(
      PackageManager packageManager,
      LinkedHashMap<ActivityInfo, ReceiverAssets> destination,
      Collection<ActivityInfo> activityInfos) {
    for (ActivityInfo activityInfo : activityInfos) {
      destination.put(
          activityInfo,
          new ReceiverAssets(
              activityInfo.loadLabel(packageManager),
              activityInfo.loadIcon(packageManager)));
    }
  }

  /** Group the infos by package */
  private static Multimap<String, ActivityInfo> groupByPackage(List<ResolveInfo> infos) {
    // ArrayListMultimap keeps each package's activities in the order the query returned them.
    Multimap<String, ActivityInfo> answer =
        ArrayListMultimap.create();
    if (infos == null || infos.isEmpty()) {
      return answer;
    }
    for (ResolveInfo resolveInfo : infos) {
      ActivityInfo activityInfo = resolveInfo.activityInfo;
      answer.put(activityInfo.packageName, activityInfo);
    }
    return answer;
  }

  private static List<ResolveInfo> queryActivities(Context context, Intent intent) {
    PackageManager packageManager = context.getPackageManager();
    List<ResolveInfo> infos =
        packageManager.queryIntentActivities(intent, 0);
    return infos;
  }
}
