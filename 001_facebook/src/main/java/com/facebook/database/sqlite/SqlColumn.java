package com.facebook.database.sqlite;

/** A column of a SQLite table: its name and type. */
public class SqlColumn {
  private final String name;
  private final String type;

  public SqlColumn(String name, String type) {
    this.name = name;
    this.type = type;
  }

  public String getName() {
    return name;
  }

  String getDefinition() {
    // The name, then the type, unquoted: "id INTEGER".
    return name + " " + type;
  }
}
