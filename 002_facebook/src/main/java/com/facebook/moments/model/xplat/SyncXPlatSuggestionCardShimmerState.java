package com.facebook.moments.model.xplat;

/**
 * Whether a suggestion card shows its loading shimmer.
 */
public enum SyncXPlatSuggestionCardShimmerState {
  /**
   * This is the only constant; a card without shimmer has no value here.
   */
  SuggestionCardShimmerStateShimmering,
}
