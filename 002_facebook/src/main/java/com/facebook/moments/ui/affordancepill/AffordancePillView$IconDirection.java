package com.facebook.moments.ui.affordancepill;

/** Where a pill's arrow icon points. */
public enum AffordancePillView$IconDirection {
  /**
   * Kept apart from Direction, which has only TOP and BOTTOM.
   */
  UP,
  DOWN,
  LEFT,
  RIGHT,
}
