package com.facebook.abtest.qe.db;

import com.facebook.database.sqlite.SqlColumn;

/**
 * The columns of the experiments table. An experiment is keyed by its name, the hash of the user
 * it was fetched for and its DataSource; its values are the group, the experiment id, whether the
 * user is in it, the locale, the fetch time and its parameters as JSON.
 */
public final class QuickExperimentContract$ExperimentsTable$Columns {
  public static final SqlColumn FIRST_KEY_PART = new SqlColumn("name", "TEXT");
  public static final SqlColumn SECOND_KEY_PART = new SqlColumn("user_hash", "TEXT");
  /**
   * Holds a DataSource constant's name(), parsed back with valueOf, so renaming a constant makes
   * stored rows unreadable.
   */
  public static final SqlColumn THIRD_KEY_PART = new SqlColumn("source", "TEXT");
  public static final SqlColumn FIRST_VALUE = new SqlColumn("group_name", "TEXT");
  public static final SqlColumn SECOND_VALUE = new SqlColumn("experiment_id", "TEXT");
  /**
   * The writer stores 1 or 0; the cache treats any nonzero value as in the experiment.
   */
  public static final SqlColumn THIRD_VALUE = new SqlColumn("in_experiment", "INTEGER");
  public static final SqlColumn FOURTH_VALUE = new SqlColumn("locale", "TEXT");
  public static final SqlColumn FIFTH_VALUE = new SqlColumn("fetch_time", "INTEGER");
  public static final SqlColumn SIXTH_VALUE = new SqlColumn("custom_content", "TEXT");

  private QuickExperimentContract$ExperimentsTable$Columns() {
  }
}
