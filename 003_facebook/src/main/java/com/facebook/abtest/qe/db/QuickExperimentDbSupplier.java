/*
 * Opens one shared SQLite database for the whole process, with the file name and version taken
 * from a schema part, and hands table creation and upgrades to that part. getInstance builds the
 * single helper lazily with double-checked locking. getDatabase returns a writable handle, and on
 * the first open SQLiteOpenHelper calls onCreate or onUpgrade as the stored version requires.
 */
package com.facebook.abtest.qe.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.facebook.inject.InjectorLike;

/** Opens the experiments database, laid out by QuickExperimentDbSchemaPart. */
public class QuickExperimentDbSupplier extends SQLiteOpenHelper {
  /**
   * Volatile so that a thread skipping the lock in getInstance sees a fully constructed helper,
   * never a half-built one.
   */
  private static volatile QuickExperimentDbSupplier instance;
  private final QuickExperimentDbSchemaPart schemaPart;

  QuickExperimentDbSupplier(Context context, QuickExperimentDbSchemaPart schemaPart) {
    // The database file is the schema name plus ".db". Raising the schema version makes the next
    // open run onUpgrade.
    super(context, schemaPart.getName() + ".db", null, schemaPart.getVersion());
    this.schemaPart = schemaPart;
  }

  public static QuickExperimentDbSupplier getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (QuickExperimentDbSupplier.class) {
        if (instance == null) {
          instance = new QuickExperimentDbSupplier(
              injector.getApplicationInjector().getInstance(Context.class),
              QuickExperimentDbSchemaPart.getInstance(injector));
        }
      }
    }
    return instance;
  }

  public SQLiteDatabase getDatabase() {
    return getWritableDatabase();
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    schemaPart.onCreate(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Neither version number is passed on, so the schema part must work out its upgrade from the
    // database alone.
    schemaPart.onUpgrade(db);
  }
}
