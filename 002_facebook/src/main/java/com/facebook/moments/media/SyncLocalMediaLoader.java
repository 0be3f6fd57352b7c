package com.facebook.moments.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.bitmaps.Dimension;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.debug.tracer.Tracer;
import com.facebook.inject.InjectorLike;
import com.facebook.moments.model.ClientAssetUrlUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatAugmentedLocalPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocation;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A Synchronous MediaLoader, which loads local photos' metadata to SyncXPlatPhoto from {@link MediaStore}.
 */
public class SyncLocalMediaLoader {
  private static final String logTag = SyncLocalMediaLoader.class.getSimpleName();
  public static final Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
  // order of these columns should be handled in buildPhoto in case of changing
  private static final String[] projection = {
      MediaStore.Images.Media._ID,
      MediaStore.Images.Media.DATA,
      MediaStore.Images.Media.DATE_ADDED,
      MediaStore.Images.Media.LATITUDE,
      MediaStore.Images.Media.LONGITUDE,
      MediaStore.Images.Media.DATE_TAKEN,
      MediaStore.Images.Media.ORIENTATION,
      MediaStore.Images.Media.WIDTH,
      MediaStore.Images.Media.HEIGHT,
      MediaStore.Images.Media.BUCKET_DISPLAY_NAME
  };
  private static final String selection = StringUtil.format(
      // allow jpeg or png images only
      "(%s = 'image/jpeg' OR %s = 'image/png') AND %s <> '%s'",
      MediaStore.Images.Media.MIME_TYPE,
      MediaStore.Images.Media.MIME_TYPE,
      // exclude photos from Moments
      MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
      "Moments");

  private final ContentResolver contentResolver;
  private final BitmapUtils bitmapUtils;
  private final ListeningExecutorService executorService;

  private static SyncLocalMediaLoader newInstance(InjectorLike injector) {
    return new SyncLocalMediaLoader(
        injector.getInstance(Context.class),
        BitmapUtils.getInstance(),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector));
  }
  public static SyncLocalMediaLoader getInstance(InjectorLike injector) { return newInstance(injector); }
  @Inject
  public SyncLocalMediaLoader(
      Context context,
      BitmapUtils bitmapUtils,
      @DefaultExecutorService ListeningExecutorService executorService) {
    contentResolver = context.getContentResolver();
    this.bitmapUtils = bitmapUtils;
    this.executorService = executorService;
  }

  /**
   * Retrieve the local photos' metadata via MediaStore Synchronously.
   */
  public final List<SyncXPlatAugmentedLocalPhoto> loadSynchronously() {
    Tracer.begin("SyncLocalMediaLoader.loadSynchronously");
    List<SyncXPlatAugmentedLocalPhoto> augmentedPhotos = Lists.newArrayList();
    Cursor cursor = null;
    try {
      // Decided once per load, so every photo in the result takes its date from the same column.
      // This costs a full extra scan of the table before the main query.
      boolean usesDateTaken = hasDateTakenValues();
      cursor = contentResolver.query(externalContentUri, projection, selection, null, null);

      if (cursor == null) {
        return augmentedPhotos;
      }

      // An empty match returns an empty list, never null.
      if (!cursor.moveToFirst()) {
        return augmentedPhotos;
      }
      // A do-while, because moveToFirst has already placed the cursor on the first row.
      do {
        augmentedPhotos.add(buildAugmentedPhoto(cursor, usesDateTaken));
      } while (cursor.moveToNext());
    } finally {
      // Runs on every path, including the early returns and any exception thrown while building a
      // photo. The tracer is stopped here too.
      if (cursor != null) {
        cursor.close();
      }
      Tracer.end();
      Tracer.flush(logTag);
    }
    return augmentedPhotos;
  }

  /**
   * Load the local photo async which matches the given {@link Uri}.
   *
   * @param uri The URI for the local photo
   * @return A {@link ListenableFuture} with a nullable {@link SyncXPlatPhoto}.
   */
  public final ListenableFuture<SyncXPlatPhoto> loadAsync(final Uri uri) {
    return executorService.submit(new Callable<SyncXPlatPhoto>() {
      @Override
      public SyncXPlatPhoto call() {
        return loadPhoto(uri);
      }
    });
  }

  // SyncXPlatPhoto is nullable, because the cursor.moveToFirst could fail.
  @Nullable
  public final SyncXPlatPhoto loadPhoto(Uri uri) {
    SyncXPlatPhoto photo = null;
    // A file URI is swapped for its MediaStore content URI. This may insert a new MediaStore row,
    // and leaves null when the file cannot be resolved.
    if ("file".equals(uri.getScheme())) {
      uri = resolveFileUri(uri);
    }
    boolean usesDateTaken = hasDateTakenValues();
    if (uri == null) {
      return null;
    }
    Cursor cursor = null;
    try {
      // The same selection applies to a single URI, so only a jpeg or png outside the Moments
      // bucket yields a photo.
      cursor = contentResolver.query(uri, projection, selection, null, null);

      if (cursor == null) {
        return null;
      }

      if (!cursor.moveToFirst()) {
        return null;
      }

      photo = buildPhoto(cursor, usesDateTaken);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return photo;
  }

  /**
   * Read photo dimension (width/height) from a media store cursor.
   * If dimension info wasn't present in the cursor, read it from the image file.
   */
  private Dimension readDimension(Cursor cursor) {
    // Indices follow the projection: 7 is WIDTH, 8 is HEIGHT. If either is zero, the size is read
    // from the file at DATA instead.
    int width = cursor.getInt(7);
    int height = cursor.getInt(8);
    Dimension dimension;
    if (width != 0 && height != 0) {
      dimension = new Dimension(width, height);
    } else {
      String filePath = cursor.getString(1);
      dimension = bitmapUtils.readImageDimensions(filePath);
    }

    // Index 6 is ORIENTATION. For example, a 4000x3000 record with orientation 90 is reported as
    // 3000x4000. A value of 0 or 180 leaves the size unchanged.
    int orientation = cursor.getInt(6);
    // When orientation is 90/270, swap width and height.
    if (orientation == 90 || orientation == 270) {
      dimension = new Dimension(dimension.height, dimension.width);
    }
    return dimension;
  }

  /**
   * Build a SyncXPlatPhoto instance from a media store cursor.
   */
  private SyncXPlatPhoto buildPhoto(Cursor cursor, boolean usesDateTaken) {
    long date;
    if (usesDateTaken) {
      // DATE_TAKEN is in milliseconds and DATE_ADDED in seconds, so DATE_ADDED is scaled. For
      // example, 1500 s becomes 1500000 ms.
      date = cursor.getLong(5);
    } else {
      date = cursor.getLong(2) * 1000;
    }
    Dimension dimension = readDimension(cursor);
    String localId = Integer.toString(cursor.getInt(0));
    Uri uri = Uri.parse("file://" + cursor.getString(1));
    // The asset URL gets the date in milliseconds, while setDate gets seconds. For example,
    // 1500000 becomes 1500.0.
    SyncXPlatPhoto.Builder photo = SyncXPlatPhoto.newBuilder()
        .setLocalID(localId)
        .setLocalPath(uri.toString())
        .setOrientation(cursor.getInt(6))
        .setLocalAssetIdentifier(ClientAssetUrlUtils.buildAssetUrl(uri, date, localId))
        .setDate(date / 1000.0)
        .setWidth(dimension.width)
        .setHeight(dimension.height);
    // A location is attached only when both latitude and longitude are nonzero.
    if (cursor.getDouble(3) != 0 && cursor.getDouble(4) != 0) {
      photo.setLocation(
          SyncXPlatLocation.newBuilder()
              .setHasLocation(true)
              .setLatitude(cursor.getDouble(3))
              .setLongitude(cursor.getDouble(4))
              .build());
    }
    return photo.build();
  }

  /**
   * Build a SyncXPlatAugmentedLocalPhoto instance from a media store cursor.
   * The result should have some extra information about this photo.
   */
  private SyncXPlatAugmentedLocalPhoto buildAugmentedPhoto(Cursor cursor, boolean usesDateTaken) {
    String bucketDisplayName = "";
    try {
      bucketDisplayName = cursor.getString(9);
    } catch (Exception e) {
      // Fall back to an empty bucket name if the column can't be read.
      BLog.warn(logTag, "Unable to get directory name from the photo", e);
    }
    return SyncXPlatAugmentedLocalPhoto.newBuilder()
        .setBucketDisplayName(bucketDisplayName)
        .setPhoto(buildPhoto(cursor, usesDateTaken))
        .build();
  }

  /**
   * Compare the {@link MediaStore.Images.Media#DATE_TAKEN} values with the
   * {@link MediaStore.Images.Media#DATE_ADDED} values of all photos.
   * Return true if there are at least as many distinct date taken values as distinct date added values.
   */
  private boolean hasDateTakenValues() {
    Cursor cursor = null;
    boolean hasDateTakenValues;
    try {
      // Uses the same projection and selection as the main query, so both scans cover the same
      // rows.
      cursor = contentResolver.query(externalContentUri, projection, selection, null, null);
      Set<Long> setAll = Sets.newHashSet();
      Set<Long> setNoZero = Sets.newHashSet();

      // Starting before the first row, moveToNext visits every row.
      while (cursor != null && cursor.moveToNext()) {
        setAll.add(cursor.getLong(2)); // DATE_ADDED
        setNoZero.add(cursor.getLong(5)); // DATE_TAKEN
      }
      // Compares counts of distinct values. For example, 10 photos with 10 distinct DATE_ADDED
      // values but DATE_TAKEN always 0 give 1 < 10, so false and DATE_ADDED is used. An empty
      // table gives 0 >= 0, which is true.
      hasDateTakenValues = setNoZero.size() >= setAll.size();
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return hasDateTakenValues;
  }

  /**
   * Query on {@link MediaStore} to resolve the uri for a local photo file.
   * Insert the image when it doesn't exist in MediaStore yet.
   */
  private Uri resolveFileUri(Uri fileUri) {
    Uri uri = null;
    Cursor cursor = null;

    File file = new File(fileUri.getPath());
    // DATA is compared as an exact string, so the lookup uses the absolute path.
    String path = file.getAbsolutePath();
    try {
      cursor = contentResolver.query(
          MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          new String[] { MediaStore.Images.ImageColumns._ID },
          MediaStore.Images.ImageColumns.DATA + "=? ",
          new String[] { path },
          null);

      // If Media Store found image record for the file.
      if (cursor != null && cursor.moveToFirst()) {
        int idIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
        int id = cursor.getInt(idIndex);
        Uri baseUri = Uri.parse("content://media/external/images/media");
        uri = Uri.withAppendedPath(baseUri, String.valueOf(id));
      } else if ((!file.exists())) {
        // If file is not found in media store, return null.
        uri = null;
      } else {
        // Insert a record for the file in MediaStore and return the Uri of the record.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DATA, path);
        // The insert's result is returned as is; a null here makes loadPhoto return null.
        uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return uri;
  }
}
