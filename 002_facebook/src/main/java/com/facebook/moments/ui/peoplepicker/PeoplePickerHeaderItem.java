package com.facebook.moments.ui.peoplepicker;

/**
 * A section header of the people picker's list, with its title.
 */
public class PeoplePickerHeaderItem implements PeoplePickerListItem {
  private final String title;

  /**
   * The title is shown as given, both in list headers and in the sticky header.
   */
  public PeoplePickerHeaderItem(String title) {
    this.title = title;
  }

  public final String getTitle() {
    return title;
  }
}
