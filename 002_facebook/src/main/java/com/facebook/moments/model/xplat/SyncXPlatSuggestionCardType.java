package com.facebook.moments.model.xplat;

/**
 * The kinds of card of the suggestion stack.
 */
public enum SyncXPlatSuggestionCardType {
  /**
   * Only this type carries a suggestion; the other four name empty or loading stacks.
   */
  SuggestionCardTypeSuggestion,
  SuggestionCardTypeEmpty,
  SuggestionCardTypeEmptyWithSeeAll,
  SuggestionCardTypeEmptySuggestionsLoading,
  SuggestionCardTypeInitialLoading,
}
