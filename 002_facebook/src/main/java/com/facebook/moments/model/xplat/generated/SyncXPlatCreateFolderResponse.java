/*
 * Immutable result value pairing a folder id with a mutation sequence number, built through the
 * builder and compared field by field.
 */
package com.facebook.moments.model.xplat.generated;

import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * The folder a createFolder call made, and the mutation that made it.
 */
public final class SyncXPlatCreateFolderResponse {
  private final String folderUUID;
  private final int mutationSeq;

  private SyncXPlatCreateFolderResponse(Builder builder) {
    folderUUID = builder.folderUUID;
    mutationSeq = builder.mutationSeq;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Nullable
  public String getFolderUUID() {
    return folderUUID;
  }

  public int getMutationSeq() {
    return mutationSeq;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatCreateFolderResponse)) {
      return false;
    }
    SyncXPlatCreateFolderResponse other = (SyncXPlatCreateFolderResponse) o;
    // The id is compared with null-tolerant Objects.equal and the number with ==; for example, two
    // responses with id "a" and sequences 3 and 4 are unequal.
    return Objects.equal(folderUUID, other.folderUUID)
        && mutationSeq == other.mutationSeq;
  }

  @Override
  public int hashCode() {
    // Boxes the int to Integer for hashing, which agrees with the == comparison in equals.
    return Objects.hashCode(folderUUID, mutationSeq);
  }

  /** Collects the values of a {@link SyncXPlatCreateFolderResponse}; unset values stay empty. */
  public static final class Builder {
    private String folderUUID;
    /**
     * Stays 0 when setMutationSeq is never called, since an unset int field defaults to 0.
     */
    private int mutationSeq;

    private Builder() {
    }

    public Builder setFolderUUID(@Nullable String folderUUID) {
      this.folderUUID = folderUUID;
      return this;
    }

    public Builder setMutationSeq(int mutationSeq) {
      this.mutationSeq = mutationSeq;
      return this;
    }

    public SyncXPlatCreateFolderResponse build() {
      return new SyncXPlatCreateFolderResponse(this);
    }
  }
}
