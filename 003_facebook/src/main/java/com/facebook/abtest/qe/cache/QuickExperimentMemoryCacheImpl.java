/*
 * Keeps an in-memory copy of the experiments stored for the current viewer and of all stored meta
 * info, read from SQLite under the object's lock. Every read first calls ensureLoaded. That method
 * compares the viewer's user hash with the one last loaded and loads again on first use or after a
 * change. A load that replaces an earlier one tells the observer manager the cache was cleared,
 * and every completed load ends with markReady. Lookups prefer an experiment the user set over one
 * from the server.
 */
package com.facebook.abtest.qe.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.abtest.qe.ViewerContextUserIdHashAutoProvider;
import com.facebook.abtest.qe.bootstrap.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.bootstrap.data.QuickExperimentInfo;
import com.facebook.abtest.qe.bootstrap.db.DataSource;
import com.facebook.abtest.qe.bootstrap.protocol.sync.SyncQuickExperimentMetaInfoResult;
import com.facebook.abtest.qe.data.SerializedQuickExperimentInfo;
import com.facebook.abtest.qe.db.QuickExperimentContract$ExperimentsMetaInfoTable$Columns;
import com.facebook.abtest.qe.db.QuickExperimentContract$ExperimentsTable$Columns;
import com.facebook.abtest.qe.db.QuickExperimentDbSupplier;
import com.facebook.abtest.qe.db.QuickExperimentDeserializer;
import com.facebook.abtest.qe.protocol.sync.full.SyncQuickExperimentMetaInfoResultHelper;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Holds the viewer's stored experiments in memory: loaded from the experiments database on first
 * use, and again when the viewer changes (the observers are told the cache was cleared). Once
 * loaded, the observer manager marks the cache ready.
 */
public class QuickExperimentMemoryCacheImpl implements QuickExperimentMemoryCache {
  private static final String TAG = QuickExperimentMemoryCacheImpl.class.getSimpleName();
  /**
   * volatile, so the double-checked getInstance hands other threads a fully built instance.
   */
  private static volatile QuickExperimentMemoryCacheImpl instance;

  private final QuickExperimentDbSupplier dbSupplier;
  private final QuickExperimentDeserializer deserializer;
  private final SyncQuickExperimentMetaInfoResultHelper metaInfoHelper;
  private final QuickExperimentMemoryCacheObserverManager observerManager;
  private final Provider<String> userIdHashProvider;

  /**
   * loaded and loadedUserHash together record what the maps hold. They are read and written only
   * under this object's lock.
   */
  private boolean loaded;
  @Nullable private String loadedUserHash;
  /**
   * Experiments keyed first by where they came from, then by name. A source with no stored rows
   * has no entry.
   */
  private final Map<DataSource, Map<String, QuickExperimentInfo>> experiments =
      new EnumMap<>(DataSource.class);
  /**
   * Replaced as a whole by each load and never changed in place, so a map returned by
   * getMetaInfoResults stays as it was.
   */
  private ImmutableMap<String, SyncQuickExperimentMetaInfoResult> metaInfoResults =
      ImmutableMap.of();

  QuickExperimentMemoryCacheImpl(QuickExperimentDbSupplier dbSupplier,
      QuickExperimentDeserializer deserializer, SyncQuickExperimentMetaInfoResultHelper metaInfoHelper,
      QuickExperimentMemoryCacheObserverManager observerManager,
      Provider<String> userIdHashProvider) {
    this.dbSupplier = dbSupplier;
    this.deserializer = deserializer;
    this.metaInfoHelper = metaInfoHelper;
    this.observerManager = observerManager;
    this.userIdHashProvider = userIdHashProvider;
  }

  public static QuickExperimentMemoryCacheImpl getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (QuickExperimentMemoryCacheImpl.class) {
        if (instance == null) {
          instance = new QuickExperimentMemoryCacheImpl(
              QuickExperimentDbSupplier.getInstance(injector),
              QuickExperimentDeserializer.getInstance(injector),
              SyncQuickExperimentMetaInfoResultHelper.getInstance(injector),
              QuickExperimentMemoryCacheObserverManager.getInstance(injector),
              ViewerContextUserIdHashAutoProvider.getProvider(injector));
        }
      }
    }
    return instance;
  }

  @Override
  public void ensureLoaded() {
    String userHash = userIdHashProvider.get();
    boolean cleared;
    synchronized (this) {
      // Objects.equal treats two nulls as equal, so a logged-out viewer stays loaded. A different
      // hash, for example after switching users, forces a reload.
      if (loaded && Objects.equal(userHash, loadedUserHash)) {
        return;
      }
      // True only when this load replaces an earlier one. A first load, or one after invalidate,
      // starts with loaded false and sends no cleared notice; invalidate has already sent its own.
      cleared = loaded;
      load(userHash);
    }
    // Both notices go out after the lock is released, so observers run without the cache's lock
    // held.
    if (cleared) {
      observerManager.notifyCacheCleared();
    }
    observerManager.markReady();
  }

  /**
   * Forgets what was loaded, so the next read loads the stored experiments again; the observers
   * are told the cache was cleared.
   */
  public void invalidate() {
    synchronized (this) {
      loaded = false;
    }
    observerManager.notifyCacheCleared();
  }

  private void load(@Nullable String userHash) {
    // The map is emptied first. With a null user hash no experiments are read and the map stays
    // empty, while meta info is still read because its table is not filtered by user.
    experiments.clear();
    SQLiteDatabase db = dbSupplier.getDatabase();
    if (userHash != null) {
      // The user hash is bound to the ? placeholder. try-with-resources closes each cursor even
      // when reading a row throws.
      try (Cursor rows = db.query("experiments", null,
          QuickExperimentContract$ExperimentsTable$Columns.SECOND_KEY_PART.getName() + " = ?",
          new String[] {userHash}, null, null, null)) {
        while (rows.moveToNext()) {
          addExperiment(rows);
        }
      }
    }
    Map<String, SyncQuickExperimentMetaInfoResult> results = new HashMap<>();
    try (Cursor rows = db.query("metainfo", null, null, null, null, null, null)) {
      while (rows.moveToNext()) {
        String name = string(rows, QuickExperimentContract$ExperimentsMetaInfoTable$Columns.KEY.getName());
        try {
          // Meta info that cannot be deserialized is logged and left out instead of failing the
          // whole load.
          results.put(name, metaInfoHelper.deserialize(name,
              string(rows, QuickExperimentContract$ExperimentsMetaInfoTable$Columns.VALUE.getName())));
        } catch (IOException e) {
          BLog.warn(TAG, "Unreadable meta info of " + name, e);
        }
      }
    }
    metaInfoResults = ImmutableMap.copyOf(results);
    // Set last, so a load that throws part way through leaves loaded and loadedUserHash unchanged.
    loadedUserHash = userHash;
    loaded = true;
  }

  private void addExperiment(Cursor row) {
    // Columns are looked up by name, so their order in the table does not matter. in_experiment is
    // stored as an integer, and any value other than 0 reads as true.
    SerializedQuickExperimentInfo serialized = new SerializedQuickExperimentInfo(
        string(row, QuickExperimentContract$ExperimentsTable$Columns.FIRST_KEY_PART.getName()),
        string(row, QuickExperimentContract$ExperimentsTable$Columns.FIRST_VALUE.getName()),
        string(row, QuickExperimentContract$ExperimentsTable$Columns.SECOND_VALUE.getName()),
        row.getInt(row.getColumnIndexOrThrow(
            QuickExperimentContract$ExperimentsTable$Columns.THIRD_VALUE.getName())) != 0,
        string(row, QuickExperimentContract$ExperimentsTable$Columns.FOURTH_VALUE.getName()),
        row.getLong(row.getColumnIndexOrThrow(
            QuickExperimentContract$ExperimentsTable$Columns.FIFTH_VALUE.getName())),
        string(row, QuickExperimentContract$ExperimentsTable$Columns.SIXTH_VALUE.getName()));
    // The source column must hold the exact name of a DataSource constant, such as FROM_SERVER.
    // Any other text makes valueOf throw.
    DataSource source = DataSource.valueOf(
        string(row, QuickExperimentContract$ExperimentsTable$Columns.THIRD_KEY_PART.getName()));
    Map<String, QuickExperimentInfo> ofSource = experiments.get(source);
    if (ofSource == null) {
      ofSource = new HashMap<>();
      experiments.put(source, ofSource);
    }
    // Keyed by the serialized name, so a later row with the same name and source replaces the
    // earlier one.
    ofSource.put(serialized.getName(), deserializer.deserialize(serialized));
  }

  private static String string(Cursor row, String column) {
    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column instead of
    // returning -1.
    return row.getString(row.getColumnIndexOrThrow(column));
  }

  @Override
  @Nullable
  public QuickExperimentInfo getExperimentInfo(String name) {
    QuickExperimentInfo override = getExperimentInfoFromSource(name, DataSource.FROM_USER);
    // FROM_USER takes precedence over FROM_SERVER, and the result is null only when neither source
    // has the name. Each of the two lookups runs ensureLoaded.
    return override != null ? override : getExperimentInfoFromSource(name, DataSource.FROM_SERVER);
  }

  @Override
  @Nullable
  public QuickExperimentInfo getExperimentInfoFromSource(String name, DataSource source) {
    // Loads or reloads before this method takes the lock for the read; ensureLoaded takes the same
    // lock for its own check and load.
    ensureLoaded();
    synchronized (this) {
      Map<String, QuickExperimentInfo> ofSource = experiments.get(source);
      return ofSource == null ? null : ofSource.get(name);
    }
  }

  @Override
  public Map<String, SyncQuickExperimentMetaInfoResult> getMetaInfoResults() {
    ensureLoaded();
    synchronized (this) {
      return metaInfoResults;
    }
  }

  @Override
  public QuickExperimentMemoryCacheInitializer getInitializer() {
    return new QuickExperimentMemoryCacheInitializer(this);
  }
}
