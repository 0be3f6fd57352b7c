/*
 * Mutable holder for User attributes. It is filled field by field through chainable setters, or in
 * bulk from an existing User by copyFrom, and build() passes the builder itself to the User
 * constructor. The getters read back whatever values are currently held. Setters return this, so a
 * User can be derived as copyFrom(user).setFriend(true).build(). Instances are marked not
 * thread-safe, so one builder belongs to one thread.
 */
package com.facebook.user.model;

import com.facebook.common.util.TriState;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Builder to make it easier to instantiate a User.
 */
@NotThreadSafe
public class UserBuilder {
  private User.Type type;
  private String typeId;
  /**
   * Null until set. Both copyFrom and setEmailAddresses store the list reference they receive.
   */
  private List<UserEmailAddress> emailAddresses = null;
  private List<UserPhoneNumber> phoneNumbers = null;
  private Name name;
  private String firstName;
  private String lastName;
  private String nickname;
  private Name structuredName;
  private String shortName;
  private String profileUrl;
  private PicSquare picSquare;
  private String smallPictureUrl;
  private String bigPictureUrl;
  private float rating;

  /**
   * Defaults to UNSET instead of yes or no, so an install state that was never given stays
   * distinguishable.
   */
  private TriState messengerInstallState = TriState.UNSET;
  private boolean verified;
  private boolean active;
  private String sortName;
  private String phoneticFullName;
  /**
   * May stay null; setShortDescription accepts null as well.
   */
  @Nullable private String shortDescription;
  private boolean messengerUser;
  private boolean friend;
  @Nullable private User.CommercePageType commercePageType;
  private long lastUpdateTime;
  private long lastFetchTime;
  private boolean partial;
  /**
   * Null when unset; read back through getFbIdValue.
   */
  @Nullable private String fbId;

  /**
   * These three counts are written together by setCounts or copyFrom and default to 0.
   */
  private int friendCount;
  private int mutualFriendCount;
  private int followerCount;

  private boolean canMessage;
  private boolean mobilePushable;
  private boolean callable;
  private boolean blocked;

  /**
   * Same UNSET default as the install state, for the same distinction.
   */
  private TriState mobileSyncState = TriState.UNSET;

  public UserBuilder() {
  }

  /**
   * Overwrites each field it reads with the value from the given user and returns this for
   * chaining. Object-valued fields take whatever the User getters return. Fields that this method
   * does not read keep their earlier values.
   */
  public final UserBuilder copyFrom(User user) {
    this.type = user.getType();
    this.typeId = user.getTypeId();
    this.emailAddresses = user.getEmailAddresses();
    this.phoneNumbers = user.getPhoneNumbers();
    this.name = user.getName();
    this.firstName = user.getFirstName();
    this.shortName = user.getShortName();
    this.profileUrl = user.getProfileUrl();
    this.picSquare = user.getPicSquare();
    this.smallPictureUrl = user.getSmallPictureUrl();
    this.bigPictureUrl = user.getBigPictureUrl();
    this.rating = user.getRating();

    this.messengerInstallState = user.getMessengerInstallState();
    this.verified = user.isVerified();
    this.active = user.isActive();
    this.sortName = user.getSortName();
    this.phoneticFullName = user.getPhoneticFullName();
    this.shortDescription = user.getShortDescription();
    this.messengerUser = user.isMessengerUser();
    this.friend = user.isFriend();
    this.commercePageType = user.getCommercePageType();
    this.lastUpdateTime = user.getLastUpdateTime();
    this.lastFetchTime = user.getLastFetchTime();
    this.partial = user.isPartial();
    this.fbId = user.getFbId();

    this.friendCount = user.getFriendCount();
    this.mutualFriendCount = user.getMutualFriendCount();
    this.followerCount = user.getFollowerCount();

    this.canMessage = user.getCanMessage();
    this.mobilePushable = user.isMobilePushable();
    this.mobileSyncState = user.getMobileSyncState();
    this.callable = user.isCallable();
    this.blocked = user.isBlocked();

    return this;
  }

  public final User.Type getType() {
    return type;
  }

  public final String getTypeId() {
    return typeId;
  }

  /**
   * Type and id change only together, through this method or copyFrom.
   */
  public final UserBuilder setTypeAndId(User.Type type, String id) {
    this.type = type;
    this.typeId = id;
    return this;
  }

  public final List<UserEmailAddress> getEmailAddresses() {
    return emailAddresses;
  }

  /**
   * Stores the reference passed in, including null.
   */
  public final UserBuilder setEmailAddresses(List<UserEmailAddress> emailAddresses) {
    this.emailAddresses = emailAddresses;
    return this;
  }

  public final List<UserPhoneNumber> getPhoneNumbers() {
    return phoneNumbers;
  }

  public final UserBuilder setPhoneNumbers(List<UserPhoneNumber> phoneNumbers) {
    this.phoneNumbers = phoneNumbers;
    return this;
  }

  public final String getFirstName() {
    return firstName;
  }

  public final String getLastName() {
    return lastName;
  }

  public final String getNickname() {
    return nickname;
  }

  public final Name getStructuredName() {
    return structuredName;
  }

  public final Name getName() {
    return name;
  }

  public final UserBuilder setName(Name name) {
    this.name = name;
    return this;
  }

  public final String getShortName() {
    return shortName;
  }

  public final UserBuilder setShortName(String shortName) {
    this.shortName = shortName;
    return this;
  }

  public final String getProfileUrl() {
    return profileUrl;
  }

  /**
   * The argument is stored as the profile URL, which getProfileUrl returns.
   */
  public final UserBuilder setProfileUrl(String pictureUrl) {
    this.profileUrl = pictureUrl;
    return this;
  }

  public final PicSquare getPicSquare() {
    return picSquare;
  }

  public final UserBuilder setPicSquare(PicSquare picSquare) {
    this.picSquare = picSquare;
    return this;
  }

  public final String getBigPictureUrl() {
    return bigPictureUrl;
  }

  public final String getSmallPictureUrl() {
    return smallPictureUrl;
  }

  public final float getRating() {
    return rating;
  }

  /**
   * Defaults to 0.0 when never set.
   */
  public final UserBuilder setRating(float rating) {
    this.rating = rating;
    return this;
  }

  public final TriState getMessengerInstallState() {
    return messengerInstallState;
  }

  /**
   * Any TriState is accepted; passing UNSET returns the field to its default.
   */
  public final UserBuilder setMessengerInstallState(TriState state) {
    this.messengerInstallState = state;
    return this;
  }

  public final boolean isVerified() {
    return verified;
  }

  public final UserBuilder setVerified(boolean verified) {
    this.verified = verified;
    return this;
  }

  public final boolean isActive() {
    return active;
  }

  public final UserBuilder setActive(boolean active) {
    this.active = active;
    return this;
  }

  public final String getSortName() {
    return sortName;
  }

  public final String getPhoneticFullName() {
    return phoneticFullName;
  }

  @Nullable
  public final String getShortDescription() {
    return shortDescription;
  }

  public final UserBuilder setShortDescription(@Nullable String shortDescription) {
    this.shortDescription = shortDescription;
    return this;
  }

  public final boolean isMessengerUser() {
    return messengerUser;
  }

  public final UserBuilder setMessengerUser(boolean messengerUser) {
    this.messengerUser = messengerUser;
    return this;
  }

  public final boolean isFriend() {
    return friend;
  }

  public final UserBuilder setFriend(boolean friend) {
    this.friend = friend;
    return this;
  }

  @Nullable
  public final User.CommercePageType getCommercePageType() {
    return commercePageType;
  }

  public final long getLastUpdateTime() {
    return lastUpdateTime;
  }

  public final UserBuilder setLastUpdateTime(long lastUpdateTime) {
    this.lastUpdateTime = lastUpdateTime;
    return this;
  }

  public final long getLastFetchTime() {
    return lastFetchTime;
  }

  public final UserBuilder setLastFetchTime(long lastFetchTime) {
    this.lastFetchTime = lastFetchTime;
    return this;
  }

  public final boolean isPartial() {
    return partial;
  }

  /**
   * Returns the value from setFbId or copyFrom, or null if neither has supplied one.
   */
  @Nullable
  public final String getFbIdValue() {
    return fbId;
  }

  public final boolean isCallable() {
    return callable;
  }

  public final boolean isBlocked() {
    return blocked;
  }

  public final UserBuilder setFbId(@Nullable String fbId) {
    this.fbId = fbId;
    return this;
  }

  /**
   * The only setter for these counts. To change one count, the other two must be passed again, for
   * example setCounts(10, getMutualFriendCount(), getFollowerCount()).
   */
  public final UserBuilder setCounts(
      int friendCount,
      int mutualFriendCount,
      int followerCount) {
    this.friendCount = friendCount;
    this.mutualFriendCount = mutualFriendCount;
    this.followerCount = followerCount;
    return this;
  }

  public final int getFriendCount() {
    return friendCount;
  }

  public final int getMutualFriendCount() {
    return mutualFriendCount;
  }

  public final int getFollowerCount() {
    return followerCount;
  }

  /**
   * Defaults to false; its getter is getCanMessage rather than an is-prefixed name.
   */
  public final UserBuilder setCanMessage(boolean canMessage) {
    this.canMessage = canMessage;
    return this;
  }

  public final boolean getCanMessage() {
    return this.canMessage;
  }

  public final UserBuilder setMobilePushable(boolean mobilePushable) {
    this.mobilePushable = mobilePushable;
    return this;
  }

  public final boolean isMobilePushable() {
    return this.mobilePushable;
  }

  /**
   * Passing UNSET restores the default state.
   */
  public final UserBuilder setMobileSyncState(TriState mobileSyncState) {
    this.mobileSyncState = mobileSyncState;
    return this;
  }

  public final TriState getMobileSyncState() {
    return mobileSyncState;
  }

  /**
   * Each call passes this builder to a new User constructor call. The builder is not reset, so a
   * later build sees the same values plus any further changes.
   */
  public final User build() {
    return new User(this);
  }
}
