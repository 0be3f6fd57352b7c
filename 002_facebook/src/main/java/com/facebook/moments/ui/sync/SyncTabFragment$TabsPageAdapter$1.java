/*
 * On each layout change of the view it listens to, passes the stack container's measured height as
 * the scroll offset to every tab fragment that exists. Recent stories, all photos and folders
 * therefore share the same offset.
 */
package com.facebook.moments.ui.sync;

import android.view.View;

class SyncTabFragment$TabsPageAdapter$1 implements View.OnLayoutChangeListener {
   final SyncTabFragment$TabsPageAdapter adapter;

   SyncTabFragment$TabsPageAdapter$1(SyncTabFragment$TabsPageAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      // Tab fragments that are still null are skipped.
      if(this.adapter.tabFragment.recentStoriesFragment != null) {
         this.adapter.tabFragment.recentStoriesFragment.setScrollOffset(this.adapter.tabFragment.topStackContainer.getMeasuredHeight());
      }

      if(this.adapter.tabFragment.allPhotosFragment != null) {
         this.adapter.tabFragment.allPhotosFragment.setScrollOffset(this.adapter.tabFragment.topStackContainer.getMeasuredHeight());
      }

      if(this.adapter.tabFragment.foldersFragment != null) {
         this.adapter.tabFragment.foldersFragment.setScrollOffset(this.adapter.tabFragment.topStackContainer.getMeasuredHeight());
      }

   }
}
