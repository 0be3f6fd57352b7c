package com.facebook.moments.ui.peoplepicker;

/**
 * One row of the people picker's list: a section header or a person.
 */
public interface PeoplePickerListItem {
}
