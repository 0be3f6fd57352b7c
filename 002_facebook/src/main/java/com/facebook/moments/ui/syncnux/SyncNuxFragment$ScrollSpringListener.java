/*
 * Passes the scroll spring's progress to the fragment's background scrolling, and runs the chained
 * callback only when the scroll reaches its end.
 */
package com.facebook.moments.ui.syncnux;

import com.facebook.springs.Spring;

class SyncNuxFragment$ScrollSpringListener extends SimpleChainableSpringListener {
  final SyncNuxFragment fragment;

  SyncNuxFragment$ScrollSpringListener(SyncNuxFragment syncNuxFragment) {
    fragment = syncNuxFragment;
  }

  @Override
  public void onSpringUpdate(Spring spring) {
    float value = (float) spring.getCurrentValue();
    fragment.scrollToProgress(value);
  }

  @Override
  public void onSpringAtRest(Spring spring) {
    // The scroll spring only ever moves from 0 to 1, so resting near 1 means the scroll has
    // finished.
    if (spring.currentValueIsApproximately(1) && spring.isAtRest() && callback != null) {
      callback.onChainTriggered();
    }
  }
}
