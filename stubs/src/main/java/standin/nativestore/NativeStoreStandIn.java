package standin.nativestore;

import com.facebook.moments.model.xplat.SyncXPlatAppOpenReason;
import com.facebook.moments.model.xplat.SyncXPlatConnectivityType;
import com.facebook.moments.model.xplat.SyncXPlatHTTPRequestType;
import com.facebook.moments.model.xplat.SyncXPlatPhotosPermissionStatus;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.model.xplat.SyncXPlatSyncSuggestionType;
import com.facebook.moments.model.xplat.generated.SyncXPlatCreateFolderResponse;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocalAsset;
import com.facebook.moments.model.xplat.generated.SyncXPlatMessage;
import com.facebook.moments.model.xplat.generated.SyncXPlatNetworkState;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.model.xplat.generated.SyncXPlatNuxSettings;
import com.facebook.moments.model.xplat.generated.SyncXPlatPeopleFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCluster;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoIdentifier;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoViewerData;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotosAndLocalAssets;
import com.facebook.moments.model.xplat.generated.SyncXPlatSearchResult;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionCardConfig;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionStackState;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import standin.backend.BackendServer;
import standin.cloud.CloudData;

/**
 * Stands in for the app's native sync engine (library momentsnativestore), which is not rebuilt.
 * stubs/native/momentsnativestore.c hands every native method of NativeStore to the method of the
 * same name of {@link #current()}, and NativeStoreBridge's natives to {@link #initialize} and
 * {@link #onReceiveHTTPResponse}. The store lives in memory, one per class loader: the local
 * assets the app sets, and the cloud data (folders, photos, users) as the backend stand-in last
 * sent it with this user's changes not yet confirmed applied on top. synchronize sends those
 * changes to the backend through the bridge's sendHTTPRequest and takes its answer from
 * onReceiveHTTPResponse. After a change it calls the bridge's notifyDataChange and, when the badge
 * count moved, notifyBadgeChange.
 */
public final class NativeStoreStandIn {
  private static NativeStoreStandIn current = new NativeStoreStandIn(null, "", 0);

  final Object lock = new Object();
  /** The NativeStoreBridge that initialized the store; null before. */
  private final Object bridge;
  /** The user the store is open for ("fb:" and the user id); empty before initialize. */
  final String viewer;
  private final double installTimeMillis;

  CloudData server = new CloudData();
  private final List<Pending> pending = new ArrayList<>();
  /** The server's data with the pending changes applied. */
  CloudData visible = new CloudData();
  final Map<String, SyncXPlatLocalAsset> assets = new LinkedHashMap<>();
  private double lastAssetIndexTime;

  final Set<String> blacklisted = new HashSet<>();
  final Map<String, Set<String>> blacklistedForFolder = new HashMap<>();
  final Map<String, Set<String>> blacklistedForPerson = new HashMap<>();
  final Map<String, Set<String>> usersBlacklistedForFolder = new HashMap<>();
  final Set<String> swipedAway = new HashSet<>();
  final Map<String, Set<String>> swipedAwayForPerson = new HashMap<>();
  private final Set<String> readIds = new HashSet<>();
  private final Set<String> seenIds = new HashSet<>();
  private int localNotificationCount;

  private int syncSeq;
  private int finishedSyncSeq;
  /** The latest sync whose answer the store took; older answers arriving late are dropped. */
  private int answeredSyncSeq;
  private int mutationSeq;
  private int swipedAwaySeq;
  private int nuxSeq;
  private int batchDepth;
  private boolean changedInBatch;
  private final Map<String, Request> inFlight = new HashMap<>();
  private SyncXPlatNuxSettings nuxSettings;
  private final Values values = new Values(this);
  final Suggestions suggestions = new Suggestions(this, values);

  private NativeStoreStandIn(Object bridge, String viewer, double installTimeMillis) {
    this.bridge = bridge;
    this.viewer = viewer;
    this.installTimeMillis = installTimeMillis;
  }

  /** The store NativeStore's natives work on. */
  public static synchronized NativeStoreStandIn current() {
    return current;
  }

  /**
   * NativeStoreBridge.initialize: opens a new store for the user, with the local assets given, and
   * tells the bridge it is ready. The arguments come as SyncDataManager passes them: the files
   * directory, a device id, the user id, the database name and the partition.
   */
  public static void initialize(Object bridge, String rootPath, String deviceId, String userId,
      String dbName, String partition, HashMap<String, SyncXPlatLocalAsset> localAssets,
      HashSet<String> deletedLocalAssetIds, double installTimestamp) {
    NativeStoreStandIn store = new NativeStoreStandIn(bridge, Values.USER_PREFIX + userId,
        installTimestamp > 0 ? installTimestamp : System.currentTimeMillis());
    store.assets.putAll(localAssets);
    store.assets.keySet().removeAll(deletedLocalAssetIds);
    synchronized (NativeStoreStandIn.class) {
      current = store;
    }
    store.call("onInitialized", new Class<?>[0]);
  }

  // ---- sync with the backend stand-in ----

  /** Sends this user's pending changes and asks for the user's data; returns the sync's number. */
  public int synchronize() {
    Request request;
    CloudData.Mutation[] mutations;
    synchronized (lock) {
      int seq = ++syncSeq;
      if (bridge == null || backendUrl() == null) {
        finishedSyncSeq = seq;
        return seq;
      }
      request = new Request("sync", seq);
      mutations = new CloudData.Mutation[pending.size()];
      for (int i = 0; i < mutations.length; i++) {
        mutations[i] = pending.get(i).mutation;
      }
      inFlight.put(request.id, request);
    }
    send(request.seq == 1 ? SyncXPlatHTTPRequestType.INIT_BLOCKING
        : SyncXPlatHTTPRequestType.NON_BLOCKING, "/sync", body().putPOJO("mutations", mutations),
        request);
    return request.seq;
  }

  public void ensureFriendsFetched() {
    Request request;
    synchronized (lock) {
      if (bridge == null || backendUrl() == null) {
        return;
      }
      request = new Request("friends", syncSeq);
      inFlight.put(request.id, request);
    }
    send(SyncXPlatHTTPRequestType.NON_BLOCKING, "/friends", body(), request);
  }

  public void ensureMomentsFriendsFetched() {
    ensureFriendsFetched();
  }

  /** NativeStoreBridge.onReceiveHTTPResponse: the answer to a request sendHTTPRequest carried. */
  public void onReceiveHTTPResponse(String requestId, boolean success, String response,
      String errorMessage) {
    int badge;
    synchronized (lock) {
      Request request = inFlight.remove(requestId);
      if (request == null) {
        return;
      }
      badge = genBadgeCount();
      if (request.kind.equals("sync")) {
        finishedSyncSeq = Math.max(finishedSyncSeq, request.seq);
      }
      if (success) {
        try {
          JsonNode json = CloudData.JSON.readTree(response);
          if (!json.has("data")) {
            throw new IOException("not an answer of the backend: " + response);
          }
          CloudData data = CloudData.JSON.treeToValue(json.get("data"), CloudData.class);
          if (request.kind.equals("sync") && request.seq > answeredSyncSeq) {
            answeredSyncSeq = request.seq;
            server = data;
            Set<String> applied = new HashSet<>();
            json.path("applied").forEach(id -> applied.add(id.asText()));
            pending.removeIf(p -> applied.contains(p.mutation.id));
          } else if (request.kind.equals("friends")) {
            server.friends = data.friends;
            server.users.putAll(data.users);
          }
          rebuildVisible();
        } catch (IOException | RuntimeException e) {
          // An answer that is not the protocol's counts as a failed request.
        }
      }
    }
    announceChange(badge);
  }

  private ObjectNode body() {
    return CloudData.JSON.createObjectNode().put("user", viewer);
  }

  private void send(SyncXPlatHTTPRequestType type, String path,
      ObjectNode body, Request request) {
    HashMap<String, String> headers = new HashMap<>();
    headers.put("Content-Type", "application/json");
    call("sendHTTPRequest",
        new Class<?>[] {SyncXPlatHTTPRequestType.class, String.class, String.class, String.class,
            HashMap.class, String.class},
        type, backendUrl() + path, body.toString(), request.id, headers, request.id);
  }

  static String backendUrl() {
    return System.getProperty(BackendServer.URL_PROPERTY);
  }

  /** Calls a method of the bridge, as the engine's JNI upcalls do; nothing before initialize. */
  private void call(String method, Class<?>[] types, Object... args) {
    if (bridge == null) {
      return;
    }
    try {
      bridge.getClass().getMethod(method, types).invoke(bridge, args);
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(method, e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(method, e);
    }
  }

  // ---- changes ----

  /** Records a change of this user: applied at once, sent with the next sync. */
  private int record(CloudData.Mutation m) {
    int badge;
    int seq;
    synchronized (lock) {
      badge = genBadgeCount();
      m.id = UUID.randomUUID().toString();
      pending.add(new Pending(m, now()));
      rebuildVisible();
      seq = ++mutationSeq;
    }
    changed(badge, true);
    return seq;
  }

  /** The server's data with the pending changes applied, cut again to what the user may see. */
  private void rebuildVisible() {
    CloudData changed = server.copy();
    for (Pending p : pending) {
      changed.apply(viewer, p.mutation, p.time, false);
    }
    visible = changed.viewFor(viewer, changed.friends);
  }

  /** After a change: tells the bridge, then (for a cloud change) syncs, unless in a batch. */
  private void changed(int badgeBefore, boolean cloud) {
    synchronized (lock) {
      if (batchDepth > 0) {
        changedInBatch = true;
        return;
      }
    }
    announceChange(badgeBefore);
    if (cloud) {
      synchronize();
    }
  }

  private void announceChange(int badgeBefore) {
    call("notifyDataChange", new Class<?>[0]);
    if (genBadgeCount() != badgeBefore) {
      call("notifyBadgeChange", new Class<?>[0]);
    }
  }

  private int badge() {
    synchronized (lock) {
      return genBadgeCount();
    }
  }

  public void batchAddMutationsBegin() {
    synchronized (lock) {
      batchDepth++;
    }
  }

  public void batchAddMutationsEnd() {
    boolean flush;
    synchronized (lock) {
      batchDepth = Math.max(0, batchDepth - 1);
      flush = batchDepth == 0 && changedInBatch;
      changedInBatch = false;
    }
    if (flush) {
      announceChange(-1);
      synchronize();
    }
  }

  private static CloudData.Mutation mutation(String op, String folder) {
    CloudData.Mutation m = new CloudData.Mutation();
    m.op = op;
    m.folder = folder;
    return m;
  }

  public SyncXPlatCreateFolderResponse createFolder(String coverPhoto, ArrayList<String> members,
      ArrayList<String> cloudPhotoUuids, ArrayList<SyncXPlatLocalAsset> localAssets,
      String title) {
    CloudData.Mutation m = mutation("createFolder", UUID.randomUUID().toString());
    m.title = title.isEmpty() ? null : title;
    synchronized (lock) {
      for (String member : members) {
        if (!member.equals(viewer)) {
          m.users.add(member);
        }
      }
      m.coverPhoto = newPhotos(m, cloudPhotoUuids, localAssets).get(coverPhoto);
    }
    return SyncXPlatCreateFolderResponse.newBuilder()
        .setFolderUUID(m.folder)
        .setMutationSeq(record(m))
        .build();
  }

  /**
   * The set holds asset identifiers the app looked the photos up by (callers pass the local assets
   * of a suggestion); the photos carry their own asset identifiers, so nothing more is kept.
   */
  public int addPhotosToFolder(ArrayList<String> cloudPhotoUuids,
      ArrayList<SyncXPlatLocalAsset> localAssets, String folderUuid, HashSet<String> lookupKeys) {
    CloudData.Mutation m = mutation("addPhotos", folderUuid);
    synchronized (lock) {
      newPhotos(m, cloudPhotoUuids, localAssets);
    }
    return record(m);
  }

  /**
   * Adds to the mutation a new photo for each cloud photo (a copy) and each local asset; returns
   * which new photo each cloud photo UUID or asset identifier became.
   */
  private Map<String, String> newPhotos(CloudData.Mutation m, List<String> cloudPhotoUuids,
      List<SyncXPlatLocalAsset> localAssets) {
    Map<String, String> made = new HashMap<>();
    for (String uuid : cloudPhotoUuids) {
      CloudData.Photo source = visible.photos.get(uuid);
      if (source != null) {
        CloudData.Photo copy =
            CloudData.JSON.convertValue(CloudData.JSON.valueToTree(source), CloudData.Photo.class);
        copy.uuid = UUID.randomUUID().toString();
        copy.favorites.clear();
        copy.messages.clear();
        m.photos.add(copy);
        made.put(uuid, copy.uuid);
      }
    }
    for (SyncXPlatLocalAsset asset : localAssets) {
      assets.putIfAbsent(asset.getAssetIdentifier(), asset);
      CloudData.Photo photo = Values.cloudPhoto(asset);
      m.photos.add(photo);
      made.put(asset.getAssetIdentifier(), photo.uuid);
    }
    return made;
  }

  public int addFolderMembers(ArrayList<String> userUuids, String folderUuid) {
    CloudData.Mutation m = mutation("addMembers", folderUuid);
    m.users.addAll(userUuids);
    return record(m);
  }

  public int removeFolderMembers(ArrayList<String> userUuids, String folderUuid) {
    CloudData.Mutation m = mutation("removeMembers", folderUuid);
    m.users.addAll(userUuids);
    return record(m);
  }

  public int updateFolderTitle(String folderUuid, String title) {
    CloudData.Mutation m = mutation("renameFolder", folderUuid);
    m.title = title;
    return record(m);
  }

  public int acceptInviteToFolder(String folderUuid) {
    return record(mutation("acceptInvite", folderUuid));
  }

  public void unsyncPhotoUUIDs(ArrayList<String> photoUuids) {
    CloudData.Mutation m = mutation("removePhotos", null);
    m.photoIds.addAll(photoUuids);
    record(m);
  }

  public int removePhotosFromFolder(ArrayList<String> photoUuids, String folderUuid) {
    CloudData.Mutation m = mutation("removePhotos", null);
    synchronized (lock) {
      for (String uuid : photoUuids) {
        CloudData.Photo photo = visible.photos.get(uuid);
        if (photo != null && photo.folder.equals(folderUuid)) {
          m.photoIds.add(uuid);
        }
      }
    }
    return record(m);
  }

  public int markPhotoAsFavorite(String photoUuid, boolean favorite, double timestamp) {
    CloudData.Mutation m = mutation("favorite", null);
    m.photo = photoUuid;
    m.favorite = favorite;
    return record(m);
  }

  public void sendMessageToPhoto(String photoUuid, String text) {
    CloudData.Mutation m = mutation("message", null);
    m.photo = photoUuid;
    m.messageId = UUID.randomUUID().toString();
    m.text = text;
    record(m);
  }

  public int tagUserInPhoto(String photoUuid, String userUuid) {
    return tagPhoto("tag", photoUuid, userUuid);
  }

  public int untagUserFromPhoto(String photoUuid, String userUuid) {
    return tagPhoto("untag", photoUuid, userUuid);
  }

  private int tagPhoto(String op, String photoUuid, String userUuid) {
    CloudData.Mutation m = mutation(op, null);
    m.photo = photoUuid;
    m.user = userUuid;
    return record(m);
  }

  /** The store stands for no story feed to share to: nothing is shared. */
  public int shareToStoryline(String photoUuid, String folderUuid) {
    return 0;
  }

  // ---- local assets ----

  public void setAssetByIdentifier(HashMap<String, SyncXPlatLocalAsset> assetsById,
      double timestamp) {
    int badge = badge();
    synchronized (lock) {
      assets.clear();
      assets.putAll(assetsById);
      lastAssetIndexTime = Math.max(lastAssetIndexTime, timestamp);
    }
    changed(badge, false);
  }

  public void updateAssetByIdentifier(HashMap<String, SyncXPlatLocalAsset> assetsById,
      HashSet<String> deletedIdentifiers, double timestamp) {
    int badge = badge();
    synchronized (lock) {
      assets.putAll(assetsById);
      assets.keySet().removeAll(deletedIdentifiers);
      lastAssetIndexTime = Math.max(lastAssetIndexTime, timestamp);
    }
    changed(badge, false);
  }

  public void updateLocalAssets(ArrayList<SyncXPlatLocalAsset> localAssets) {
    int badge = badge();
    synchronized (lock) {
      for (SyncXPlatLocalAsset asset : localAssets) {
        assets.put(asset.getAssetIdentifier(), asset);
      }
    }
    changed(badge, false);
  }

  public double genLastAssetIndexTime() {
    synchronized (lock) {
      return lastAssetIndexTime;
    }
  }

  public HashSet<String> genFaceRecognizedAssetIdentifiers() {
    synchronized (lock) {
      HashSet<String> ids = new HashSet<>();
      for (SyncXPlatLocalAsset asset : assets.values()) {
        if (asset.getRawFaceRecResults() != null) {
          ids.add(asset.getAssetIdentifier());
        }
      }
      return ids;
    }
  }

  public int tagUserInAsset(String assetIdentifier, String userUuid) {
    return tagAsset(assetIdentifier, userUuid, true);
  }

  public int untagUserFromAsset(String assetIdentifier, String userUuid) {
    return tagAsset(assetIdentifier, userUuid, false);
  }

  private int tagAsset(String assetIdentifier, String userUuid, boolean tag) {
    int badge = badge();
    int seq;
    synchronized (lock) {
      SyncXPlatLocalAsset asset = assets.get(assetIdentifier);
      if (asset == null) {
        return mutationSeq;
      }
      assets.put(assetIdentifier, Values.tagged(asset, userUuid, tag));
      seq = ++mutationSeq;
    }
    changed(badge, false);
    return seq;
  }

  // ---- suggestions: what the user turned down ----

  public int blacklistAssetIdentifiers(HashSet<String> ids) {
    return turnDown(blacklisted, ids);
  }

  public int blacklistAssetIdentifiersForFolder(HashSet<String> ids, String folderUuid) {
    return turnDown(blacklistedForFolder.computeIfAbsent(folderUuid, k -> new HashSet<>()), ids);
  }

  public int blacklistAssetIdentifiersForPerson(HashSet<String> ids, String personUuid) {
    return turnDown(blacklistedForPerson.computeIfAbsent(personUuid, k -> new HashSet<>()), ids);
  }

  public int blacklistUserUUIDFromFolderUserPopupSuggestion(HashSet<String> userUuids,
      String folderUuid) {
    return turnDown(usersBlacklistedForFolder.computeIfAbsent(folderUuid, k -> new HashSet<>()),
        userUuids);
  }

  public int onSwipeAwayEventAssetIdentifiers(HashSet<String> ids,
      SyncXPlatSyncSuggestionType type, boolean fromHighlights) {
    return turnDown(swipedAway, ids);
  }

  public int onSwipeAwayPeopleAssetIdentifiers(HashSet<String> ids, String personUuid,
      SyncXPlatSyncSuggestionType type, boolean fromHighlights) {
    return turnDown(swipedAwayForPerson.computeIfAbsent(personUuid, k -> new HashSet<>()), ids);
  }

  private int turnDown(Set<String> set, Collection<String> ids) {
    int badge = badge();
    int seq;
    synchronized (lock) {
      set.addAll(ids);
      seq = ++swipedAwaySeq;
    }
    changed(badge, false);
    return seq;
  }

  public int genSeqForSwipedAwaySuggestions() {
    synchronized (lock) {
      return swipedAwaySeq;
    }
  }

  public ArrayList<SyncXPlatSuggestionUnit> genSortedEventSuggestions() {
    synchronized (lock) {
      return suggestions.eventUnits();
    }
  }

  public ArrayList<SyncXPlatSuggestionUnit> genSortedPeopleSuggestions() {
    synchronized (lock) {
      return suggestions.peopleUnits();
    }
  }

  public SyncXPlatSuggestionUnit genPeopleSuggestionOfUserUUID(String userUuid) {
    synchronized (lock) {
      for (SyncXPlatSuggestionUnit unit : suggestions.peopleUnits()) {
        if (unit.getIdentifier().equals(Suggestions.PERSON + userUuid)) {
          return unit;
        }
      }
      return null;
    }
  }

  public ArrayList<SyncXPlatSuggestionUnit> genSuggestionsForFolder(String folderUuid) {
    synchronized (lock) {
      return suggestions.folderUnits(folderUuid);
    }
  }

  public ArrayList<SyncXPlatUser> genUserSuggestionsForFolder(String folderUuid,
      boolean byPopularity) {
    synchronized (lock) {
      return suggestions.usersForFolder(folderUuid, byPopularity);
    }
  }

  public SyncXPlatSuggestionStackState genSuggestionStackState(
      ArrayList<SyncXPlatSuggestionCardConfig> shownCards,
      SyncXPlatPhotosPermissionStatus permissionStatus, boolean initialFetch) {
    synchronized (lock) {
      return suggestions.stackState(shownCards, lastAssetIndexTime > 0, initialFetch);
    }
  }

  public ArrayList<ArrayList<SyncXPlatLocalAsset>> genUnsyncedLocalAssetGroups() {
    synchronized (lock) {
      return suggestions.groups(suggestions.unshared(null, false));
    }
  }

  public ArrayList<ArrayList<SyncXPlatLocalAsset>> genPhotoPickerGroupsForFolder(
      String folderUuid) {
    synchronized (lock) {
      return suggestions.groups(suggestions.unshared(folderUuid, false));
    }
  }

  // ---- reads ----

  public ArrayList<SyncXPlatPhoto> genSortedPhotos() {
    synchronized (lock) {
      ArrayList<SyncXPlatPhoto> photos = new ArrayList<>();
      Set<String> shared = new HashSet<>();
      for (CloudData.Photo photo : visible.photos.values()) {
        photos.add(values.photo(photo));
        if (viewer.equals(photo.owner) && photo.assetIdentifier != null) {
          shared.add(photo.assetIdentifier);
        }
      }
      for (SyncXPlatLocalAsset asset : assets.values()) {
        if (!shared.contains(asset.getAssetIdentifier())) {
          photos.add(Values.localPhoto(asset));
        }
      }
      photos.sort(Values.NEWEST_FIRST);
      return photos;
    }
  }

  public HashMap<String, SyncXPlatPhoto> genPhotosByUUID(ArrayList<String> uuids) {
    synchronized (lock) {
      HashMap<String, SyncXPlatPhoto> photos = new HashMap<>();
      for (String uuid : uuids) {
        SyncXPlatPhoto photo = genSinglePhoto(uuid);
        if (photo != null) {
          photos.put(uuid, photo);
        }
      }
      return photos;
    }
  }

  /** A cloud photo by its UUID, else a local photo by its asset identifier. */
  public SyncXPlatPhoto genSinglePhoto(String uuid) {
    synchronized (lock) {
      CloudData.Photo photo = visible.photos.get(uuid);
      if (photo != null) {
        return values.photo(photo);
      }
      SyncXPlatLocalAsset asset = assets.get(uuid);
      return asset == null ? null : Values.localPhoto(asset);
    }
  }

  public SyncXPlatPhoto genCoverPhoto() {
    ArrayList<SyncXPlatPhoto> photos = genSortedPhotos();
    return photos.isEmpty() ? null : photos.get(0);
  }

  public ArrayList<SyncXPlatPhoto> genPhotosOfFolder(String folderUuid) {
    synchronized (lock) {
      return values.photos(values.photosOfFolder(folderUuid));
    }
  }

  public ArrayList<SyncXPlatPhoto> genDiversePhotosOfFolder(String folderUuid, int count) {
    synchronized (lock) {
      Map<String, List<CloudData.Photo>> byOwner = new LinkedHashMap<>();
      for (CloudData.Photo photo : values.photosOfFolder(folderUuid)) {
        byOwner.computeIfAbsent(photo.owner, k -> new ArrayList<>()).add(photo);
      }
      List<CloudData.Photo> picked = new ArrayList<>();
      for (int round = 0; picked.size() < count; round++) {
        int before = picked.size();
        for (List<CloudData.Photo> photos : byOwner.values()) {
          if (round < photos.size() && picked.size() < count) {
            picked.add(photos.get(round));
          }
        }
        if (picked.size() == before) {
          break;
        }
      }
      return values.photos(picked);
    }
  }

  /** The photos of a person: owned by, or (with tagged) tagged with, the person. */
  public ArrayList<SyncXPlatPhoto> genPhotosOfPerson(String personUuid, boolean tagged) {
    synchronized (lock) {
      List<CloudData.Photo> photos = new ArrayList<>();
      for (CloudData.Photo photo : visible.photos.values()) {
        if (photo.owner.equals(personUuid) || (tagged && photo.tags.contains(personUuid))) {
          photos.add(photo);
        }
      }
      ArrayList<SyncXPlatPhoto> result = values.photos(photos);
      result.sort(Values.NEWEST_FIRST);
      return result;
    }
  }

  /** Local photos face recognition or the user put the person in. */
  public ArrayList<SyncXPlatLocalAsset> genLocalPhotosOfPerson(String personUuid) {
    synchronized (lock) {
      ArrayList<SyncXPlatLocalAsset> result = new ArrayList<>();
      for (SyncXPlatLocalAsset asset : assets.values()) {
        if (Values.recognized(asset).contains(personUuid)) {
          result.add(asset);
        }
      }
      return result;
    }
  }

  public SyncXPlatPhotosAndLocalAssets genSearchPhotosAndLocalAssetsOfPerson(String personUuid) {
    return SyncXPlatPhotosAndLocalAssets.newBuilder()
        .setPhotos(genPhotosOfPerson(personUuid, true))
        .setLocalAssets(genLocalPhotosOfPerson(personUuid))
        .build();
  }

  public ArrayList<SyncXPlatPhoto> genFavoritedPhotos() {
    synchronized (lock) {
      List<CloudData.Photo> photos = new ArrayList<>();
      for (CloudData.Photo photo : visible.photos.values()) {
        if (photo.favorites.containsKey(viewer)) {
          photos.add(photo);
        }
      }
      return values.photos(photos);
    }
  }

  public ArrayList<SyncXPlatUser> genFavoritesOfPhoto(String photoUuid) {
    synchronized (lock) {
      CloudData.Photo photo = visible.photos.get(photoUuid);
      return photo == null ? new ArrayList<>() : values.users(photo.favorites.keySet());
    }
  }

  public ArrayList<SyncXPlatMessage> genMessagesOfPhoto(String photoUuid) {
    synchronized (lock) {
      ArrayList<SyncXPlatMessage> messages = new ArrayList<>();
      CloudData.Photo photo = visible.photos.get(photoUuid);
      if (photo != null) {
        for (CloudData.Message message : photo.messages) {
          messages.add(SyncXPlatMessage.newBuilder()
              .setSender(values.user(message.sender))
              .setText(message.text)
              .setCreationDate(message.time)
              .build());
        }
      }
      return messages;
    }
  }

  public SyncXPlatPhotoViewerData genPhotoViewerData(SyncXPlatPhotoIdentifier identifier) {
    synchronized (lock) {
      SyncXPlatPhotoViewerData.Builder data = SyncXPlatPhotoViewerData.newBuilder();
      CloudData.Photo photo =
          identifier.getCloudUUID() == null ? null : visible.photos.get(identifier.getCloudUUID());
      String assetIdentifier = identifier.getAssetIdentifier();
      if (photo != null) {
        data.setFavoriteCount(photo.favorites.size())
            .setCommentCount(photo.messages.size())
            .setHasViewerFavorited(photo.favorites.containsKey(viewer));
        assetIdentifier = viewer.equals(photo.owner) ? photo.assetIdentifier : null;
      }
      return data.setLocalAsset(assetIdentifier == null ? null : assets.get(assetIdentifier))
          .build();
    }
  }

  public SyncXPlatFolder genSingleFolder(String folderUuid) {
    synchronized (lock) {
      CloudData.Folder folder = visible.folders.get(folderUuid);
      return folder == null ? null : values.folder(folder);
    }
  }

  /** The folders of the user, last changed first, or only the named ones when any are named. */
  public ArrayList<SyncXPlatFolderThumb> genFolderThumbs(boolean unused,
      HashSet<String> folderUuids) {
    synchronized (lock) {
      List<CloudData.Folder> folders = new ArrayList<>(visible.folders.values());
      folders.sort(Comparator.comparingDouble((CloudData.Folder f) -> -f.modifiedTime));
      ArrayList<SyncXPlatFolderThumb> thumbs = new ArrayList<>();
      for (CloudData.Folder folder : folders) {
        if (folderUuids.isEmpty() || folderUuids.contains(folder.uuid)) {
          thumbs.add(values.folderThumb(folder));
        }
      }
      return thumbs;
    }
  }

  public HashMap<String, SyncXPlatFolderThumb> genFolderThumbByUUID() {
    HashMap<String, SyncXPlatFolderThumb> thumbs = new HashMap<>();
    for (SyncXPlatFolderThumb thumb : genFolderThumbs(false, new HashSet<>())) {
      thumbs.put(thumb.getFolder().getObjectUUID(), thumb);
    }
    return thumbs;
  }

  /** The people whose photos the user sees, latest photo first. */
  public ArrayList<SyncXPlatPeopleFolder> genPeopleFolders() {
    synchronized (lock) {
      Map<String, Double> latest = new HashMap<>();
      for (CloudData.Photo photo : visible.photos.values()) {
        if (!photo.owner.equals(viewer)) {
          latest.merge(photo.owner, photo.date, Math::max);
        }
      }
      List<String> people = new ArrayList<>(latest.keySet());
      people.sort(Comparator.comparingDouble((String p) -> -latest.get(p)));
      ArrayList<SyncXPlatPeopleFolder> folders = new ArrayList<>();
      for (SyncXPlatUser user : values.users(people)) {
        folders.add(SyncXPlatPeopleFolder.newBuilder().setUser(user).build());
      }
      return folders;
    }
  }

  public ArrayList<SyncXPlatUser> genFriendsList() {
    synchronized (lock) {
      ArrayList<SyncXPlatUser> friends = values.users(visible.friends);
      friends.sort(Values.BY_NAME);
      return friends;
    }
  }

  /** Friends who share a folder with the user that changed since the time (milliseconds). */
  public ArrayList<SyncXPlatUser> genRecentSectionFriendsList(double sinceMillis) {
    synchronized (lock) {
      Set<String> recent = new HashSet<>();
      for (CloudData.Folder folder : visible.folders.values()) {
        if (folder.modifiedTime * 1000 >= sinceMillis) {
          for (CloudData.Member member : folder.members) {
            recent.add(member.user);
          }
        }
      }
      List<String> friends = new ArrayList<>(visible.friends);
      friends.retainAll(recent);
      return values.users(friends);
    }
  }

  public HashMap<String, SyncXPlatUser> genOrFetchUserByUUIDs(HashSet<String> uuids) {
    synchronized (lock) {
      HashMap<String, SyncXPlatUser> users = new HashMap<>();
      for (String uuid : uuids) {
        if (visible.users.containsKey(uuid)) {
          users.put(uuid, values.user(uuid));
        }
      }
      return users;
    }
  }

  /** Users whose names start with the query, then folders whose titles hold it. */
  public ArrayList<SyncXPlatSearchResult> genSearchResultsForQuery(String query, int limit) {
    String q = query.trim().toLowerCase(Locale.US);
    ArrayList<SyncXPlatSearchResult> results = new ArrayList<>();
    if (q.isEmpty()) {
      return results;
    }
    synchronized (lock) {
      for (SyncXPlatUser user : values.users(visible.users.keySet())) {
        if (results.size() < limit && !user.getUuid().equals(viewer)
            && (user.getFirstName().toLowerCase(Locale.US).startsWith(q)
                || user.getLastName().toLowerCase(Locale.US).startsWith(q)
                || user.getFullName().toLowerCase(Locale.US).startsWith(q))) {
          results.add(SyncXPlatSearchResult.newBuilder().setUser(user).build());
        }
      }
      for (CloudData.Folder folder : visible.folders.values()) {
        if (results.size() < limit && folder.title != null
            && folder.title.toLowerCase(Locale.US).contains(q)) {
          results.add(SyncXPlatSearchResult.newBuilder()
              .setFolderThumb(values.folderThumb(folder))
              .build());
        }
      }
    }
    return results;
  }

  /** Photos of the user's the server holds that are not uploaded yet and are on this device. */
  public ArrayList<SyncXPlatPhoto> genPhotosNeedingUpload(boolean unused) {
    synchronized (lock) {
      List<CloudData.Photo> photos = new ArrayList<>();
      for (CloudData.Photo photo : visible.photos.values()) {
        if (photo.owner.equals(viewer) && photo.serverCreationTime > 0 && photo.url == null
            && photo.assetIdentifier != null && assets.containsKey(photo.assetIdentifier)) {
          photos.add(photo);
        }
      }
      return values.photos(photos);
    }
  }

  // ---- activity, notifications, badge ----

  public ArrayList<SyncXPlatPhotoCluster> genActivityPhotoClustersForFolder(String folderUuid,
      String highlightedNotificationId) {
    synchronized (lock) {
      ArrayList<SyncXPlatPhotoCluster> clusters = new ArrayList<>();
      for (List<CloudData.Photo> cluster : values.clusters(values.photosOfFolder(folderUuid))) {
        clusters.add(values.cluster(cluster,
            highlightedNotificationId.equals(Values.clusterId(cluster))));
      }
      return clusters;
    }
  }

  public ArrayList<SyncXPlatPhotoCluster> genActivityPhotoClustersOfPerson(String personUuid,
      HashSet<String> highlightedPhotoUuids) {
    synchronized (lock) {
      List<CloudData.Photo> photos = new ArrayList<>();
      for (CloudData.Photo photo : visible.photos.values()) {
        if (photo.owner.equals(personUuid)) {
          photos.add(photo);
        }
      }
      ArrayList<SyncXPlatPhotoCluster> clusters = new ArrayList<>();
      for (List<CloudData.Photo> cluster : values.clusters(photos)) {
        boolean highlight = false;
        for (CloudData.Photo photo : cluster) {
          highlight |= highlightedPhotoUuids.contains(photo.uuid);
        }
        clusters.add(values.cluster(cluster, highlight));
      }
      return clusters;
    }
  }

  public ArrayList<SyncXPlatNotification> genNotifications() {
    synchronized (lock) {
      return values.notifications(false, readIds, seenIds);
    }
  }

  public ArrayList<SyncXPlatNotification> genFeedStories() {
    synchronized (lock) {
      return values.notifications(true, readIds, seenIds);
    }
  }

  public void markNotificationRead(ArrayList<String> cloudObjectUuids) {
    mark(readIds, cloudObjectUuids);
  }

  public void markNotificationSeen(ArrayList<String> cloudObjectUuids) {
    mark(seenIds, cloudObjectUuids);
  }

  private void mark(Set<String> set, List<String> ids) {
    int badge = badge();
    synchronized (lock) {
      set.addAll(ids);
    }
    changed(badge, false);
  }

  /** The notifications not seen yet, and the ones the app counted itself. */
  public int genBadgeCount() {
    synchronized (lock) {
      int unseen = 0;
      for (SyncXPlatNotification notification : values.notifications(false, readIds, seenIds)) {
        unseen += notification.getIsSeen() ? 0 : 1;
      }
      return unseen + localNotificationCount;
    }
  }

  public void setLocalNotificationCount(int count) {
    int badge = badge();
    synchronized (lock) {
      localNotificationCount = count;
    }
    announceChange(badge);
  }

  public void incrementLocalNotificationCount() {
    int badge = badge();
    synchronized (lock) {
      localNotificationCount++;
    }
    announceChange(badge);
  }

  // ---- counters, settings, state ----

  public int genFinishedSynchronizeSeq() {
    synchronized (lock) {
      return finishedSyncSeq;
    }
  }

  public int genOptimisticMutationSeq() {
    synchronized (lock) {
      return mutationSeq;
    }
  }

  public long genInstallTimestamp() {
    return (long) installTimeMillis;
  }

  public SyncXPlatNuxSettings genNuxSettings() {
    synchronized (lock) {
      return nuxSettings;
    }
  }

  public int setNuxSettings(SyncXPlatNuxSettings settings) {
    synchronized (lock) {
      nuxSettings = settings;
      return ++nuxSeq;
    }
  }

  /** The stand-in's requests go through the bridge whatever the network; nothing changes. */
  public void onNetworkStateChange(SyncXPlatNetworkState state) {
  }

  public HashMap<String, String> genFaceRecDebugInfo() {
    synchronized (lock) {
      HashMap<String, String> info = new HashMap<>();
      info.put("local_assets", Integer.toString(assets.size()));
      info.put("face_recognized_assets",
          Integer.toString(genFaceRecognizedAssetIdentifiers().size()));
      return info;
    }
  }

  public HashMap<String, String> genCloudClientDebugInfo() {
    synchronized (lock) {
      HashMap<String, String> info = new HashMap<>();
      info.put("user", viewer);
      info.put("backend", String.valueOf(backendUrl()));
      info.put("pending_mutations", Integer.toString(pending.size()));
      info.put("requested_sync_seq", Integer.toString(syncSeq));
      info.put("finished_sync_seq", Integer.toString(finishedSyncSeq));
      return info;
    }
  }

  // ---- analytics, through the bridge's logEvent ----

  public void logSyncEvent(int photoCount, double fastestCloudAssetTime,
      ArrayList<String> eligibleMemberUuids, boolean isCreate, String folderUuid,
      SyncXPlatSyncInterface syncInterface, SyncXPlatSyncSuggestionType suggestionType,
      int localAssetCount, ArrayList<String> locations, SyncXPlatAppOpenReason appOpenReason) {
    HashMap<String, String> strings = new HashMap<>();
    strings.put("folder", folderUuid);
    strings.put("sync_interface", String.valueOf(syncInterface));
    strings.put("suggestion_type", String.valueOf(suggestionType));
    strings.put("app_open_reason", String.valueOf(appOpenReason));
    HashMap<String, Boolean> flags = new HashMap<>();
    flags.put("is_create", isCreate);
    HashMap<String, Long> counts = new HashMap<>();
    counts.put("photo_count", (long) photoCount);
    counts.put("local_asset_count", (long) localAssetCount);
    HashMap<String, Double> times = new HashMap<>();
    times.put("fastest_cloud_asset_time", fastestCloudAssetTime);
    HashMap<String, ArrayList<String>> lists = new HashMap<>();
    lists.put("eligible_members", eligibleMemberUuids);
    lists.put("locations", locations);
    logEvent("sync", folderUuid, strings, flags, counts, times, lists);
  }

  public void logDAUEvent(boolean wasNotification, SyncXPlatAppOpenReason appOpenReason,
      double timeInApp, SyncXPlatConnectivityType connectivityType, boolean localAssetsSet,
      boolean nativeStoreReady) {
    HashMap<String, String> strings = new HashMap<>();
    strings.put("app_open_reason", String.valueOf(appOpenReason));
    strings.put("connectivity", String.valueOf(connectivityType));
    HashMap<String, Boolean> flags = new HashMap<>();
    flags.put("was_notification", wasNotification);
    flags.put("local_assets_set", localAssetsSet);
    flags.put("native_store_ready", nativeStoreReady);
    HashMap<String, Double> times = new HashMap<>();
    times.put("time_in_app", timeInApp);
    logEvent("dau", null, strings, flags, new HashMap<>(), times, new HashMap<>());
  }

  private void logEvent(String name, String attachment, HashMap<String, String> strings,
      HashMap<String, Boolean> flags, HashMap<String, Long> counts,
      HashMap<String, Double> times, HashMap<String, ArrayList<String>> lists) {
    call("logEvent",
        new Class<?>[] {String.class, String.class, HashMap.class, HashMap.class, HashMap.class,
            HashMap.class, HashMap.class},
        name, attachment, strings, flags, counts, times, lists);
  }

  static double now() {
    return System.currentTimeMillis() / 1000.0;
  }

  /** A change of the user's not yet confirmed by the server, with when it was made. */
  private static final class Pending {
    final CloudData.Mutation mutation;
    final double time;

    Pending(CloudData.Mutation mutation, double time) {
      this.mutation = mutation;
      this.time = time;
    }
  }

  /** A request sent through the bridge: a sync (with its number) or a friends fetch. */
  private static final class Request {
    final String id = UUID.randomUUID().toString();
    final String kind;
    final int seq;

    Request(String kind, int seq) {
      this.kind = kind;
      this.seq = seq;
    }
  }
}
