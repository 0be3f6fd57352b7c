/*
 * Plays the simulated sync. While the spring runs, the feed card slides down and the suggestion
 * cards move up the stack. When it settles at 1, the before-sync views are swapped for the
 * after-sync ones.
 */
package com.facebook.moments.ui.syncnux;

import android.view.View;

import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.springs.Spring;

class SyncNuxFragment$SyncAnimationSpringListener extends SimpleChainableSpringListener {
  final SyncNuxFragment fragment;

  SyncNuxFragment$SyncAnimationSpringListener(SyncNuxFragment syncNuxFragment) {
    fragment = syncNuxFragment;
  }

  @Override
  public void onSpringUpdate(Spring spring) {
    float value = (float) spring.getCurrentValue();
    fragment.setFeedCardTranslation(value);
    fragment.updateSuggestionCards(value);
  }

  @Override
  public void onSpringAtRest(Spring spring) {
    // The listener is attached after the feed card is shown, and the spring starts at 0. The swap
    // must wait until the spring rests at the end, or the after-sync views would appear
    // mid-animation.
    if (spring.currentValueIsApproximately(1.0) && spring.isAtRest()) {
      fragment.backgroundAfterSync.setVisibility(View.VISIBLE);
      fragment.firstFeedCardHeaderAfterSync.setVisibility(View.VISIBLE);
      fragment.secondFeedCardHeaderAfterSync.setVisibility(View.VISIBLE);
      fragment.backgroundBeforeSync.setVisibility(View.INVISIBLE);
      fragment.firstFeedCardHeaderBeforeSync.setVisibility(View.INVISIBLE);
      fragment.feedCard.setVisibility(View.INVISIBLE);
      // This click handler is attached only once the sync animation is complete, so tapping the
      // card earlier does not open the permalink or log step three.
      fragment.feedCard.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          SyncNuxPermalinkFragment.show(fragment.transitionManager, SyncNuxFragment.TAG);
          fragment.momentsLoggingUtil.logTutorialStep(MomentsLoggingUtil.TutorialStep.THREE);
        }
      });
      // This runs after the views are swapped, so the next chained step starts from the after-sync
      // layout.
      if (callback != null) {
        callback.onChainTriggered();
      }
    }
  }
}
