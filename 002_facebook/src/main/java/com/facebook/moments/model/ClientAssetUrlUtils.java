package com.facebook.moments.model;

import android.net.Uri;

import com.google.common.base.Objects;

public class ClientAssetUrlUtils {
  /**
   * Method to help build asset url from asset uri
   *
   * @param uri The uri of the asset
   * @param date The date for this asset
   * @param localId The local id of this asset
   * @return String assetUrl for this asset
   */
  public static String buildAssetUrl(Uri uri, long date, String localId) {
    return new Uri.Builder()
        .scheme("android-assets-library")
        .authority("asset")
        .appendQueryParameter("file", uri.toString())
        .appendQueryParameter("time", Long.toString(date))
        .appendQueryParameter("id", localId)
        .build()
        .toString();
  }

  /** Returns true if the given String is a local asset URL, false otherwise */
  public static boolean isAssetUrl(String assetUrl) {
    if (assetUrl == null) {
      return false;
    }
    Uri assetUri = Uri.parse(assetUrl);
    // Both parts must match. Objects.equal also accepts a null scheme or authority.
    return Objects.equal(assetUri.getScheme(), "android-assets-library")
        && Objects.equal(assetUri.getAuthority(), "asset");
  }

  /** Returns the URI of the underlying local asset url */
  public static Uri getFileUri(String assetUrl) {
    // Reads back the file parameter that buildAssetUrl encoded, decoded again.
    return Uri.parse(Uri.parse(assetUrl).getQueryParameter("file"));
  }

  public static String getAssetId(String assetUrl) {
    // Null when the URL has no id parameter.
    return Uri.parse(assetUrl).getQueryParameter("id");
  }
}
