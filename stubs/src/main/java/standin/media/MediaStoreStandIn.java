package standin.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Stands in for the platform's media provider (authority "media"), which the JVM host does not
 * have: the device's images, kept in an SQLite table with the MediaStore columns the app reads.
 * Images come in through ContentResolver.insert on MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
 * queries and deletes go to that URI, to one image's URI, or to MediaStore.Files' "external" URI.
 * A host that runs the app registers it for the authority "media" (Robolectric:
 * setupContentProvider).
 */
public class MediaStoreStandIn extends ContentProvider {
  private static final int IMAGES = 1;
  private static final int IMAGE = 2;
  private static final int FILES = 3;
  private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    MATCHER.addURI(MediaStore.AUTHORITY, "external/images/media", IMAGES);
    MATCHER.addURI(MediaStore.AUTHORITY, "external/images/media/#", IMAGE);
    MATCHER.addURI(MediaStore.AUTHORITY, "external/file", FILES);
  }

  private SQLiteDatabase db;

  @Override
  public boolean onCreate() {
    db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, "
        + "mime_type TEXT DEFAULT 'image/jpeg', media_type INTEGER DEFAULT 1, "
        + "date_added INTEGER DEFAULT 0, datetaken INTEGER DEFAULT 0, "
        + "latitude REAL DEFAULT 0, longitude REAL DEFAULT 0, orientation INTEGER DEFAULT 0, "
        + "width INTEGER DEFAULT 0, height INTEGER DEFAULT 0, "
        + "bucket_display_name TEXT DEFAULT '')");
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
    builder.setTables("images");
    switch (MATCHER.match(uri)) {
      case IMAGE:
        selection = "_id = ?" + (selection == null ? "" : " AND (" + selection + ")");
        String[] args = new String[1 + (selectionArgs == null ? 0 : selectionArgs.length)];
        args[0] = Long.toString(ContentUris.parseId(uri));
        if (selectionArgs != null) {
          System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        }
        selectionArgs = args;
        break;
      case IMAGES:
      case FILES:
        break;
      default:
        return null;
    }
    return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    if (MATCHER.match(uri) != IMAGES) {
      return null;
    }
    long id = db.insert("images", null, values);
    return id < 0 ? null : ContentUris.withAppendedId(uri, id);
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    // Nothing is updated here and 0 is given; the platform's media provider updates the matching
    // rows and counts them.
    return 0;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    int match = MATCHER.match(uri);
    if (match == IMAGE) {
      selection = DatabaseUtils.concatenateWhere(selection, "_id = ?");
      selectionArgs = DatabaseUtils.appendSelectionArgs(
          selectionArgs, new String[] {Long.toString(ContentUris.parseId(uri))});
    }
    return match == UriMatcher.NO_MATCH ? 0 : db.delete("images", selection, selectionArgs);
  }

  @Override
  public String getType(Uri uri) {
    // Null for every URI here; the platform's media provider gives a MIME type.
    return null;
  }
}
