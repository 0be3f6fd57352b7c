package com.facebook.moments.ui.base;

/** A selection of items that are their own keys: two equal items count as one selection. */
public class SimpleSelectionController<T> extends SelectionController<T, T> {
  @Override
  public final T getKey(T item) {
    // The item itself is the key, so its equals decides which items count as duplicates.
    return item;
  }
}
