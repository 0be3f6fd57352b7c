/*
 * Builds the CREATE TABLE text from the column definitions followed by the key clauses, and runs
 * it and the DROP through execSQL.
 */
package com.facebook.database.sqlite;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.ImmutableList;

/** A SQLite table: its name, columns and keys, and how to create and drop it. */
public class SqlTable {
  private final String name;
  private final ImmutableList<SqlColumn> columns;
  private final ImmutableList<SqlKeys.SqlKey> keys;

  public SqlTable(String name, ImmutableList<SqlColumn> columns,
      ImmutableList<SqlKeys.SqlKey> keys) {
    this.name = name;
    this.columns = columns;
    this.keys = keys;
  }

  public String getName() {
    return name;
  }

  public void create(SQLiteDatabase db) {
    StringBuilder sql = new StringBuilder("CREATE TABLE ").append(name).append(" (");
    for (int i = 0; i < columns.size(); i++) {
      // Example: columns "id INTEGER" and "name TEXT" with a primary key on id give "CREATE TABLE
      // t (id INTEGER, name TEXT, PRIMARY KEY (id))". Each key is prefixed with ", ", which
      // assumes at least one column.
      sql.append(i == 0 ? "" : ", ").append(columns.get(i).getDefinition());
    }
    for (SqlKeys.SqlKey key : keys) {
      sql.append(", ").append(key.getDefinition());
    }
    db.execSQL(sql.append(")").toString());
  }

  public void drop(SQLiteDatabase db) {
    // IF EXISTS makes dropping a table that is not there do nothing, as when a schema part's
    // upgrade drops all its tables.
    db.execSQL("DROP TABLE IF EXISTS " + name);
  }
}
