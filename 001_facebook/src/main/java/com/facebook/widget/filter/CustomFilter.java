package com.facebook.widget.filter;

/**
 * Filters data by a text constraint off the UI thread and publishes the result on it.
 */
public interface CustomFilter {

  /** Starts filtering by the constraint; a newer call supersedes one still running. */
  void filter(CharSequence constraint);

  /** The result of filtering: the values and how many there are. */
  class FilterResults {
    /**
     * values holds whatever the implementation produced; count is kept alongside it.
     */
    public Object values;
    public int count;
  }
}
