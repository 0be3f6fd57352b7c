/*
 * Keeps every cache namespace in one SQLite table whose rows are keyed by namespace and key
 * together, so one key can exist in several namespaces. One shared instance comes from a lazy
 * double-checked getter. Reads use the readable database, and writes and deletes use the writable
 * one.
 */
package com.facebook.moments.data.kvcache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.facebook.inject.InjectorLike;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/** {@link KVCacheDbStorage} in an SQLite database of the app. */
@Singleton
public class KVCacheDbStorageImpl extends SQLiteOpenHelper implements KVCacheDbStorage {
  private static final String DB_NAME = "kvcache.db";
  private static final String TABLE = "entries";
  /**
   * Because the field is volatile, the unlocked first check in getInstance can only see an
   * instance whose construction has finished.
   */
  private static volatile KVCacheDbStorageImpl instance;

  public static KVCacheDbStorageImpl getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (KVCacheDbStorageImpl.class) {
        if (instance == null) {
          instance = new KVCacheDbStorageImpl(
              injector.getApplicationInjector().getInstance(Context.class));
        }
      }
    }
    return instance;
  }

  @Inject
  public KVCacheDbStorageImpl(Context context) {
    // Schema version 1 with the default cursor factory; onCreate builds the table the first time
    // the database is opened.
    super(context, DB_NAME, null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // The composite primary key lets store replace an existing row instead of adding a second one
    // with the same namespace and key.
    db.execSQL("CREATE TABLE " + TABLE + " (namespace TEXT NOT NULL, key TEXT NOT NULL, "
        + "value BLOB, time INTEGER NOT NULL, PRIMARY KEY (namespace, key))");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  @Override
  public Map<String, byte[]> loadNamespace(String namespace) {
    Map<String, byte[]> entries = new HashMap<>();
    Cursor cursor = getReadableDatabase().query(TABLE, new String[] {"key", "value"},
        "namespace = ?", new String[] {namespace}, null, null, null);
    try {
      while (cursor.moveToNext()) {
        entries.put(cursor.getString(0), cursor.getBlob(1));
      }
    } finally {
      // Closing in finally releases the cursor even when reading a row throws.
      cursor.close();
    }
    return entries;
  }

  @Override
  public void store(String namespace, String key, byte[] value, long time) {
    ContentValues values = new ContentValues();
    values.put("namespace", namespace);
    values.put("key", key);
    values.put("value", value);
    values.put("time", time);
    // CONFLICT_REPLACE removes the row with the same namespace and key and inserts this one, so
    // the stored time is that of the latest write.
    getWritableDatabase().insertWithOnConflict(
        TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
  }

  @Override
  public void clearNamespace(String namespace) {
    getWritableDatabase().delete(TABLE, "namespace = ?", new String[] {namespace});
  }
}
