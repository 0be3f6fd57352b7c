package com.facebook.widget.listview;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * A section that shows its first items and hides the rest behind a "view more" row.
 */
public class ExpandableSectionedListSection<T> implements SectionedListSection<T> {
  private final String label;
  private final ImmutableList<T> allItems;
  private final int shownCount;

  public ExpandableSectionedListSection(String label, ImmutableList<T> allItems, int shownCount) {
    this.label = label;
    this.allItems = allItems;
    this.shownCount = shownCount;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public List<T> getItems() {
    // min stops a shownCount above the size from throwing: with 5 items and shownCount 3, three
    // are shown. The result is a view of allItems.
    return allItems.subList(0, Math.min(shownCount, allItems.size()));
  }

  /** The items shown and hidden. */
  public List<T> getAllItems() {
    return allItems;
  }

  @Override
  public boolean hasHiddenItems() {
    // True exactly when getItems leaves some items out.
    return allItems.size() > shownCount;
  }
}
