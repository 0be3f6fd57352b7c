/*
 * Carries the data of one folder entry in the search list. Because getType always reports FOLDER,
 * code that switches on SearchItemType can cast to this class and read the thumbnail, name,
 * subtitle and count.
 */
package com.facebook.moments.ui.search;

import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;

import javax.annotation.Nullable;

/**
 * Represents a folder search result with a folder thumbnail, a name, an optional subtitle and a
 * count.
 */
public class FolderSearchItem implements SearchItem {
  /**
   * May be null, so anyone reading getSubtitle must handle a missing subtitle.
   */
  @Nullable
  String subtitle;
  SyncXPlatFolderThumb folderThumb;
  String name;
  int count;

  public FolderSearchItem(
      SyncXPlatFolderThumb folderThumb,
      String name,
      @Nullable String subtitle,
      int count) {
    this.folderThumb = folderThumb;
    this.name = name;
    this.subtitle = subtitle;
    this.count = count;
  }

  @Override
  public final SearchItemType getType() {
    return SearchItemType.FOLDER;
  }

  public final String getName() {
    return name;
  }

  public final int getCount() {
    return count;
  }

  public final SyncXPlatFolderThumb getFolderThumb() {
    return folderThumb;
  }

  @Nullable
  public final String getSubtitle() {
    return subtitle;
  }
}
