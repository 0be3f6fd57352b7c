package com.facebook.abtest.qe.bootstrap.db;

/** Where a stored experiment came from: the server's assignment or the user's own choice. */
public enum DataSource {
  /**
   * A user's choice is used over this when both are stored.
   */
  FROM_SERVER,
  FROM_USER
}
