package standin.nativestore;

import com.facebook.moments.model.xplat.SyncXPlatSuggestionCardType;
import com.facebook.moments.model.xplat.SyncXPlatSuggestionType;
import com.facebook.moments.model.xplat.generated.SyncXPlatInitialLoadingContext;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocalAsset;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocalAssetExifInfo;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestedAudience;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionCardConfig;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionContext;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionStackState;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.cloud.CloudData;

/**
 * Part of the native store's stand-in: suggestions made from the photos of this device not
 * shared yet. Photos taken close together form an event; an event is suggested to the folders
 * whose photos others took at that time, to the friends recognised in it, and to the people the
 * user shared with last. A friend recognised in photos also gets a suggestion of those photos.
 * Photos swiped away stay suggested, collapsed; photos turned down for good are not suggested.
 */
final class Suggestions {
  static final String EVENT = "event:";
  static final String PERSON = "person:";
  /** Photos taken this close together (seconds) belong to one event. */
  static final double EVENT_GAP = 3 * 3600;
  /** How long the first loading card shows, in seconds. */
  private static final double INITIAL_LOADING = 5;
  private static final int RECENT_PEOPLE = 3;
  /** The most cards the stack holds. */
  private static final int STACK_CARDS = 3;

  private final NativeStoreStandIn store;
  private final Values values;

  Suggestions(NativeStoreStandIn store, Values values) {
    this.store = store;
    this.values = values;
  }

  /**
   * The local photos not in any of the user's cloud photos, newest first. For a folder (folder
   * non-null) those not turned down for it; suggestible only those meant for suggestions.
   */
  List<SyncXPlatLocalAsset> unshared(String folder, boolean suggestible) {
    Set<String> shared = new HashSet<>();
    for (CloudData.Photo photo : store.visible.photos.values()) {
      if (store.viewer.equals(photo.owner) && photo.assetIdentifier != null) {
        shared.add(photo.assetIdentifier);
      }
    }
    Set<String> turnedDown = new HashSet<>(store.blacklisted);
    if (folder != null) {
      turnedDown.addAll(store.blacklistedForFolder.getOrDefault(folder, Set.of()));
    }
    List<SyncXPlatLocalAsset> assets = new ArrayList<>();
    for (SyncXPlatLocalAsset asset : store.assets.values()) {
      SyncXPlatLocalAssetExifInfo exif = asset.getExifInfo();
      boolean eligible = exif == null
          || (suggestible ? exif.getIsSuggestible() : exif.getIsPhotoPickerEligible());
      if (eligible && !shared.contains(asset.getAssetIdentifier())
          && !turnedDown.contains(asset.getAssetIdentifier())) {
        assets.add(asset);
      }
    }
    assets.sort(Comparator.comparingDouble((SyncXPlatLocalAsset a) -> -a.getDate()));
    return assets;
  }

  /** Splits photos (newest first) into events. */
  ArrayList<ArrayList<SyncXPlatLocalAsset>> groups(List<SyncXPlatLocalAsset> assets) {
    ArrayList<ArrayList<SyncXPlatLocalAsset>> groups = new ArrayList<>();
    ArrayList<SyncXPlatLocalAsset> group = null;
    for (SyncXPlatLocalAsset asset : assets) {
      if (group == null || group.get(group.size() - 1).getDate() - asset.getDate() > EVENT_GAP) {
        group = new ArrayList<>();
        groups.add(group);
      }
      group.add(asset);
    }
    return groups;
  }

  /** The events of the suggestible photos; those swiped away come last, collapsed. */
  ArrayList<SyncXPlatSuggestionUnit> eventUnits() {
    List<SyncXPlatLocalAsset> open = new ArrayList<>();
    List<SyncXPlatLocalAsset> swiped = new ArrayList<>();
    for (SyncXPlatLocalAsset asset : unshared(null, true)) {
      (store.swipedAway.contains(asset.getAssetIdentifier()) ? swiped : open).add(asset);
    }
    ArrayList<SyncXPlatSuggestionUnit> units = new ArrayList<>();
    for (List<SyncXPlatLocalAsset> group : groups(open)) {
      units.add(eventUnit(group, false));
    }
    for (List<SyncXPlatLocalAsset> group : groups(swiped)) {
      units.add(eventUnit(group, true));
    }
    return units;
  }

  private SyncXPlatSuggestionUnit eventUnit(List<SyncXPlatLocalAsset> group, boolean collapsed) {
    List<SyncXPlatSuggestedAudience> audiences = new ArrayList<>();
    for (CloudData.Folder folder : foldersAtTimeOf(group)) {
      audiences.add(audience(SyncXPlatSuggestionType.FolderReciprocitySuggestion, List.of(),
          folder));
    }
    Set<String> recognized = new LinkedHashSet<>();
    boolean faces = false;
    for (SyncXPlatLocalAsset asset : group) {
      recognized.addAll(Values.recognized(asset));
      faces |= asset.getFaceboxes() != null && !asset.getFaceboxes().isEmpty();
    }
    recognized.retainAll(store.visible.friends);
    if (!recognized.isEmpty()) {
      audiences.add(audience(SyncXPlatSuggestionType.MomentPhotosSuggestion,
          values.users(recognized), null));
    } else if (faces) {
      audiences.add(audience(SyncXPlatSuggestionType.FaceDetectSuggestion, recentPeople(), null));
    }
    audiences.add(audience(SyncXPlatSuggestionType.RecentSuggestion, recentPeople(), null));
    return unit(EVENT + group.get(group.size() - 1).getAssetIdentifier(), group, audiences,
        collapsed);
  }

  /** For each friend recognised in suggestible photos, those photos; swiped away collapsed. */
  ArrayList<SyncXPlatSuggestionUnit> peopleUnits() {
    Map<String, List<SyncXPlatLocalAsset>> byPerson = new LinkedHashMap<>();
    for (SyncXPlatLocalAsset asset : unshared(null, true)) {
      for (String person : Values.recognized(asset)) {
        if (store.visible.friends.contains(person) && !store.blacklistedForPerson
            .getOrDefault(person, Set.of()).contains(asset.getAssetIdentifier())) {
          byPerson.computeIfAbsent(person, k -> new ArrayList<>()).add(asset);
        }
      }
    }
    ArrayList<SyncXPlatSuggestionUnit> units = new ArrayList<>();
    for (Map.Entry<String, List<SyncXPlatLocalAsset>> entry : byPerson.entrySet()) {
      Set<String> swiped = store.swipedAwayForPerson.getOrDefault(entry.getKey(), Set.of());
      boolean collapsed = true;
      for (SyncXPlatLocalAsset asset : entry.getValue()) {
        collapsed &= swiped.contains(asset.getAssetIdentifier());
      }
      units.add(unit(PERSON + entry.getKey(), entry.getValue(), List.of(audience(
          SyncXPlatSuggestionType.UserPhotosSuggestion, values.users(List.of(entry.getKey())),
          null)), collapsed));
    }
    units.sort(Comparator.comparing(SyncXPlatSuggestionUnit::getIsCollapsed));
    return units;
  }

  /** The events of the photos taken while others took the folder's photos, for that folder. */
  ArrayList<SyncXPlatSuggestionUnit> folderUnits(String folderUuid) {
    ArrayList<SyncXPlatSuggestionUnit> units = new ArrayList<>();
    CloudData.Folder folder = store.visible.folders.get(folderUuid);
    if (folder == null) {
      return units;
    }
    for (List<SyncXPlatLocalAsset> group : groups(unshared(folderUuid, true))) {
      if (foldersAtTimeOf(group).contains(folder)) {
        units.add(unit(EVENT + group.get(group.size() - 1).getAssetIdentifier(), group,
            List.of(audience(SyncXPlatSuggestionType.FolderReciprocitySuggestion, List.of(),
                folder)), false));
      }
    }
    return units;
  }

  /**
   * Friends not in the folder nor turned down for it; with byPopularity, those sharing most
   * folders with the user first.
   */
  ArrayList<SyncXPlatUser> usersForFolder(String folderUuid, boolean byPopularity) {
    CloudData.Folder folder = store.visible.folders.get(folderUuid);
    Map<String, Integer> shared = new HashMap<>();
    for (CloudData.Folder f : store.visible.folders.values()) {
      for (CloudData.Member member : f.members) {
        shared.merge(member.user, 1, Integer::sum);
      }
    }
    ArrayList<SyncXPlatUser> users = new ArrayList<>();
    for (SyncXPlatUser friend : values.users(store.visible.friends)) {
      if ((folder == null || folder.member(friend.getUuid()) == null) && !store
          .usersBlacklistedForFolder.getOrDefault(folderUuid, Set.of()).contains(friend.getUuid())) {
        users.add(friend);
      }
    }
    users.sort(byPopularity
        ? Comparator.comparingInt((SyncXPlatUser u) -> -shared.getOrDefault(u.getUuid(), 0))
        : Values.BY_NAME);
    return users;
  }

  /**
   * The suggestion stack: a loading card until the local photos are indexed, then one card per
   * suggestion not collapsed, at most three (cards already shown keep their order), else an empty
   * card.
   */
  SyncXPlatSuggestionStackState stackState(List<SyncXPlatSuggestionCardConfig> shown,
      boolean indexed, boolean initialFetch) {
    List<SyncXPlatSuggestionCardConfig> cards = new ArrayList<>();
    double reconnect = 0;
    if (!indexed) {
      double now = NativeStoreStandIn.now();
      double start = now;
      for (SyncXPlatSuggestionCardConfig card : shown) {
        if (card.getInitialLoadingContext() != null) {
          start = card.getInitialLoadingContext().getStartTime();
        }
      }
      boolean loading = initialFetch || now - start < INITIAL_LOADING;
      reconnect = loading ? Math.max(1, INITIAL_LOADING - (now - start)) : INITIAL_LOADING;
      cards.add(SyncXPlatSuggestionCardConfig.newBuilder()
          .setCardType(loading ? SyncXPlatSuggestionCardType.SuggestionCardTypeInitialLoading
              : SyncXPlatSuggestionCardType.SuggestionCardTypeEmptySuggestionsLoading)
          .setInitialLoadingContext(SyncXPlatInitialLoadingContext.newBuilder()
              .setStartTime(start)
              .setDuration(INITIAL_LOADING)
              .build())
          .build());
      return SyncXPlatSuggestionStackState.newBuilder()
          .setConfigs(cards)
          .setReconnectInSeconds(reconnect)
          .build();
    }
    List<SyncXPlatSuggestionUnit> units = new ArrayList<>();
    boolean collapsed = false;
    for (SyncXPlatSuggestionUnit unit : eventUnits()) {
      collapsed |= unit.getIsCollapsed();
      if (!unit.getIsCollapsed()) {
        units.add(unit);
      }
    }
    List<String> order = new ArrayList<>();
    for (SyncXPlatSuggestionCardConfig card : shown) {
      if (card.getSuggestionContext() != null) {
        order.add(card.getSuggestionContext().getSuggestionUnit().getIdentifier());
      }
    }
    units.sort(Comparator.comparingInt((SyncXPlatSuggestionUnit u) ->
        order.contains(u.getIdentifier()) ? order.indexOf(u.getIdentifier()) : order.size()));
    for (SyncXPlatSuggestionUnit unit : units.subList(0, Math.min(STACK_CARDS, units.size()))) {
      cards.add(SyncXPlatSuggestionCardConfig.newBuilder()
          .setCardType(SyncXPlatSuggestionCardType.SuggestionCardTypeSuggestion)
          .setSuggestionContext(SyncXPlatSuggestionContext.newBuilder()
              .setSuggestionUnit(unit)
              .build())
          .build());
    }
    if (cards.isEmpty()) {
      cards.add(SyncXPlatSuggestionCardConfig.newBuilder()
          .setCardType(collapsed ? SyncXPlatSuggestionCardType.SuggestionCardTypeEmptyWithSeeAll
              : SyncXPlatSuggestionCardType.SuggestionCardTypeEmpty)
          .build());
    }
    return SyncXPlatSuggestionStackState.newBuilder()
        .setConfigs(cards)
        .setShouldShowSeeAll(units.size() > 1 || collapsed)
        .build();
  }

  /** Whether the user has suggestible photos taken when these photos were. */
  boolean hasEventReciprocity(List<CloudData.Photo> photos) {
    for (SyncXPlatLocalAsset asset : unshared(null, true)) {
      for (CloudData.Photo photo : photos) {
        if (Math.abs(photo.date - asset.getDate()) <= EVENT_GAP) {
          return true;
        }
      }
    }
    return false;
  }

  /** Whether the user has suggestible photos the person was recognised in. */
  boolean hasPeopleReciprocity(String person) {
    for (SyncXPlatLocalAsset asset : unshared(null, true)) {
      if (Values.recognized(asset).contains(person)) {
        return true;
      }
    }
    return false;
  }

  /** The user's folders in which others have photos taken during the event. */
  private List<CloudData.Folder> foldersAtTimeOf(List<SyncXPlatLocalAsset> group) {
    double newest = group.get(0).getDate();
    double oldest = group.get(group.size() - 1).getDate();
    List<CloudData.Folder> folders = new ArrayList<>();
    for (CloudData.Folder folder : store.visible.folders.values()) {
      for (CloudData.Photo photo : values.photosOfFolder(folder.uuid)) {
        if (!photo.owner.equals(store.viewer) && photo.date >= oldest - EVENT_GAP
            && photo.date <= newest + EVENT_GAP) {
          folders.add(folder);
          break;
        }
      }
    }
    return folders;
  }

  /** The people of the user's folders, those of the folder changed last first. */
  private List<SyncXPlatUser> recentPeople() {
    List<CloudData.Folder> folders = new ArrayList<>(store.visible.folders.values());
    folders.sort(Comparator.comparingDouble((CloudData.Folder f) -> -f.modifiedTime));
    Set<String> people = new LinkedHashSet<>();
    for (CloudData.Folder folder : folders) {
      for (CloudData.Member member : folder.members) {
        if (!member.user.equals(store.viewer) && people.size() < RECENT_PEOPLE) {
          people.add(member.user);
        }
      }
    }
    return values.users(people);
  }

  private SyncXPlatSuggestedAudience audience(SyncXPlatSuggestionType type,
      List<SyncXPlatUser> users, CloudData.Folder folder) {
    return SyncXPlatSuggestedAudience.newBuilder()
        .setType(type)
        .setUsers(users)
        .setFolder(folder == null ? null : values.folder(folder))
        .build();
  }

  private static SyncXPlatSuggestionUnit unit(String id, List<SyncXPlatLocalAsset> assets,
      List<SyncXPlatSuggestedAudience> audiences, boolean collapsed) {
    return SyncXPlatSuggestionUnit.newBuilder()
        .setIdentifier(id)
        .setAssets(assets)
        .setAudiences(audiences)
        .setIsCollapsed(collapsed)
        .build();
  }
}
