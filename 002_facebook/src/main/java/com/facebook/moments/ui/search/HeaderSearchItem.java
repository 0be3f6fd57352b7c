/*
 * Marks a section header in the search list; it carries only a title and always reports HEADER.
 */
package com.facebook.moments.ui.search;

public class HeaderSearchItem implements SearchItem {
  String title;

  public HeaderSearchItem(String title) {
    this.title = title;
  }

  @Override
  public final SearchItemType getType() {
    return SearchItemType.HEADER;
  }

  public final String getTitle() {
    return title;
  }
}
