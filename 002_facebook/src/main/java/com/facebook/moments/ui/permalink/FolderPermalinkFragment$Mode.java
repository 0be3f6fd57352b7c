/*
 * The four display modes a folder permalink screen can be in.
 */
package com.facebook.moments.ui.permalink;

public enum FolderPermalinkFragment$Mode {
  NORMAL_FOLDER,
  SMART_FOLDER,
  FAVORITES,
  PEOPLE_FOLDER
}
