/*
 * Immutable record of one person: the package-private constructor reads every value from a
 * UserBuilder once, and each getter returns its field unchanged. There are no setters, so a
 * changed user means building a new User. The lists, Name and PicSquare are kept as the references
 * the builder returns; User does not copy them. User overrides neither equals nor hashCode, so two
 * Users with the same values compare unequal.
 */
package com.facebook.user.model;

import com.facebook.common.util.TriState;

import java.util.List;

import javax.annotation.Nullable;

/** A person the app knows: a Facebook user or a contact, as UserBuilder builds it. */
public class User {
  /** What a user's type id identifies the user by. */
  public enum Type {
    /**
     * The only Type value. UserKey writes a Type to a parcel by its name and reads it back with
     * valueOf, so renaming a value breaks reading parcels that carry the old name.
     */
    FACEBOOK
  }

  /** The kind of commerce page a user stands for. */
  public enum CommercePageType {
    UNKNOWN
  }

  private final Type type;
  private final String typeId;
  private final List<UserEmailAddress> emailAddresses;
  private final List<UserPhoneNumber> phoneNumbers;
  private final Name name;
  /**
   * Kept apart from name: the constructor takes it from the builder's getFirstName, not from the
   * Name, so nothing here keeps the two in step.
   */
  private final String firstName;
  private final String shortName;
  private final String profileUrl;
  private final PicSquare picSquare;
  private final String smallPictureUrl;
  private final String bigPictureUrl;
  private final float rating;
  private final TriState messengerInstallState;
  private final boolean verified;
  private final boolean active;
  private final String sortName;
  private final String phoneticFullName;
  /**
   * Null when the builder sets none; getShortDescription returns it as it is.
   */
  @Nullable private final String shortDescription;
  private final boolean messengerUser;
  private final boolean friend;
  @Nullable private final CommercePageType commercePageType;
  private final long lastUpdateTime;
  private final long lastFetchTime;
  private final boolean partial;
  /**
   * May be null; it is filled from UserBuilder.getFbIdValue, the one value whose builder accessor
   * name differs from its getter here.
   */
  @Nullable private final String fbId;
  private final int friendCount;
  private final int mutualFriendCount;
  private final int followerCount;
  private final boolean canMessage;
  private final boolean mobilePushable;
  private final TriState mobileSyncState;
  private final boolean callable;
  private final boolean blocked;

  /**
   * The only constructor, and package-private, so Users come from UserBuilder in this package;
   * each builder getter is called once here, and a later call on the builder that replaces a value
   * does not reach this User.
   */
  User(UserBuilder builder) {
    this.type = builder.getType();
    this.typeId = builder.getTypeId();
    this.emailAddresses = builder.getEmailAddresses();
    this.phoneNumbers = builder.getPhoneNumbers();
    this.name = builder.getName();
    this.firstName = builder.getFirstName();
    this.shortName = builder.getShortName();
    this.profileUrl = builder.getProfileUrl();
    this.picSquare = builder.getPicSquare();
    this.smallPictureUrl = builder.getSmallPictureUrl();
    this.bigPictureUrl = builder.getBigPictureUrl();
    this.rating = builder.getRating();
    this.messengerInstallState = builder.getMessengerInstallState();
    this.verified = builder.isVerified();
    this.active = builder.isActive();
    this.sortName = builder.getSortName();
    this.phoneticFullName = builder.getPhoneticFullName();
    this.shortDescription = builder.getShortDescription();
    this.messengerUser = builder.isMessengerUser();
    this.friend = builder.isFriend();
    this.commercePageType = builder.getCommercePageType();
    this.lastUpdateTime = builder.getLastUpdateTime();
    this.lastFetchTime = builder.getLastFetchTime();
    this.partial = builder.isPartial();
    this.fbId = builder.getFbIdValue();
    this.friendCount = builder.getFriendCount();
    this.mutualFriendCount = builder.getMutualFriendCount();
    this.followerCount = builder.getFollowerCount();
    this.canMessage = builder.getCanMessage();
    this.mobilePushable = builder.isMobilePushable();
    this.mobileSyncState = builder.getMobileSyncState();
    this.callable = builder.isCallable();
    this.blocked = builder.isBlocked();
  }

  public Type getType() {
    return type;
  }

  public String getTypeId() {
    return typeId;
  }

  public List<UserEmailAddress> getEmailAddresses() {
    // Returns the stored list itself, so any change made through it, where the list permits one,
    // shows in this User.
    return emailAddresses;
  }

  public List<UserPhoneNumber> getPhoneNumbers() {
    return phoneNumbers;
  }

  public Name getName() {
    return name;
  }

  public String getFirstName() {
    return firstName;
  }

  public String getShortName() {
    return shortName;
  }

  public String getProfileUrl() {
    return profileUrl;
  }

  public PicSquare getPicSquare() {
    // Its getBestForSize picks a URL for a display size and returns null when the set holds no
    // sizes.
    return picSquare;
  }

  public String getSmallPictureUrl() {
    return smallPictureUrl;
  }

  public String getBigPictureUrl() {
    return bigPictureUrl;
  }

  public float getRating() {
    return rating;
  }

  public TriState getMessengerInstallState() {
    return messengerInstallState;
  }

  public boolean isVerified() {
    return verified;
  }

  public boolean isActive() {
    return active;
  }

  public String getSortName() {
    return sortName;
  }

  public String getPhoneticFullName() {
    return phoneticFullName;
  }

  @Nullable
  public String getShortDescription() {
    return shortDescription;
  }

  public boolean isMessengerUser() {
    return messengerUser;
  }

  public boolean isFriend() {
    return friend;
  }

  @Nullable
  public CommercePageType getCommercePageType() {
    // Can be null as well as UNKNOWN; the two are distinct values here.
    return commercePageType;
  }

  public long getLastUpdateTime() {
    return lastUpdateTime;
  }

  public long getLastFetchTime() {
    return lastFetchTime;
  }

  public boolean isPartial() {
    return partial;
  }

  @Nullable
  public String getFbId() {
    return fbId;
  }

  public int getFriendCount() {
    return friendCount;
  }

  public int getMutualFriendCount() {
    return mutualFriendCount;
  }

  public int getFollowerCount() {
    return followerCount;
  }

  public boolean getCanMessage() {
    return canMessage;
  }

  public boolean isMobilePushable() {
    return mobilePushable;
  }

  public TriState getMobileSyncState() {
    return mobileSyncState;
  }

  public boolean isCallable() {
    return callable;
  }

  public boolean isBlocked() {
    return blocked;
  }
}
