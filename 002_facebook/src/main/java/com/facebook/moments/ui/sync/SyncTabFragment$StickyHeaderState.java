/*
 * Whether the sticky header above the tab list is expanded or collapsed.
 */
package com.facebook.moments.ui.sync;

enum SyncTabFragment$StickyHeaderState {
   EXPANDED,
   COLLAPSED
}
