/*
 * Combines a card type with two optional contexts, a suggestion context and an initial loading
 * context, into one immutable value built through a Builder. Any field may be null, and build does
 * not check that the context suited to the card type is set, so readers should null-check each
 * getter. Equality and hashing cover all three fields.
 */
package com.facebook.moments.model.xplat.generated;

import com.facebook.moments.model.xplat.SyncXPlatSuggestionCardType;
import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * One card of the suggestion stack.
 */
public final class SyncXPlatSuggestionCardConfig {
  private final SyncXPlatSuggestionCardType cardType;
  private final SyncXPlatSuggestionContext suggestionContext;
  private final SyncXPlatInitialLoadingContext initialLoadingContext;

  private SyncXPlatSuggestionCardConfig(Builder builder) {
    cardType = builder.cardType;
    suggestionContext = builder.suggestionContext;
    initialLoadingContext = builder.initialLoadingContext;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public SyncXPlatSuggestionCardType getCardType() {
    return cardType;
  }

  @Nullable
  public SyncXPlatSuggestionContext getSuggestionContext() {
    return suggestionContext;
  }

  @Nullable
  public SyncXPlatInitialLoadingContext getInitialLoadingContext() {
    return initialLoadingContext;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatSuggestionCardConfig)) {
      return false;
    }
    SyncXPlatSuggestionCardConfig other = (SyncXPlatSuggestionCardConfig) o;
    // Two configs with the same card type but different contexts are unequal, and a null field
    // matches only null.
    return Objects.equal(cardType, other.cardType)
        && Objects.equal(suggestionContext, other.suggestionContext)
        && Objects.equal(initialLoadingContext, other.initialLoadingContext);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(cardType, suggestionContext, initialLoadingContext);
  }

  /** Collects the values of a {@link SyncXPlatSuggestionCardConfig}; unset values stay empty. */
  public static final class Builder {
    /**
     * All three fields start null.
     */
    private SyncXPlatSuggestionCardType cardType;
    private SyncXPlatSuggestionContext suggestionContext;
    private SyncXPlatInitialLoadingContext initialLoadingContext;

    private Builder() {
    }

    public Builder setCardType(@Nullable SyncXPlatSuggestionCardType cardType) {
      this.cardType = cardType;
      return this;
    }

    public Builder setSuggestionContext(@Nullable SyncXPlatSuggestionContext suggestionContext) {
      this.suggestionContext = suggestionContext;
      return this;
    }

    /**
     * Setting one context does not clear the other, so a builder can hold both at once.
     */
    public Builder setInitialLoadingContext(@Nullable SyncXPlatInitialLoadingContext initialLoadingContext) {
      this.initialLoadingContext = initialLoadingContext;
      return this;
    }

    public SyncXPlatSuggestionCardConfig build() {
      return new SyncXPlatSuggestionCardConfig(this);
    }
  }
}
