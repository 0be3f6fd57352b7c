/*
 * Drives the swipe-to-sync animation of the front card. Activation opens a stack mutation, each
 * update rotates the card by the spring value, and every rest closes the mutation. Only a rest at
 * value 1 counts as a finished swipe. That switches to recent stories and then either runs the
 * messenger invite nux or opens the picker.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.ui.nux.SyncNuxUtil;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

class SyncTabFragment$CardDraggingSyncSpringListener extends SimpleSpringListener {
    final SyncTabFragment fragment;

    SyncTabFragment$CardDraggingSyncSpringListener(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    public void onSpringActivate(Spring spring) {
        this.fragment.beginStackMutation();
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        float value = (float) spring.getCurrentValue();
        // Rotate at least 16 degrees
        double dynamicRotation = Math.abs(this.fragment.swipeAngle) + 2.0d > 16.0d ? Math.abs(this.fragment.swipeAngle) + 2.0d : 16.0d;
        // A swipe angle of -20 gives a dynamic rotation of 22, while an angle of 5 gives 7, which
        // is raised to 16; the signed angle is passed separately.
        this.fragment.setSpringRotation(value, this.fragment.swipeAngle, dynamicRotation, true);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        if (spring.currentValueIsApproximately(1.0d) && spring.isAtRest()) {
            this.fragment.showRecentStoriesTab();
            SyncXPlatSuggestionDisplayUnit unit = this.fragment.suggestionUnit;
            // A unit with candidates or a first audience goes through the messenger invite nux,
            // whose callback finishes the sync; a unit with neither goes to the picker instead.
            if (SyncModelUtils.hasCandidates(unit) || SyncModelUtils.hasFirstAudience(unit)) {
                SyncNuxUtil.AfterNuxCallback afterNuxCallback = new SyncTabFragment$CardDraggingSyncSpringListener$1(this);
                // The unit's photo collection is read here, so the unit must be non-null on this
                // path.
                SyncNuxUtil.showMessengerInviteNuxIfNeeded(this.fragment.getContext(), this.fragment.prefs, afterNuxCallback, unit.getPhotoCollection().getPhotos());
            } else {
                this.fragment.openPicker();
            }
        }
        // Closes the mutation on every rest, including a rest away from 1.
        this.fragment.endStackMutation();
    }
}
