/*
 * Serves content provider queries for the QuickExperiment database's metainfo table, passing the
 * caller's projection, selection, selection arguments and sort order directly to the database
 * query.
 */
package com.facebook.abtest.qe.db;

import android.database.Cursor;
import android.net.Uri;

import com.facebook.database.provider.AbstractContentProviderTable;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Content provider table for the ExperimentsMetaInfoTable table.
 */
public class ExperimentsMetaInfoProviderTable extends AbstractContentProviderTable {
  private final QuickExperimentDbSupplier dbSupplier;

  @Inject
  public ExperimentsMetaInfoProviderTable(QuickExperimentDbSupplier dbSupplier) {
    this.dbSupplier = dbSupplier;
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    // The uri is ignored. Grouping, having and limit are all null, so every matching row comes
    // back ungrouped. The database is fetched from the supplier on each query.
    Cursor cursor = dbSupplier.getDatabase().query("metainfo", projection,
        selection, selectionArgs, null, null, sortOrder, null);

    return cursor;
  }

  public static ExperimentsMetaInfoProviderTable getInstance(final InjectorLike injector) {

    // A new table object is built on every call, unlike the lazily cached singletons elsewhere in
    // this package.
    return new ExperimentsMetaInfoProviderTable(QuickExperimentDbSupplier.getInstance(injector));
  }
}
