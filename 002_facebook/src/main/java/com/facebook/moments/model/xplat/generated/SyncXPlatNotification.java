/*
 * Holds one notification's id, type, photos, people, folder, date, cloud object ids, message and
 * read and seen flags as an immutable value. Instances come from a Builder, made either empty by
 * newBuilder() or seeded from an existing notification by newBuilder(copy). With a seeded builder
 * a caller can change a few fields, such as the read flag, and build a new instance. List setters
 * copy their input into ImmutableLists, and equals and hashCode cover all fourteen fields; the
 * class is not Parcelable.
 */
package com.facebook.moments.model.xplat.generated;

import com.facebook.moments.model.xplat.SyncXPlatNotificationType;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A notification or feed story: who shared which photos to whom, in which folder.
 */
public final class SyncXPlatNotification {
  private final String notificationId;
  private final SyncXPlatNotificationType type;
  /**
   * The four list fields start as empty lists in the builder. If a setter is given null, the field
   * stores null, so these getters return an empty list when the setter was never called and null
   * when it was given null.
   */
  private final ImmutableList<SyncXPlatPhoto> photos;
  private final ImmutableList<SyncXPlatPhoto> thumbnailsToRender;
  private final ImmutableList<SyncXPlatUser> senders;
  private final ImmutableList<SyncXPlatUser> recipients;
  private final SyncXPlatFolder folder;
  private final double dateToRender;
  /**
   * Unlike the other lists, this one has no empty default in the builder. It stays null until
   * setCloudObjectUUIDs receives a list.
   */
  private final ImmutableList<String> cloudObjectUUIDs;
  private final String userMessage;
  private final boolean hasEventReciprocity;
  private final boolean hasPeopleReciprocity;
  private final boolean isRead;
  private final boolean isSeen;

  private SyncXPlatNotification(Builder builder) {
    notificationId = builder.notificationId;
    type = builder.type;
    photos = builder.photos;
    thumbnailsToRender = builder.thumbnailsToRender;
    senders = builder.senders;
    recipients = builder.recipients;
    folder = builder.folder;
    dateToRender = builder.dateToRender;
    cloudObjectUUIDs = builder.cloudObjectUUIDs;
    userMessage = builder.userMessage;
    hasEventReciprocity = builder.hasEventReciprocity;
    hasPeopleReciprocity = builder.hasPeopleReciprocity;
    isRead = builder.isRead;
    isSeen = builder.isSeen;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** A builder holding the values of {@code copy}, to change some of them. */
  public static Builder newBuilder(SyncXPlatNotification copy) {
    // Copies each field by assignment. The lists are shared as they are, which is enough because
    // an ImmutableList cannot change. Any field added to the class must also be added here, or
    // builders seeded from a copy will reset it to its default. For example,
    // newBuilder(n).setIsRead(true).build() gives a notification equal to n except for isRead.
    Builder builder = new Builder();
    builder.notificationId = copy.notificationId;
    builder.type = copy.type;
    builder.photos = copy.photos;
    builder.thumbnailsToRender = copy.thumbnailsToRender;
    builder.senders = copy.senders;
    builder.recipients = copy.recipients;
    builder.folder = copy.folder;
    builder.dateToRender = copy.dateToRender;
    builder.cloudObjectUUIDs = copy.cloudObjectUUIDs;
    builder.userMessage = copy.userMessage;
    builder.hasEventReciprocity = copy.hasEventReciprocity;
    builder.hasPeopleReciprocity = copy.hasPeopleReciprocity;
    builder.isRead = copy.isRead;
    builder.isSeen = copy.isSeen;
    return builder;
  }

  @Nullable
  public String getNotificationId() {
    return notificationId;
  }

  @Nullable
  public SyncXPlatNotificationType getType() {
    return type;
  }

  public ImmutableList<SyncXPlatPhoto> getPhotos() {
    return photos;
  }

  public ImmutableList<SyncXPlatPhoto> getThumbnailsToRender() {
    return thumbnailsToRender;
  }

  public ImmutableList<SyncXPlatUser> getSenders() {
    return senders;
  }

  public ImmutableList<SyncXPlatUser> getRecipients() {
    return recipients;
  }

  @Nullable
  public SyncXPlatFolder getFolder() {
    return folder;
  }

  public double getDateToRender() {
    return dateToRender;
  }

  @Nullable
  public ImmutableList<String> getCloudObjectUUIDs() {
    return cloudObjectUUIDs;
  }

  @Nullable
  public String getUserMessage() {
    return userMessage;
  }

  public boolean getHasEventReciprocity() {
    return hasEventReciprocity;
  }

  public boolean getHasPeopleReciprocity() {
    return hasPeopleReciprocity;
  }

  public boolean getIsRead() {
    return isRead;
  }

  public boolean getIsSeen() {
    return isSeen;
  }

  /**
   * dateToRender is compared with Double.compare, the flags with ==, and every other field with
   * Objects.equal. The lists compare element by element in order, so the same photos in a
   * different order make two notifications unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SyncXPlatNotification)) {
      return false;
    }
    SyncXPlatNotification other = (SyncXPlatNotification) o;
    return Objects.equal(notificationId, other.notificationId)
        && Objects.equal(type, other.type)
        && Objects.equal(photos, other.photos)
        && Objects.equal(thumbnailsToRender, other.thumbnailsToRender)
        && Objects.equal(senders, other.senders)
        && Objects.equal(recipients, other.recipients)
        && Objects.equal(folder, other.folder)
        && Double.compare(dateToRender, other.dateToRender) == 0
        && Objects.equal(cloudObjectUUIDs, other.cloudObjectUUIDs)
        && Objects.equal(userMessage, other.userMessage)
        && hasEventReciprocity == other.hasEventReciprocity
        && hasPeopleReciprocity == other.hasPeopleReciprocity
        && isRead == other.isRead
        && isSeen == other.isSeen;
  }

  /**
   * Hashes the same fourteen fields that equals compares, so equal notifications get equal hashes.
   * A field added to one of the two methods must be added to the other.
   */
  @Override
  public int hashCode() {
    return Objects.hashCode(
        notificationId, type, photos, thumbnailsToRender, senders, recipients, folder, dateToRender,
        cloudObjectUUIDs, userMessage, hasEventReciprocity, hasPeopleReciprocity, isRead, isSeen);
  }

  /** Collects the values of a {@link SyncXPlatNotification}; unset values stay empty. */
  public static final class Builder {
    private String notificationId;
    private SyncXPlatNotificationType type;
    private ImmutableList<SyncXPlatPhoto> photos = ImmutableList.of();
    private ImmutableList<SyncXPlatPhoto> thumbnailsToRender = ImmutableList.of();
    private ImmutableList<SyncXPlatUser> senders = ImmutableList.of();
    private ImmutableList<SyncXPlatUser> recipients = ImmutableList.of();
    private SyncXPlatFolder folder;
    private double dateToRender;
    private ImmutableList<String> cloudObjectUUIDs;
    private String userMessage;
    private boolean hasEventReciprocity;
    private boolean hasPeopleReciprocity;
    private boolean isRead;
    private boolean isSeen;

    private Builder() {
    }

    public Builder setNotificationId(@Nullable String notificationId) {
      this.notificationId = notificationId;
      return this;
    }

    public Builder setType(@Nullable SyncXPlatNotificationType type) {
      this.type = type;
      return this;
    }

    public Builder setPhotos(@Nullable List<SyncXPlatPhoto> photos) {
      // ImmutableList.copyOf takes a snapshot, so later changes to the caller's list do not reach
      // the built notification. It throws NullPointerException if any element is null.
      this.photos = photos == null ? null : ImmutableList.copyOf(photos);
      return this;
    }

    public Builder setThumbnailsToRender(@Nullable List<SyncXPlatPhoto> thumbnailsToRender) {
      this.thumbnailsToRender =
          thumbnailsToRender == null ? null : ImmutableList.copyOf(thumbnailsToRender);
      return this;
    }

    public Builder setSenders(@Nullable List<SyncXPlatUser> senders) {
      this.senders = senders == null ? null : ImmutableList.copyOf(senders);
      return this;
    }

    public Builder setRecipients(@Nullable List<SyncXPlatUser> recipients) {
      this.recipients = recipients == null ? null : ImmutableList.copyOf(recipients);
      return this;
    }

    public Builder setFolder(@Nullable SyncXPlatFolder folder) {
      this.folder = folder;
      return this;
    }

    public Builder setDateToRender(double dateToRender) {
      this.dateToRender = dateToRender;
      return this;
    }

    public Builder setCloudObjectUUIDs(@Nullable List<String> cloudObjectUUIDs) {
      this.cloudObjectUUIDs =
          cloudObjectUUIDs == null ? null : ImmutableList.copyOf(cloudObjectUUIDs);
      return this;
    }

    public Builder setUserMessage(@Nullable String userMessage) {
      this.userMessage = userMessage;
      return this;
    }

    public Builder setHasEventReciprocity(boolean hasEventReciprocity) {
      this.hasEventReciprocity = hasEventReciprocity;
      return this;
    }

    public Builder setHasPeopleReciprocity(boolean hasPeopleReciprocity) {
      this.hasPeopleReciprocity = hasPeopleReciprocity;
      return this;
    }

    public Builder setIsRead(boolean isRead) {
      this.isRead = isRead;
      return this;
    }

    public Builder setIsSeen(boolean isSeen) {
      this.isSeen = isSeen;
      return this;
    }

    /**
     * The constructor copies each builder field's value. Calling setters again after build
     * therefore leaves instances that were already built unchanged, and the builder can be reused.
     */
    public SyncXPlatNotification build() {
      return new SyncXPlatNotification(this);
    }
  }
}
