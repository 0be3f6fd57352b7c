/*
 * One listener shared by several springs for the "not now" card animation. The left and reset
 * springs rotate the front card and open a stack mutation, while any other spring only scales the
 * front card. When the left or reset spring rests at 1, the swipe spring is sent to 1 and the back
 * card comes forward. When another spring rests at 1, the cards reset, the suggestion state
 * refreshes and the next suggestion and nux are shown.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

class SyncTabFragment$CardNotNowSpringListener extends SimpleSpringListener {
    /**
     * Set through setAnimateBack; read on each rotation update and on the final rest.
     */
    private boolean animateBack;
    /**
     * The signed angle the rotation targets; its magnitude plus 2, with a floor of 16, also sets
     * the rotation amount.
     */
    private double targetValue;
    final SyncTabFragment fragment;

    SyncTabFragment$CardNotNowSpringListener(SyncTabFragment fragment) {
        this.fragment = fragment;
    }

    public final void setTargetValue(double targetValue) {
        this.targetValue = targetValue;
    }

    public final void setAnimateBack(boolean animateBack) {
        this.animateBack = animateBack;
    }

    public void onSpringActivate(Spring spring) {
        if (spring == this.fragment.cardLeftSpring || spring == this.fragment.cardResetSpring) {
            this.fragment.beginStackMutation();
        }
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        float value = (float) spring.getCurrentValue();
        if (spring == this.fragment.cardLeftSpring || spring == this.fragment.cardResetSpring) {
            double dynamicRotation = Math.abs(this.targetValue) + 2.0d > 16.0d ? Math.abs(this.targetValue) + 2.0d : 16.0d;
            // The rotation amount is negated: a target of 20 rotates by -22 and a target of 3 by
            // -16.
            this.fragment.setSpringRotation(value, this.targetValue, (-1.0d) * dynamicRotation, this.animateBack);
            return;
        }
        this.fragment.setFrontCardScale(value);
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        if (spring.currentValueIsApproximately(1.0d) && spring.isAtRest()) {
            if (spring == this.fragment.cardLeftSpring || spring == this.fragment.cardResetSpring) {
                // endStackMutation is not called on this path; only the rest of a spring other
                // than the left and reset springs ends the mutation.
                this.fragment.cardSwipeSpring.setEndValue(1.0d);
                this.fragment.topStackContainer.bringBackCardToFront();
                this.fragment.hideAnimatedFrontCard();
            } else {
                this.fragment.topStackContainer.resetCardViews();
                // The unit is fetched before refreshSuggestionState runs, so
                // updateSuggestionAndNux receives the unit read before the refresh.
                SyncXPlatSuggestionDisplayUnit unit = this.fragment.getRequiredUnit();
                this.fragment.refreshSuggestionState();
                this.fragment.updateSuggestionAndNux(unit, this.animateBack);
                this.fragment.endStackMutation();
            }
        }
    }
}
