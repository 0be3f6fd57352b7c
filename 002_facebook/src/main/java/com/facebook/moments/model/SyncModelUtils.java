/*
 * Static helpers that compare, filter and convert the cross-platform sync model objects: photos,
 * users, folders, local assets and suggestion display units. Two comparators order photos and
 * augmented folders newest first, and the private compare helpers settle ties and missing values.
 * Member lists are built by walking a folder's ordered member UUIDs through its membership map.
 * Shareability checks look at candidate users, then candidate folders, then suggestion audiences,
 * for anyone who has not installed Moments. Only isDisplayable needs an instance, because it asks
 * the injected local assets scanner whether a photo has been scanned.
 */
package com.facebook.moments.model;

import com.facebook.common.util.CollectionUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.moments.data.localassets.LocalAssetsScanner;
import com.facebook.moments.data.utils.MembershipUtil;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionCardType;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionType;
import com.facebook.moments.model.xplat.SyncXPlatSyncSuggestionType;
import com.facebook.moments.model.xplat.generated.SyncXPlatAugmentedFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderMembership;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocalAsset;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestedAudience;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionStackState;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SyncModelUtils {
  /**
   * Sorts the newest date first. Photos with equal dates fall back to descending object UUID
   * order, with null UUIDs placed before non-null ones.
   */
  public static Comparator<SyncXPlatPhoto> photoComparator = new Comparator<SyncXPlatPhoto>() {
    @Override
    public int compare(SyncXPlatPhoto lhs, SyncXPlatPhoto rhs) {
      return compareByDateAndUuid(lhs, rhs);
    }
  };

  /**
   * Sorts folders by modified date, newest first; folders with no modified date come before dated
   * ones.
   */
  public static Comparator<SyncXPlatAugmentedFolder> augmentedFolderComparator =
      new Comparator<SyncXPlatAugmentedFolder>() {
        @Override
        public int compare(SyncXPlatAugmentedFolder lhs, SyncXPlatAugmentedFolder rhs) {
          return compareByModifiedDate(lhs, rhs);
        }
      };

  /**
   * Used only by isDisplayable, to ask whether a photo's local asset has been scanned.
   */
  private final LocalAssetsScanner localAssetsScanner;

  private static SyncModelUtils createInstance(InjectorLike injector) {
    return new SyncModelUtils(LocalAssetsScanner.getInstance(injector));
  }

  /**
   * Builds a new instance on every call, taking the scanner from the injector; nothing is cached
   * here.
   */
  public static SyncModelUtils getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public SyncModelUtils(LocalAssetsScanner localAssetsScanner) {
    this.localAssetsScanner = localAssetsScanner;
  }

  /**
   * Two photos match only when their object UUIDs are equal and their first non-empty source is
   * equal. The source is chosen from photoA in the order local path, low-res URL, hi-res URL, and
   * compared with the same field of photoB. Two distinct photos with none of the three never
   * match, even with equal UUIDs.
   */
  public static boolean isSamePhoto(@Nullable SyncXPlatPhoto photoA, @Nullable SyncXPlatPhoto
      photoB) {
    if (photoA == photoB) {
      return true;
    }
    if (photoA == null || photoB == null) {
      return false;
    }
    if (!Objects.equal(photoA.getObjectUUID(), photoB.getObjectUUID())) {
      return false;
    }
    if (!Strings.isNullOrEmpty(photoA.getLocalPath())) {
      return photoA.getLocalPath().equals(photoB.getLocalPath());
    } else if (!Strings.isNullOrEmpty(photoA.getLowResURL())) {
      return photoA.getLowResURL().equals(photoB.getLowResURL());
    } else if (!Strings.isNullOrEmpty(photoA.getHiResURL())) {
      return photoA.getHiResURL().equals(photoB.getHiResURL());
    }
    return false;
  }


  /**
   * Keeps the input order, one entry per user, so duplicate UUIDs stay in the result.
   */
  public static ImmutableList<String> getUuids(ImmutableList<SyncXPlatUser> users) {
    ImmutableList.Builder<String> builder = ImmutableList.builder();
    for (SyncXPlatUser user: users) {
      builder.add(user.getUuid());
    }
    return builder.build();
  }

  /**
   * Compares the two units' assets by identifier, position by position, so the same assets in a
   * different order do not match. If either asset list is null, the result is true only when both
   * are null.
   */
  public static boolean hasSameAssets(SyncXPlatSuggestionDisplayUnit suggestionDisplayUnitA,
                                      SyncXPlatSuggestionDisplayUnit suggestionDisplayUnitB) {
    if (suggestionDisplayUnitA == suggestionDisplayUnitB) {
      return true;
    }
    if (suggestionDisplayUnitA == null || suggestionDisplayUnitB == null)  {
      return false;
    }
    if (suggestionDisplayUnitA.getSuggestionUnit().getAssets() == null ||
        suggestionDisplayUnitB.getSuggestionUnit().getAssets() == null) {
      return suggestionDisplayUnitA.getSuggestionUnit().getAssets() ==
          suggestionDisplayUnitB.getSuggestionUnit().getAssets();
    }
    if (suggestionDisplayUnitA.getSuggestionUnit().getAssets().size() !=
        suggestionDisplayUnitB.getSuggestionUnit().getAssets().size()) {
      return false;
    }

    int index = 0;
    for (SyncXPlatLocalAsset asset :  suggestionDisplayUnitA.getSuggestionUnit().getAssets()) {
      if (!Objects.equal(asset.getAssetIdentifier(),
          suggestionDisplayUnitB.getSuggestionUnit().getAssets().get(index).getAssetIdentifier())) {
        return false;
      }
      index++;
    }
    return true;
  }

  @Nullable
  public static String stripFbPrefix(@Nullable String fbId) {
    if (fbId == null) {
      return null;
    }
    if (fbId.startsWith("fb:")) {
      return fbId.substring(3);
    }
    return fbId;
  }

  @Nullable
  public static String addFbPrefix(@Nullable String fbId) {
    if (fbId == null) {
      return null;
    }
    if (!fbId.startsWith("fb:")) {
      return "fb:" + fbId;
    }
    return fbId;
  }

  /**
   * Ignores order: the sizes must match, then every item of list2 must appear in list1. Repeats
   * are not counted, so [a, a, b] and [a, b, b] count as having the same elements.
   */
  public static boolean haveSameElements(ImmutableList<? extends Object> list1,
      ImmutableList<? extends Object> list2) {
    if (list1 == list2) {
      return true;
    }
    if (list1 == null || list2 == null || list1.size() != list2.size()) {
      return false;
    }

    Set<Object> set1 = Sets.newHashSet(list1);
    for (Object item : list2) {
      if (!set1.contains(item)) {
        return false;
      }
    }
    return true;
  }


  /**
   * Drops null ids and prefixes the rest unless they already carry fb:, so ["12", null, "fb:34"]
   * gives ["fb:12", "fb:34"].
   */
  public static ImmutableList<String> toFbIds(List<String> ids) {
    ImmutableList.Builder<String> builder = ImmutableList.builder();
    for (String id : ids) {
      if (id != null) {
        builder.add(addFbPrefix(id));
      }
    }
    return builder.build();
  }

  public static Date dateFromSeconds(double seconds) {
    // Takes seconds since the epoch; the cast truncates, so 1.2345 seconds gives 1234
    // milliseconds.
    long milliseconds = (long) (seconds * 1000);
    return new Date(milliseconds);
  }

  /**
   * Uses each photo's object UUID and falls back to its local asset identifier. Null photos and
   * photos with neither are skipped, so the result can be shorter than the input.
   */
  public static ImmutableList<String> getPhotoUuids(List<SyncXPlatPhoto> photos) {
    ImmutableList.Builder<String> builder = ImmutableList.builder();
    for (SyncXPlatPhoto photo : photos) {
      if (photo != null) {
        if (!Strings.isNullOrEmpty(photo.getObjectUUID())) {
          builder.add(photo.getObjectUUID());
        } else if (!Strings.isNullOrEmpty(photo.getLocalAssetIdentifier())) {
          builder.add(photo.getLocalAssetIdentifier());
        }
      }
    }
    return builder.build();
  }


  /**
   * Returns the date of the first asset in list order, not the earliest one. An empty list fails
   * the precondition with IllegalArgumentException.
   */
  public static double getFirstAssetDate(SyncXPlatSuggestionUnit unit) {
    Preconditions.checkArgument(!unit.getAssets().isEmpty());
    return unit.getAssets().get(0).getDate();
  }

  /**
   * Also takes the first photo in list order, and also rejects an empty list.
   */
  public static double getFirstPhotoDate(ImmutableList<SyncXPlatPhoto> photos) {
    Preconditions.checkArgument(!photos.isEmpty());
    return photos.get(0).getDate();
  }


  /**
   * Returns folder members in the folder's member order, leaving out anyone whose UUID matches a
   * participant; a null participant list excludes nobody.
   */
  public static ImmutableList<SyncXPlatUser> getFolderUsersExcluding(SyncXPlatFolder folder,
      ImmutableList<SyncXPlatUser> participants) {
    Set<String> excluding = Sets.newHashSet();
    if (participants == null) {
      participants = ImmutableList.of();
    }
    for (SyncXPlatUser user : participants) {
      excluding.add(user.getUuid());
    }

    return getMembersExcluding(folder, excluding);
  }

  /**
   * The given participants come first, unchanged, followed by folder members who are neither a
   * participant nor the author. The author is matched against member UUIDs. Example: participants
   * [B], author A and folder order [A, B, C] give [B, C].
   */
  public static ImmutableList<SyncXPlatUser> mergeParticipants(SyncXPlatFolder folder,
      ImmutableList<SyncXPlatUser> participants, String author) {
    Set<String> excluding = Sets.newHashSet();
    if (participants == null) {
      participants = ImmutableList.of();
    }
    for (SyncXPlatUser user : participants) {
      excluding.add(user.getUuid());
    }
    excluding.add(author);
    ImmutableList.Builder<SyncXPlatUser> builder = ImmutableList.builder();
    builder
        .addAll(participants)
        .addAll(getMembersExcluding(folder, excluding));
    return builder.build();
  }

  /**
   * Walks the ordered member UUIDs so the result keeps the folder's order. UUIDs with no entry in
   * the memberships map are skipped instead of being looked up.
   */
  private static ImmutableList<SyncXPlatUser> getMembersExcluding(SyncXPlatFolder folder, Set<String>
      excluding) {

      ImmutableList.Builder<SyncXPlatUser> builder = ImmutableList.builder();
      ImmutableMap<String, SyncXPlatFolderMembership> memberships = folder.getMemberships();

      for (String uuid : folder.getOrderedMemberUUIDs()) {
          if (memberships.containsKey(uuid) && !excluding.contains(uuid)) {
              builder.add(memberships.get(uuid).getParticipant());
          }
      }
      return builder.build();

  }

  /**
   * Null candidate lists count as empty.
   */
  public static boolean hasCandidates(SyncXPlatSuggestionDisplayUnit displayUnit) {
    return (displayUnit.getCandidateUsers() != null && !displayUnit.getCandidateUsers().isEmpty()) ||
        (displayUnit.getCandidateFolders() != null && !displayUnit.getCandidateFolders().isEmpty());
  }

  /**
   * Looks only at the first audience, which must exist. It counts when it has users or a folder.
   */
  public static boolean hasFirstAudience(SyncXPlatSuggestionDisplayUnit unit) {
    SyncXPlatSuggestedAudience audience = unit.getSuggestionUnit().getAudiences().get(0);
    return CollectionUtil.isNotEmpty(audience.getUsers()) ||
        (audience.getFolder() != null);
  }

  /**
   * Returns null, not an empty set, whenever the two lists have the same size, without comparing
   * any identifiers. Otherwise the set holds the identifiers of local assets that no photo names
   * as its local asset identifier.
   */
  @Nullable
  public static Set<String> getMissingAssetIds(ImmutableList<SyncXPlatLocalAsset> localAssets,
                                               ImmutableList<SyncXPlatPhoto> photos) {
    if (localAssets.size() == photos.size()) {
      return null;
    }

    Set<String> assets = Sets.newHashSet();
    Set<String> missingIds = Sets.newHashSet();
    for (SyncXPlatPhoto photo : photos) {
      assets.add(photo.getLocalAssetIdentifier());
    }
    for (SyncXPlatLocalAsset asset : localAssets) {
      if (!assets.contains(asset.getAssetIdentifier())) {
        missingIds.add(asset.getAssetIdentifier());
      }
    }
    return missingIds;
  }

  public static boolean hasObjectUuid(SyncXPlatPhoto photo) {
    return photo != null && !StringUtil.isEmpty(photo.getObjectUUID());
  }

  // Photos without a server id are always treated as displayable.
  public final boolean isDisplayable(SyncXPlatPhoto photo) {
    if (!hasObjectUuid(photo)) {
      return true;
    }
    if (photo == null) {
      return false;
    }
    // A photo with a server id is displayable once it has either URL; without a URL, the result
    // comes from the scanner.
    if (!StringUtil.isEmpty(photo.getLowResURL()) || !StringUtil.isEmpty(photo.getHiResURL())) {
      return true;
    }
    return localAssetsScanner.isPhotoScanned(photo);
  }

  /**
   * Keeps the input order. The owner UUID may be given with or without the fb: prefix, because
   * isOwnedBy adds the prefix before comparing.
   */
  public static ImmutableList<SyncXPlatPhoto> getPhotosOwnedBy(
      ImmutableList<SyncXPlatPhoto> photos,
      String ownerUuid) {

    ImmutableList.Builder<SyncXPlatPhoto> ownedPhotos = ImmutableList.builder();
    for (SyncXPlatPhoto photo : photos) {
      if (isOwnedBy(photo, ownerUuid)) {
        ownedPhotos.add(photo);
      }
    }
    return ownedPhotos.build();
  }

  /**
   * Photos without an owner never match. Example: an owner UUID of "fb:7" matches an argument of
   * either "7" or "fb:7".
   */
  private static boolean isOwnedBy(SyncXPlatPhoto photo, String ownerUuid) {
    SyncXPlatUser owner = photo.getOwner();
    return owner != null && Objects.equal(owner.getUuid(), addFbPrefix(ownerUuid));
  }

  /**
   * Takes the type of the first audience only; an empty audience list throws on the index lookup.
   */
  public static SyncXPlatSuggestionType getSuggestionType(SyncXPlatSuggestionDisplayUnit unit) {
    return unit.getSuggestionUnit().getAudiences().get(0).getType();
  }

  private static int compareByDateAndUuid(SyncXPlatPhoto first, SyncXPlatPhoto second) {
    int compareResult = compareByDate(first, second);
    if (compareResult == 0) {
      compareResult = compareByUuid(first, second);
    }
    return compareResult;
  }

  private static int compareByDate(SyncXPlatPhoto first, SyncXPlatPhoto second) {
    // Negated so that later dates sort first: dates 10 and 20 give 1, which places the photo dated
    // 20 ahead.
    return -Double.compare(first.getDate(), second.getDate());
  }

  private static int compareByUuid(SyncXPlatPhoto first, SyncXPlatPhoto second) {
    // Uses descending string order when both UUIDs are present. A null UUID sorts before a
    // non-null one, and two nulls are equal.
    if (first.getObjectUUID() != null && second.getObjectUUID() != null) {
      return -first.getObjectUUID().compareTo(second.getObjectUUID());
    }
    if (first.getObjectUUID() == null) {
      return second.getObjectUUID() == null ? 0 : -1;
    }
    return 1;
  }

  private static int compareByModifiedDate(SyncXPlatAugmentedFolder first,
      SyncXPlatAugmentedFolder second) {

    // Negation puts the later date first. A null date sorts before a non-null one, and two nulls
    // tie.
    if (first.getModifiedDate() != null && second.getModifiedDate() != null) {
      return -first.getModifiedDate().compareTo(second.getModifiedDate());
    }
    if (first.getModifiedDate() == null) {
      return second.getModifiedDate() == null ? 0 : -1;
    }
    return 1;
  }

  /**
   * Checks one source only, in priority order: candidate users if there are any, otherwise
   * candidate folders, otherwise the suggestion unit's audiences. A non-empty candidate user list
   * decides the result on its own, even when it yields false.
   */
  public static boolean hasShareableCandidates(SyncXPlatSuggestionDisplayUnit unit) {
    if (unit == null) {
      return false;
    }
    if (CollectionUtil.isNotEmpty(unit.getCandidateUsers())) {
      return hasNoInstalledUsers(unit.getCandidateUsers());
    } else if (CollectionUtil.isNotEmpty(unit.getCandidateFolders())) {
      for (SyncXPlatFolder item : unit.getCandidateFolders()) {
        if (hasInstalledMember(item)) {
          return true;
        }
      }
      return false;
    }
    return hasShareableAudience(unit.getSuggestionUnit());
  }

  /**
   * A null suggestion or a null or empty audience list gives false; otherwise any single shareable
   * audience is enough.
   */
  public static boolean hasShareableAudience(SyncXPlatSuggestionUnit suggestion) {
    if (suggestion == null || !CollectionUtil.isNotEmpty(suggestion.getAudiences())) {
      return false;
    }

    for (SyncXPlatSuggestedAudience audience : suggestion.getAudiences()) {
      if (isShareableAudience(audience)) {
        return true;
      }
    }
    return false;
  }

  /**
   * True when the folder has memberships and at least one of their participants has not installed
   * Moments, as judged by hasNoInstalledUsers.
   */
  private static boolean hasInstalledMember(SyncXPlatFolder folder) {
    return folder != null && folder.getMemberships() != null
        && CollectionUtil.isNotEmpty(folder.getMemberships().values()) &&
        hasNoInstalledUsers(MembershipUtil.getParticipants(folder.getMemberships().values()));
  }

  /**
   * An audience qualifies through its users first; failing that, its folder is checked the same
   * way.
   */
  private static boolean isShareableAudience(SyncXPlatSuggestedAudience audience) {
    if (audience == null) {
      return false;
    }
    if (CollectionUtil.isNotEmpty(audience.getUsers()) &&
        hasNoInstalledUsers(audience.getUsers())) {
      return true;
    } else if (hasInstalledMember(audience.getFolder())) {
      return true;
    }
    return false;
  }

  // True if at least one of the users has not installed Moments.
  private static boolean hasNoInstalledUsers(ImmutableList<SyncXPlatUser> users) {
    // Null or empty lists yield false.
    if (CollectionUtil.isEmpty(users)) {
      return false;
    }

    for (SyncXPlatUser user : users) {
      if (!user.getHasInstalledMoments()) {
        return true;
      }
    }
    return false;
  }

  @Nullable
  public static Date copyDate(@Nullable Date date) {
    // Date is mutable, so the clone keeps the returned value separate from the argument.
    return date == null ? null : (Date) date.clone();
  }

  /**
   * Both empty variants count; the loading types are covered by isLoadingCard.
   */
  public static boolean isEmptyCard(SyncXPlatSuggestionCardType cardType) {
    return cardType == SyncXPlatSuggestionCardType.SuggestionCardTypeEmpty ||
        cardType == SyncXPlatSuggestionCardType.SuggestionCardTypeEmptyWithSeeAll;
  }

  public static boolean isLoadingCard(SyncXPlatSuggestionCardType cardType) {
    return cardType == SyncXPlatSuggestionCardType.SuggestionCardTypeEmptySuggestionsLoading ||
        cardType == SyncXPlatSuggestionCardType.SuggestionCardTypeInitialLoading;
  }

  /**
   * Each unit becomes a display unit whose photo collection is built from the unit's assets
   * through a raw List cast. The result is a mutable ArrayList in input order.
   */
  public static ArrayList<SyncXPlatSuggestionDisplayUnit> toDisplayUnits(
      ImmutableList<SyncXPlatSuggestionUnit> units) {
    ArrayList<SyncXPlatSuggestionDisplayUnit> displayUnits = Lists.newArrayList();
    for (SyncXPlatSuggestionUnit unit : units) {
      displayUnits.add(SyncXPlatSuggestionDisplayUnit.newBuilder()
          .setSuggestionUnit(unit)
          .setPhotoCollection(SyncXPlatModelFactories.createPhotoCollection((List) unit.getAssets()))
          .build()
      );
    }
    return displayUnits;
  }

  /**
   * Any suggestion type not listed here maps to UNDEFINED.
   */
  public static SyncXPlatSyncSuggestionType toSyncSuggestionType(SyncXPlatSuggestionType type) {
    switch(type) {
      case UserPhotosSuggestion:
        return SyncXPlatSyncSuggestionType.PEOPLE;
      case RecentSuggestion:
        return SyncXPlatSyncSuggestionType.RECENT;
      case FaceDetectSuggestion:
        return SyncXPlatSyncSuggestionType.FACE_DETECT;
      case MomentPhotosSuggestion:
        return SyncXPlatSyncSuggestionType.FACE_REC;
      case FolderReciprocitySuggestion:
        return SyncXPlatSyncSuggestionType.RECIPROCITY;
      default:
        return SyncXPlatSyncSuggestionType.UNDEFINED;
    }
  }

  public static SyncXPlatSyncSuggestionType getSyncSuggestionType(SyncXPlatSuggestionDisplayUnit
      displayUnit) {
    return toSyncSuggestionType(getSuggestionType(displayUnit));
  }

  /**
   * Applies the same test as isEmptyCard to the first config. A null state or an empty config list
   * also counts as an empty first card.
   */
  public static boolean hasEmptyFirstCard(@Nullable SyncXPlatSuggestionStackState state) {
    return state == null || state.getConfigs().isEmpty() ||
        state.getConfigs().get(0).getCardType()
            == SyncXPlatSuggestionCardType.SuggestionCardTypeEmpty ||
        state.getConfigs().get(0).getCardType()
            == SyncXPlatSuggestionCardType.SuggestionCardTypeEmptyWithSeeAll;
  }

  /**
   * The identifiers of the given assets that belong to one of the given photos.
   */
  public static Set<String> filterAssetIdentifiers(
      ImmutableList<SyncXPlatLocalAsset> assets, ImmutableList<SyncXPlatPhoto> photos) {
    // Unlike getMissingAssetIds, this always compares identifiers, and it keeps the matching ones
    // rather than the missing ones.
    Set<String> photoAssets = Sets.newHashSet();
    for (SyncXPlatPhoto photo : photos) {
      photoAssets.add(photo.getLocalAssetIdentifier());
    }
    Set<String> identifiers = Sets.newHashSet();
    for (SyncXPlatLocalAsset asset : assets) {
      if (photoAssets.contains(asset.getAssetIdentifier())) {
        identifiers.add(asset.getAssetIdentifier());
      }
    }
    return identifiers;
  }
}
