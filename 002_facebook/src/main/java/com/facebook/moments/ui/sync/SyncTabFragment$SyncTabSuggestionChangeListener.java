/*
 * Rebuilds the suggestion card stack whenever the suggestions change; this is the only suggestion
 * callback overridden here.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.data.suggestion.SimpleSyncSuggestionListener;

class SyncTabFragment$SyncTabSuggestionChangeListener extends SimpleSyncSuggestionListener {
   final SyncTabFragment fragment;

   private SyncTabFragment$SyncTabSuggestionChangeListener(SyncTabFragment fragment) {
      this.fragment = fragment;
   }

   SyncTabFragment$SyncTabSuggestionChangeListener(SyncTabFragment fragment, byte ignored) {
      this(fragment);
   }

   @Override
   public final void onSuggestionsChanged() {
      this.fragment.refreshSuggestionStack();
   }
}
