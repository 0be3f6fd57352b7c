package com.facebook.database.sqlite;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

/** The keys a table can have. */
public final class SqlKeys {
  private SqlKeys() {
  }

  /** A key as its clause of CREATE TABLE. */
  public abstract static class SqlKey {
    abstract String getDefinition();
  }

  /** The primary key over the given columns. */
  public static class PrimaryKey extends SqlKey {
    private final ImmutableList<SqlColumn> columns;

    public PrimaryKey(ImmutableList<SqlColumn> columns) {
      this.columns = columns;
    }

    @Override
    String getDefinition() {
      // Columns are joined with ", ": (a, b) gives "PRIMARY KEY (a, b)", and no columns gives
      // "PRIMARY KEY ()".
      StringBuilder names = new StringBuilder();
      for (SqlColumn column : columns) {
        if (names.length() > 0) {
          names.append(", ");
        }
        names.append(column.getName());
      }
      return "PRIMARY KEY (" + names + ")";
    }
  }
}
