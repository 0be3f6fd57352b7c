package com.facebook.widget.filter;

/**
 * Something, usually an adapter, whose data a {@link CustomFilter} filters.
 */
public interface CustomFilterable {
  /**
   * Returns the filter whose filter calls narrow this object's data.
   */
  CustomFilter getCustomFilter();
}
