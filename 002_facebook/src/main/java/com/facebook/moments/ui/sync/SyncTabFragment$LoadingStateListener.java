/*
 * Refreshes the sync tab on every loading state change by rebuilding the stack cards first and
 * then the stories list, with no check of what changed.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.data.LoadingStateManager;

class SyncTabFragment$LoadingStateListener implements LoadingStateManager.LoadingStateManagerListener {
   final SyncTabFragment fragment;

   private SyncTabFragment$LoadingStateListener(SyncTabFragment fragment) {
      this.fragment = fragment;
   }

   SyncTabFragment$LoadingStateListener(SyncTabFragment fragment, byte ignored) {
      this(fragment);
   }

   @Override
   public final void onLoadingStateChanged() {
      this.fragment.refreshStackCards();
      this.fragment.refreshStories();
   }
}
