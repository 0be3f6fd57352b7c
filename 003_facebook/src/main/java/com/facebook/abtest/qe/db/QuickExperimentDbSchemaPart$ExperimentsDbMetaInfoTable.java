/*
 * Declares the SQL schema of the metainfo table: two columns, KEY and VALUE, with KEY alone as the
 * primary key, so each key has at most one row.
 */
package com.facebook.abtest.qe.db;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlKeys;
import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

/**
 * Represents misc info about the experiments as a whole.
 */
public class QuickExperimentDbSchemaPart$ExperimentsDbMetaInfoTable extends SqlTable {
  private static final SqlKeys.SqlKey primaryKey = new SqlKeys.PrimaryKey(ImmutableList.of(
      QuickExperimentContract$ExperimentsMetaInfoTable$Columns.KEY));

  private static final ImmutableList<SqlColumn> columns = ImmutableList.of(
      QuickExperimentContract$ExperimentsMetaInfoTable$Columns.KEY,
      QuickExperimentContract$ExperimentsMetaInfoTable$Columns.VALUE);

  private static final ImmutableList<SqlKeys.SqlKey> keys = ImmutableList.of(
      primaryKey);

  QuickExperimentDbSchemaPart$ExperimentsDbMetaInfoTable() {
    // This table name is the same literal that ExperimentsMetaInfoProviderTable queries, so
    // renaming one requires renaming the other.
    super("metainfo", columns, keys);
  }
}
