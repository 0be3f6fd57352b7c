package com.facebook.database.supplier;

import android.database.sqlite.SQLiteDatabase;

import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

/**
 * A part of a database made of tables: its name, version and tables. A new version drops the
 * tables and creates them again.
 */
public abstract class TablesDbSchemaPart {
  private final String name;
  private final int version;
  private final ImmutableList<SqlTable> tables;

  protected TablesDbSchemaPart(String name, int version, ImmutableList<? extends SqlTable> tables) {
    this.name = name;
    this.version = version;
    // A copy is taken, so later changes to the caller's list don't reach it.
    this.tables = ImmutableList.copyOf(tables);
  }

  public String getName() {
    return name;
  }

  public int getVersion() {
    return version;
  }

  public void onCreate(SQLiteDatabase db) {
    // Tables are created in list order.
    for (SqlTable table : tables) {
      table.create(db);
    }
  }

  public void onUpgrade(SQLiteDatabase db) {
    // Dropping loses every row; nothing is migrated across versions.
    for (SqlTable table : tables) {
      table.drop(db);
    }
    onCreate(db);
  }
}
