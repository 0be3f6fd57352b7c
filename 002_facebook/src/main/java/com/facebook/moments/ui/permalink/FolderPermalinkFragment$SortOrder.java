package com.facebook.moments.ui.permalink;

/**
 * The order of a moment's photos: by when they were taken, or by when they were added, in
 * clusters per person.
 */
public enum FolderPermalinkFragment$SortOrder {
  TIME_TAKEN,
  TIME_ADDED
}
