package com.facebook.config.application;

/** The maker's apps this code is built into. */
public enum Product {
  /**
   * Ordinals follow this order; inserting a constant shifts those after it.
   */
  MESSENGER,
  MOMENTS
}
