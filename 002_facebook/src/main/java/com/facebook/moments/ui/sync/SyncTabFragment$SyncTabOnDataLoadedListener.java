/*
 * Refreshes the stories when the cached data store reports feed story updates, holding back while
 * the fragment waits for a given mutation.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.data.CachedDataStoreListener;

class SyncTabFragment$SyncTabOnDataLoadedListener implements CachedDataStoreListener {
   final SyncTabFragment fragment;

   private SyncTabFragment$SyncTabOnDataLoadedListener(SyncTabFragment fragment) {
      this.fragment = fragment;
   }

   SyncTabFragment$SyncTabOnDataLoadedListener(SyncTabFragment fragment, byte ignored) {
      this(fragment);
   }

   @Override
   public final void onUpdate(CachedDataStoreListener.UpdateType updateType, int mutationSeq) {
      // In WAIT_FOR_MUTATION mode only a FEED_STORIES update whose sequence is at least
      // waitingMutationSeq passes. When waiting on 5, update 4 is ignored, and update 5 refreshes
      // the stories and resets the mode. Other modes let every update through.
      if(this.fragment.dataBindingMode != SyncRecentStoriesFragment$DataBindingMode.WAIT_FOR_MUTATION || mutationSeq >= this.fragment.waitingMutationSeq && updateType == CachedDataStoreListener.UpdateType.FEED_STORIES) {
         if(updateType == CachedDataStoreListener.UpdateType.FEED_STORIES) {
            this.fragment.refreshStories();
         }

         if(mutationSeq >= this.fragment.waitingMutationSeq) {
            this.fragment.resetDataBindingMode();
         }
      }

   }
}
