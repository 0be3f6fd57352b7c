package com.facebook.moments.ui.listview;

/** A list row that carries nothing but its type, such as a footer. */
public class DefaultSyncListViewRow implements SyncListViewRow {
  private final SyncListViewRowType type;

  /**
   * Nothing but the type tells two such rows apart.
   */
  public DefaultSyncListViewRow(SyncListViewRowType type) {
    this.type = type;
  }

  @Override
  public SyncListViewRowType getType() {
    return type;
  }
}
