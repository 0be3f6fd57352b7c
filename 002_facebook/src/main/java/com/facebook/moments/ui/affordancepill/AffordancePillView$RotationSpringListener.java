/*
 * Spring listener that copies the rotation spring's current value, in degrees, onto the pill's
 * icon on each update, so icon turns animate.
 */
package com.facebook.moments.ui.affordancepill;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

class AffordancePillView$RotationSpringListener extends SimpleSpringListener {
    final AffordancePillView pill;

    AffordancePillView$RotationSpringListener(AffordancePillView pill) {
      this.pill = pill;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
      this.pill.icon.setRotation((float) spring.getCurrentValue());
    }
}
