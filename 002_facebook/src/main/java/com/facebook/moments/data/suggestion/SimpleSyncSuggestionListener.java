package com.facebook.moments.data.suggestion;

/**
 * Hears when SyncSuggestionStore's suggestion lists or SyncSuggestionStackStore's stack change;
 * called on the UI thread. Subclasses override what they need.
 */
public class SimpleSyncSuggestionListener {
  /**
   * Does nothing here; subclasses override it to react to changes.
   */
  public void onSuggestionsChanged() {
  }
}
