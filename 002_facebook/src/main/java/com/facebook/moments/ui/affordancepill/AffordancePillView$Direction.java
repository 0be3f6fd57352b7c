package com.facebook.moments.ui.affordancepill;

/**
 * The edge of the screen a pill shows at and hides behind, in the order of the hideDirection
 * attribute's values.
 */
public enum AffordancePillView$Direction {
  /**
   * Reordering changes what existing hideDirection attribute values select.
   */
  TOP,
  BOTTOM,
}
