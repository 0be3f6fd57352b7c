/*
 * Declares the SQL schema of the experiments table: three key-part columns and six value columns.
 * A composite primary key over the three key parts means each key triple maps to one row.
 */
package com.facebook.abtest.qe.db;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlKeys;
import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

/**
 * Table holding the experiments.
 */
public class QuickExperimentDbSchemaPart$ExperimentsDbTable extends SqlTable {
  /**
   * Uniqueness applies to the combination in the order first, second, third part, so two rows may
   * share any one or two of the parts.
   */
  private static final SqlKeys.SqlKey primaryKey = new SqlKeys.PrimaryKey(ImmutableList.of(
      QuickExperimentContract$ExperimentsTable$Columns.FIRST_KEY_PART,
      QuickExperimentContract$ExperimentsTable$Columns.SECOND_KEY_PART,
      QuickExperimentContract$ExperimentsTable$Columns.THIRD_KEY_PART));

  /**
   * THIRD_KEY_PART is listed last, after the six value columns, so the column order in the table
   * definition differs from the primary key order.
   */
  private static final ImmutableList<SqlColumn> columns = ImmutableList.of(
      QuickExperimentContract$ExperimentsTable$Columns.FIRST_KEY_PART,
      QuickExperimentContract$ExperimentsTable$Columns.SECOND_KEY_PART,
      QuickExperimentContract$ExperimentsTable$Columns.FIRST_VALUE,
      QuickExperimentContract$ExperimentsTable$Columns.SECOND_VALUE,
      QuickExperimentContract$ExperimentsTable$Columns.THIRD_VALUE,
      QuickExperimentContract$ExperimentsTable$Columns.FOURTH_VALUE,
      QuickExperimentContract$ExperimentsTable$Columns.FIFTH_VALUE,
      QuickExperimentContract$ExperimentsTable$Columns.SIXTH_VALUE,
      QuickExperimentContract$ExperimentsTable$Columns.THIRD_KEY_PART);

  private static final ImmutableList<SqlKeys.SqlKey> keys = ImmutableList.of(
      primaryKey);

  QuickExperimentDbSchemaPart$ExperimentsDbTable() {
    // The table is named experiments and is handed to SqlTable together with the static column and
    // key lists, which all instances share.
    super("experiments", columns, keys);
  }
}
