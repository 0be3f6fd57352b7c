/*
 * Picker modes; arguments store the ordinal, so reordering constants changes how saved arguments
 * decode.
 */
package com.facebook.moments.ui.peoplepicker;

/**
 * Possible picker mode.
 */
public enum PeoplePickerFragment$Mode {
  INVITE_PEOPLE,
  SYNC_PHOTOS,
  EDIT_SUGGESTION_SYNC,
  EDIT_SUGGESTION_SAVE,
  SYNC_PHOTOS_NEW_FOLDER,
  CHANGE_SYNC_USERS,
  SYNC_PHOTOS_UNNAMED_FOLDER
}
