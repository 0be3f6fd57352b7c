package com.facebook.moments.ui.peoplepicker;

import java.util.Comparator;

/**
 * Orders people by full name, ignoring case; people without a name come first.
 */
class PeoplePickerPeopleItem$comparator implements Comparator<PeoplePickerListItem> {
  @Override
  public int compare(PeoplePickerListItem a, PeoplePickerListItem b) {
    // Only people items may be compared here; a section header passed in throws
    // ClassCastException.
    String nameA = ((PeoplePickerPeopleItem) a).getUser().getFullName();
    String nameB = ((PeoplePickerPeopleItem) b).getUser().getFullName();
    if (nameA == null || nameB == null) {
      // A null name sorts before any name, and two null names tie.
      return nameA == null ? (nameB == null ? 0 : -1) : 1;
    }
    return nameA.compareToIgnoreCase(nameB);
  }
}
