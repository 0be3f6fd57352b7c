package com.facebook.moments.ui.affordancepill;

/**
 * How a pill hides: sliding off its edge or fading where it is, in the order of the hideType
 * attribute's values.
 */
public enum AffordancePillView$HideType {
  /**
   * Reordering changes what existing hideType attribute values select.
   */
  TRANSLATE,
  FADE,
}
