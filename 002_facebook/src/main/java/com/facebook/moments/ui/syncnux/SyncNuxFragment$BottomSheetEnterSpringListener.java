/*
 * Passes the bottom-sheet spring's value to the fragment on every update, and runs the chained
 * callback only after the sheet has finished sliding back out.
 */
package com.facebook.moments.ui.syncnux;

import com.facebook.springs.Spring;

class SyncNuxFragment$BottomSheetEnterSpringListener extends SimpleChainableSpringListener {
  final SyncNuxFragment fragment;

  SyncNuxFragment$BottomSheetEnterSpringListener(SyncNuxFragment syncNuxFragment) {
    this.fragment = syncNuxFragment;
  }

  @Override
  public void onSpringUpdate(Spring spring) {
    float value = (float) spring.getCurrentValue();
    fragment.setBottomSheetProgress(value);
  }

  @Override
  public void onSpringAtRest(Spring spring) {
    // The fragment drives this spring to 1 to show the sheet and to 0 to hide it, so only the hide
    // step comes to rest near 0 and fires the callback.
    if (spring.currentValueIsApproximately(0) && spring.isAtRest()) {
      if (callback != null) {
        callback.onChainTriggered();
      }
    }
  }
}
