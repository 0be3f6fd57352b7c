/*
 * Picks the URI to load a photo from, choosing between a local file and the remote URLs on the
 * photo record. A local URI comes from the local path or an asset identifier, and counts as usable
 * only when the photo has no object UUID or the asset scanner has already scanned it. getUri
 * orders the local and remote choices by the requested resolution.
 */
package com.facebook.moments.common;

import android.net.Uri;

import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.moments.data.localassets.LocalAssetsScanner;
import com.facebook.moments.model.ClientAssetUrlUtils;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.google.common.base.Strings;

import java.io.File;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class PhotoUrlUtil {
  /** Which copy of a photo {@link #getUri} should prefer. */
  public enum ResolutionPreference {
    LOW,
    HIGH,
  }

  private final LocalAssetsScanner localAssetsScanner;

  private static PhotoUrlUtil createInstance(InjectorLike injector) {
    return new PhotoUrlUtil(LocalAssetsScanner.getInstance(injector));
  }

  public static PhotoUrlUtil getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public PhotoUrlUtil(LocalAssetsScanner localAssetsScanner) {
    this.localAssetsScanner = localAssetsScanner;
  }

  /**
   * Unlike getUri, this ignores scan state and instead requires a file to exist at the URI's path.
   */
  @Nullable
  public static Uri getExistingLocalUri(SyncXPlatPhoto photo) {
    Uri localUri = getLocalUri(photo);
    return localUri == null || !fileExists(localUri) ? null : localUri;
  }

  @Nullable
  public final Uri getUri(SyncXPlatPhoto photo, ResolutionPreference resolutionPreference) {
    Uri uriForPreference = getUriForPreference(photo, resolutionPreference);
    Uri s = null;
    // LOW returns the remote low-res URL when present, even if a local copy exists. HIGH prefers a
    // usable local copy, then hi-res, then low-res. Both return null when nothing is available.
    switch (resolutionPreference) {
      case LOW:
        s = uriForPreference != null ? uriForPreference : getUsableLocalUri(photo);
        break;
      case HIGH:
        s = getUsableLocalUri(photo);
        if (s == null) {
          s = uriForPreference;
        }
        break;
    }
    return s;
  }

  @Nullable
  public static Uri getLocalUri(SyncXPlatPhoto photo) {
    // A non-empty local path wins over the asset identifier even when both are set; null when
    // neither applies.
    return !Strings.isNullOrEmpty(photo.getLocalPath()) ?
            Uri.parse(photo.getLocalPath()) : ClientAssetUrlUtils.isAssetUrl(photo.getAssetIdentifier()) ?
                    ClientAssetUrlUtils.getFileUri(photo.getAssetIdentifier()) : null;
  }

  @Nullable
  private Uri getUsableLocalUri(SyncXPlatPhoto photo) {
    Uri localUri = getLocalUri(photo);
    // A photo that has an object UUID but has not been scanned yet gives null here, so getUri
    // falls back to the remote URL.
    return localUri == null || (SyncModelUtils.hasObjectUuid(photo) && !localAssetsScanner.isPhotoScanned(photo)) ?
            null : localUri;
  }

  @Nullable
  private static Uri getUriForPreference(SyncXPlatPhoto photo, ResolutionPreference resolutionPreference) {
    String urlForPreference = getUrlForPreference(photo, resolutionPreference);
    // Treats an empty URL the same as null, so no empty Uri is parsed.
    return Strings.isNullOrEmpty(urlForPreference) ? null : Uri.parse(urlForPreference);
  }

  @Nullable
  private static String getUrlForPreference(SyncXPlatPhoto photo, ResolutionPreference resolutionPreference) {
    String uriForPreference = null;
    // An empty hi-res URL falls back to low-res; the LOW preference never reads the hi-res URL.
    if (resolutionPreference == ResolutionPreference.HIGH) {
      uriForPreference = photo.getHiResURL();
      if (!StringUtil.isEmpty(uriForPreference)) {
        return uriForPreference;
      }
    }
    return photo.getLowResURL();
  }

  private static boolean fileExists(Uri uri) {
    return new File(uri.getPath()).exists();
  }
}
