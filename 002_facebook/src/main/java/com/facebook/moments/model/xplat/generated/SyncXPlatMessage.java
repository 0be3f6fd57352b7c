/*
 * Holds a sender, a text and a creation time as an immutable value made through Builder. Equality
 * and hashing use all three fields, and this class is not Parcelable.
 */
package com.facebook.moments.model.xplat.generated;

import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * A comment on a photo.
 */
public final class SyncXPlatMessage {
  /**
   * May be null. Objects.equal then treats two null senders as equal; otherwise it defers to
   * SyncXPlatUser's own equals.
   */
  private final SyncXPlatUser sender;
  private final String text;
  /**
   * Unset, this is 0.0. equals compares it with Double.compare, so NaN matches NaN and 0.0 differs
   * from -0.0, which is consistent with the boxed Double hash in hashCode.
   */
  private final double creationDate;

  private SyncXPlatMessage(Builder builder) {
    sender = builder.sender;
    text = builder.text;
    creationDate = builder.creationDate;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public SyncXPlatUser getSender() {
    return sender;
  }

  @Nullable
  public String getText() {
    return text;
  }

  public double getCreationDate() {
    return creationDate;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatMessage)) {
      return false;
    }
    SyncXPlatMessage other = (SyncXPlatMessage) o;
    return Objects.equal(sender, other.sender)
        && Objects.equal(text, other.text)
        && Double.compare(creationDate, other.creationDate) == 0;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(sender, text, creationDate);
  }

  /** Collects the values of a {@link SyncXPlatMessage}; unset values stay empty. */
  public static final class Builder {
    private SyncXPlatUser sender;
    private String text;
    private double creationDate;

    private Builder() {
    }

    public Builder setSender(@Nullable SyncXPlatUser sender) {
      this.sender = sender;
      return this;
    }

    public Builder setText(@Nullable String text) {
      this.text = text;
      return this;
    }

    public Builder setCreationDate(double creationDate) {
      this.creationDate = creationDate;
      return this;
    }

    public SyncXPlatMessage build() {
      return new SyncXPlatMessage(this);
    }
  }
}
