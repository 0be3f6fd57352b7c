package com.facebook.widget.recyclerview.keepattached;

/**
 * A RecyclerView item view that may ask to stay attached (keeping its state) when it scrolls out
 * of view, instead of being recycled.
 */
public interface RecyclerViewKeepAttached {
  /**
   * Asked of the view when it scrolls out of view; true keeps it attached and its state with it.
   */
  boolean keepAttached();
}
