package com.facebook.moments.ui.bottomsheet;

/**
 * The positions a photo action sheet rests at.
 */
public enum PhotoActionSheet$State {
  HIDDEN,
  OPEN,
  FULLY_OPEN
}
