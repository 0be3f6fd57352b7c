/*
 * Replaces the current viewer's server-sourced experiments with a fresh sync result. write deletes
 * that viewer's FROM_SERVER rows and then writes one "experiments" row and one "metainfo" row per
 * configuration, all in one transaction on the shared database. Only after the transaction ends
 * does it invalidate the memory cache, so later reads load the new rows. Each row's group comes
 * from the first edge of the configuration's active parameter set, or DEFAULT_GROUP when there is
 * none.
 */
package com.facebook.abtest.qe.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.abtest.qe.ViewerContextUserIdHashAutoProvider;
import com.facebook.abtest.qe.bootstrap.db.DataSource;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCacheImpl;
import com.facebook.abtest.qe.protocol.sync.full.ViewerConfigurationQueryModels$ConfigurationModel;
import com.facebook.abtest.qe.protocol.sync.full.ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel;
import com.facebook.abtest.qe.protocol.sync.full.ViewerConfigurationQueryModels$ConfigurationParameterSetModel;
import com.facebook.abtest.qe.protocol.sync.full.ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel;
import com.facebook.abtest.qe.protocol.sync.full.ViewerConfigurationQueryModels$ViewerConfigsModel;
import com.facebook.abtest.qe.protocol.sync.full.ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Stores the server's viewer configurations as the viewer's experiments: each configuration's
 * active parameter set is the group the user is in (the local default group when it has none) and
 * its parameters the group's; all its parameter sets are its meta info's groups. The memory cache
 * reads them again afterwards.
 */
public class QuickExperimentViewerConfigsWriter {
  /**
   * Group name stored for a configuration with no active parameter set. Such rows also get 0 in
   * the third value column.
   */
  static final String DEFAULT_GROUP = "local_default_group";

  private final QuickExperimentDbSupplier dbSupplier;
  private final QuickExperimentMemoryCacheImpl memoryCache;
  /**
   * Supplies the viewer's user hash, which becomes the second key part of every row written. A
   * null hash makes write return before touching the database.
   */
  private final Provider<String> userIdHashProvider;

  QuickExperimentViewerConfigsWriter(QuickExperimentDbSupplier dbSupplier,
      QuickExperimentMemoryCacheImpl memoryCache, Provider<String> userIdHashProvider) {
    this.dbSupplier = dbSupplier;
    this.memoryCache = memoryCache;
    this.userIdHashProvider = userIdHashProvider;
  }

  /**
   * Builds a new writer on each call, but every writer shares the one database helper that
   * QuickExperimentDbSupplier.getInstance keeps.
   */
  public static QuickExperimentViewerConfigsWriter getInstance(InjectorLike injector) {
    return new QuickExperimentViewerConfigsWriter(QuickExperimentDbSupplier.getInstance(injector),
        QuickExperimentMemoryCacheImpl.getInstance(injector),
        ViewerContextUserIdHashAutoProvider.getProvider(injector));
  }

  /** Replaces the viewer's server-given experiments by the configurations; no viewer, no change. */
  public void write(ViewerConfigurationQueryModels$ViewerConfigsModel configs) {
    String userHash = userIdHashProvider.get();
    if (userHash == null) {
      return;
    }
    SQLiteDatabase db = dbSupplier.getDatabase();
    // The delete and all inserts commit together. If any step throws, setTransactionSuccessful is
    // skipped, endTransaction rolls back, and the old rows stay. The exception also passes over
    // the cache invalidation.
    db.beginTransaction();
    try {
      // Removes only this user's rows with the FROM_SERVER source. Rows from other sources or
      // other users stay, while configurations missing from the new result disappear. Metainfo
      // rows are not deleted here; they are only replaced by name.
      db.delete("experiments",
          QuickExperimentContract$ExperimentsTable$Columns.SECOND_KEY_PART.getName() + " = ? AND "
              + QuickExperimentContract$ExperimentsTable$Columns.THIRD_KEY_PART.getName() + " = ?",
          new String[] {userHash, DataSource.FROM_SERVER.name()});
      for (ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel edge
          : configs.getConfigs().getEdges()) {
        write(db, edge.getNode(), userHash);
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    // Runs after the commit, so a cache reload sees the committed rows.
    memoryCache.invalidate();
  }

  private static void write(SQLiteDatabase db, ViewerConfigurationQueryModels$ConfigurationModel config,
      String userHash) {
    ViewerConfigurationQueryModels$ConfigurationParameterSetModel active = activeSet(config);
    ObjectNode parameters = JsonNodeFactory.instance.objectNode();
    // With no active set, the parameters stay an empty object "{}".
    if (active != null) {
      for (ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel parameter
          : active.getParameters()) {
        // A repeated parameter name overwrites the earlier value. For example, a=1, b=x, a=2 gives
        // {"a":"2","b":"x"}.
        parameters.put(parameter.getName(), parameter.getStringValue());
      }
    }
    ContentValues experiment = new ContentValues();
    experiment.put(QuickExperimentContract$ExperimentsTable$Columns.FIRST_KEY_PART.getName(),
        config.getName());
    experiment.put(QuickExperimentContract$ExperimentsTable$Columns.SECOND_KEY_PART.getName(),
        userHash);
    experiment.put(QuickExperimentContract$ExperimentsTable$Columns.THIRD_KEY_PART.getName(),
        DataSource.FROM_SERVER.name());
    experiment.put(QuickExperimentContract$ExperimentsTable$Columns.FIRST_VALUE.getName(),
        active != null ? active.getName() : DEFAULT_GROUP);
    experiment.put(QuickExperimentContract$ExperimentsTable$Columns.SECOND_VALUE.getName(),
        config.getHashString());
    experiment.put(QuickExperimentContract$ExperimentsTable$Columns.THIRD_VALUE.getName(),
        config.getEnabled() && active != null ? 1 : 0);
    experiment.put(QuickExperimentContract$ExperimentsTable$Columns.FOURTH_VALUE.getName(),
        Locale.getDefault().toString());
    experiment.put(QuickExperimentContract$ExperimentsTable$Columns.FIFTH_VALUE.getName(),
        config.getTimeLoaded());
    experiment.put(QuickExperimentContract$ExperimentsTable$Columns.SIXTH_VALUE.getName(),
        parameters.toString());
    // A row that clashes on a unique constraint is replaced rather than rejected.
    db.insertWithOnConflict("experiments", null, experiment, SQLiteDatabase.CONFLICT_REPLACE);

    ObjectNode metaInfo = JsonNodeFactory.instance.objectNode();
    // With no parameter sets the stored meta info is "{}". SyncQuickExperimentMetaInfoResultHelper
    // reads that as an empty group list.
    if (config.getParameterSets() != null) {
      for (ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel set
          : config.getParameterSets().getEdges()) {
        // withArray creates the "groups" array on its first call and returns the same array
        // afterwards. For example, sets A and B give {"groups":["A","B"]}.
        metaInfo.withArray("groups").add(set.getNode().getName());
      }
    }
    ContentValues meta = new ContentValues();
    meta.put(QuickExperimentContract$ExperimentsMetaInfoTable$Columns.KEY.getName(),
        config.getName());
    meta.put(QuickExperimentContract$ExperimentsMetaInfoTable$Columns.VALUE.getName(),
        metaInfo.toString());
    // Keyed by configuration name only, so all users share one metainfo row per configuration.
    db.insertWithOnConflict("metainfo", null, meta, SQLiteDatabase.CONFLICT_REPLACE);
  }

  @Nullable
  private static ViewerConfigurationQueryModels$ConfigurationParameterSetModel activeSet(
      ViewerConfigurationQueryModels$ConfigurationModel config) {
    // Takes only the first edge; any further edges are ignored. Returns null when the active
    // parameter set is null or has no edges.
    return config.getActiveParameterSet() == null
        || config.getActiveParameterSet().getEdges().isEmpty()
        ? null
        : config.getActiveParameterSet().getEdges().get(0).getNode();
  }
}
