package com.facebook.widget.listview;

import java.util.List;

/**
 * A labelled section of a sectioned list; some of its items may be hidden behind a "view more"
 * row.
 */
public interface SectionedListSection<T> {
  String getLabel();

  /** The items shown. */
  List<T> getItems();

  /**
   * Whether some of the section's items are left out of getItems, behind the "view more" row.
   */
  boolean hasHiddenItems();
}
