/*
 * Supplies the three tab fragments of SyncTabFragment's view pager and wires each one into the
 * host as it is instantiated. getItem only constructs a bare fragment for a page. instantiateItem
 * goes through the FragmentManager, stores the fragment in the matching SyncTabFragment field, and
 * gives it the shared scroll listener, the header height as its scroll offset and a minimum
 * content height. Every instantiation ends with updateFragmentOffsets on the host, so the host's
 * views and sizes must already be set before pages are created.
 */
package com.facebook.moments.ui.sync;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.facebook.base.fragment.FbFragment;
import com.facebook.moments.ui.allphotos.SyncAllPhotosFragment;
import com.facebook.moments.ui.folder.FolderFragment;

class SyncTabFragment$TabsPageAdapter extends FragmentPagerAdapter {
  final SyncTabFragment tabFragment;

  public SyncTabFragment$TabsPageAdapter(SyncTabFragment syncTabFragment, FragmentManager fm) {
    super(fm);
    this.tabFragment = syncTabFragment;
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    // A new layout-change listener is added to the header container on every call, including calls
    // that return a fragment that already exists.
    this.tabFragment.topStackContainer.addOnLayoutChangeListener(new SyncTabFragment$TabsPageAdapter$1(this));
    // The base class returns the fragment the FragmentManager already holds for this position, or
    // calls getItem to build one.
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    // Height left for a tab's content below the status bar, header text and title bar.
    int emptyTabHeight = (((this.tabFragment.screenHeight - this.tabFragment.statusBarHeight) - this.tabFragment.recentActivitiesTextHeight) - this.tabFragment.titleBar.getMeasuredHeight()) + this.tabFragment.emptyFooterPadding;
    // Example: screen 1920, status bar 75, text 100, title bar 150 and footer padding 20 give
    // 1920-75-100-150+20 = 1615 px.
    if (position == SyncViewPagerTabs.TAB_RECENT_STORIES.ordinal()) {
      this.tabFragment.recentStoriesFragment = (SyncRecentStoriesFragment) fragment;
      this.tabFragment.recentStoriesFragment.addScrollListener(this.tabFragment.listViewScrollListener);
      // The measured height is 0 if the header has not been laid out yet.
      this.tabFragment.recentStoriesFragment.setScrollOffset(this.tabFragment.topStackContainer.getMeasuredHeight());
      this.tabFragment.recentStoriesFragment.setMinListHeight(emptyTabHeight);
      this.tabFragment.recentStoriesFragment.setAffordancePillView(this.tabFragment.affordanceButton);
    } else if (position == SyncViewPagerTabs.TAB_ALL_PHOTOS.ordinal()) {
      this.tabFragment.allPhotosFragment = (SyncAllPhotosFragment) fragment;
      ((ScrollableFragmentWithPlaceHolder) fragment).addScrollListener(this.tabFragment.listViewScrollListener);
      ((ScrollableFragmentWithPlaceHolder) fragment).setScrollOffset(this.tabFragment.topStackContainer.getMeasuredHeight());
      this.tabFragment.allPhotosFragment.setMinimumHeight(emptyTabHeight);
    } else if (position == SyncViewPagerTabs.TAB_FOLDERS.ordinal()) {
      this.tabFragment.foldersFragment = (FolderFragment) fragment;
      ((FolderFragment) fragment).addScrollListener(this.tabFragment.listViewScrollListener);
      ((FolderFragment) fragment).setScrollOffset(this.tabFragment.topStackContainer.getMeasuredHeight());
      this.tabFragment.foldersFragment.setEmptyHeight(emptyTabHeight);
    }
    this.tabFragment.updateFragmentOffsets();
    return fragment;
  }

  public final Fragment getItem(int position) {
    FbFragment fbFragment;
    // Positions map to tabs by SyncViewPagerTabs declaration order.
    switch (SyncViewPagerTabs.values()[position]) {
      case TAB_RECENT_STORIES:
        fbFragment = new SyncRecentStoriesFragment();
        break;
      case TAB_ALL_PHOTOS:
        fbFragment = new SyncAllPhotosFragment();
        break;
      case TAB_FOLDERS:
        fbFragment = new FolderFragment();
        break;
      default:
        throw new IllegalStateException(SyncTabFragment.TAG + ": Illegal page index = " + position);
    }
    return fbFragment;
  }

  @Override
  public final int getCount() {
    // Must match the three cases in getItem and the three icons in SyncTabPageIndicator.
    return 3;
  }
}
