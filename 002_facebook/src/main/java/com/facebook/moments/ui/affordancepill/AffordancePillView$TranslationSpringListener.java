/*
 * Drives the pill in and out from its translation spring. Activation makes the pill visible and
 * opaque and records where the motion began. Each update then slides the pill, or fades it in
 * place for a FADE hide. Coming to rest at the hidden position sets it GONE.
 */
package com.facebook.moments.ui.affordancepill;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringUtil;

class AffordancePillView$TranslationSpringListener extends SimpleSpringListener {
    final AffordancePillView pill;
    /**
     * Spring value when the current motion began; a fading hide keeps the pill fixed at this
     * position.
     */
    private double startOffset;

    AffordancePillView$TranslationSpringListener(AffordancePillView view) {
      this.startOffset = 0.0d;
      this.pill = view;
    }

    public void onSpringActivate(Spring spring) {
      // 0 is View.VISIBLE; it undoes the GONE set when the pill last came to rest hidden.
      this.pill.setVisibility(0);
      this.pill.setAlpha(1.0f);
      this.startOffset = spring.getCurrentValue();
    }

    @Override
    public void onSpringUpdate(Spring spring) {
      float value = (float) spring.getCurrentValue();
      // Slides whenever the spring heads to the visible position or the hide type is not FADE.
      // Only a fade-out keeps its position and changes alpha.
      if (spring.getEndValue() == this.pill.getVisiblePosition() || this.pill.hideType != AffordancePillView$HideType.FADE) {
        this.pill.setTranslationY(((float) value) + this.pill.getTranslationYOffset());
        return;
      }
      // Alpha maps linearly from 1 at the start to 0 at the end. For example, with start 0 and end
      // -120, a value of -60 gives alpha 0.5.
      this.pill.setAlpha((float) SpringUtil.mapValueFromRangeToRange(value, spring.getStartValue(), spring.getEndValue(), 1.0d, 0.0d));
      this.pill.setTranslationY(((float) this.startOffset) + this.pill.getTranslationYOffset());
    }

    @Override
    public void onSpringAtRest(Spring spring) {
      // 8 is View.GONE. Resting anywhere else, such as the visible position 0, leaves the pill
      // shown.
      if (spring.isAtRest() && spring.currentValueIsApproximately(this.pill.getHiddenPosition())) {
        pill.setVisibility(8);
      }
    }
}
