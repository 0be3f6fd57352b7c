/*
 * Holds a label and an immutable item list, and shows the whole list with nothing hidden.
 */
package com.facebook.widget.listview;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * A section that shows all of its fixed items.
 */
public class ImmutableSectionedListSection<T> implements SectionedListSection<T> {
  private final String label;
  private final ImmutableList<T> items;

  public ImmutableSectionedListSection(String label, ImmutableList<T> items) {
    this.label = label;
    this.items = items;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public List<T> getItems() {
    // Returns the list it was built with, so every item counts as shown.
    return items;
  }

  @Override
  public boolean hasHiddenItems() {
    // Always false, because getItems already returns every item and no view-more row is needed.
    return false;
  }
}
