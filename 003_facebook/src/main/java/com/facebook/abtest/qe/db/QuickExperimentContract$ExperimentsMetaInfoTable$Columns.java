package com.facebook.abtest.qe.db;

import com.facebook.database.sqlite.SqlColumn;

/** The columns of the meta info table: an experiment's name and its meta info as JSON. */
public final class QuickExperimentContract$ExperimentsMetaInfoTable$Columns {
  /**
   * Not keyed by user: the cache loads every row of this table for any viewer.
   */
  public static final SqlColumn KEY = new SqlColumn("name", "TEXT");
  public static final SqlColumn VALUE = new SqlColumn("meta_info", "TEXT");

  private QuickExperimentContract$ExperimentsMetaInfoTable$Columns() {
  }
}
