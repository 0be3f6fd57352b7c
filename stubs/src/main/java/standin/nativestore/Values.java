package standin.nativestore;

import com.facebook.moments.model.ClientAssetUrlUtils;
import com.facebook.moments.model.xplat.SyncXPlatNotificationType;
import com.facebook.moments.model.xplat.SyncXPlatUserGender;
import com.facebook.moments.model.xplat.generated.SyncXPlatFaceRecResult;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderMembership;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderThumb;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocalAsset;
import com.facebook.moments.model.xplat.generated.SyncXPlatLocation;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCluster;
import com.facebook.moments.model.xplat.generated.SyncXPlatRawFaceRecResult;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import standin.cloud.CloudData;

/**
 * Part of the native store's stand-in: turns the cloud data and local assets of a
 * {@link NativeStoreStandIn} into the values NativeStore's methods return.
 */
final class Values {
  static final String USER_PREFIX = "fb:";
  /** Photos one user added to a folder this close together (seconds) form one cluster. */
  static final double CLUSTER_GAP = 600;
  /** How many photos a notification shows. */
  private static final int THUMBNAILS = 3;

  static final Comparator<SyncXPlatPhoto> NEWEST_FIRST =
      Comparator.comparingDouble((SyncXPlatPhoto p) -> -p.getDate());
  static final Comparator<SyncXPlatUser> BY_NAME = Comparator.comparing(SyncXPlatUser::getFullName);

  private final NativeStoreStandIn store;

  Values(NativeStoreStandIn store) {
    this.store = store;
  }

  /** A user as the server described it; a user the server did not name has only a UUID. */
  SyncXPlatUser user(String uuid) {
    CloudData.User user = store.visible.users.get(uuid);
    if (user == null) {
      return SyncXPlatUser.newBuilder()
          .setUuid(uuid)
          .setFirstName("")
          .setLastName("")
          .setFullName("")
          .setUserGender(SyncXPlatUserGender.UserGenderUnknown)
          .build();
    }
    SyncXPlatUserGender gender = "male".equals(user.gender) ? SyncXPlatUserGender.UserGenderMale
        : "female".equals(user.gender) ? SyncXPlatUserGender.UserGenderFemale
        : SyncXPlatUserGender.UserGenderUnknown;
    return SyncXPlatUser.newBuilder()
        .setUuid(uuid)
        .setFirstName(user.firstName)
        .setLastName(user.lastName)
        .setFullName((user.firstName + " " + user.lastName).trim())
        .setHasInstalledMoments(true)
        .setProfilePic96URL(user.picture)
        .setProfilePic160URL(user.picture)
        .setUserGender(gender)
        .build();
  }

  ArrayList<SyncXPlatUser> users(Collection<String> uuids) {
    ArrayList<SyncXPlatUser> users = new ArrayList<>();
    for (String uuid : uuids) {
      users.add(user(uuid));
    }
    return users;
  }

  /**
   * A folder with its members. A folder without a title shared with one other person is the
   * folder of the photos shared with that person.
   */
  SyncXPlatFolder folder(CloudData.Folder folder) {
    Map<String, SyncXPlatFolderMembership> memberships = new LinkedHashMap<>();
    List<String> order = new ArrayList<>();
    String other = null;
    for (CloudData.Member member : folder.members) {
      memberships.put(member.user, SyncXPlatFolderMembership.newBuilder()
          .setParticipant(user(member.user))
          .setConfirmedDate(member.confirmedTime)
          .build());
      order.add(member.user);
      if (!member.user.equals(store.viewer)) {
        other = member.user;
      }
    }
    boolean toOnePerson = (folder.title == null || folder.title.isEmpty()) && order.size() == 2;
    return SyncXPlatFolder.newBuilder()
        .setObjectUUID(folder.uuid)
        .setTitle(folder.title)
        .setMemberships(memberships)
        .setOrderedMemberUUIDs(order)
        .setPeopleSyncUserUUID(toOnePerson ? other : null)
        .build();
  }

  /** A folder with its cover: the photo chosen when it was made, else its newest photo. */
  SyncXPlatFolderThumb folderThumb(CloudData.Folder folder) {
    List<CloudData.Photo> photos = photosOfFolder(folder.uuid);
    CloudData.Photo cover = photos.isEmpty() ? null : photos.get(0);
    for (CloudData.Photo photo : photos) {
      if (photo.uuid.equals(folder.coverPhoto)) {
        cover = photo;
      }
    }
    return SyncXPlatFolderThumb.newBuilder()
        .setFolder(folder(folder))
        .setCoverPhoto(cover == null ? null : photo(cover))
        .build();
  }

  /** The photos of a folder, newest first. */
  List<CloudData.Photo> photosOfFolder(String folderUuid) {
    List<CloudData.Photo> photos = new ArrayList<>();
    for (CloudData.Photo photo : store.visible.photos.values()) {
      if (photo.folder.equals(folderUuid)) {
        photos.add(photo);
      }
    }
    photos.sort(Comparator.comparingDouble((CloudData.Photo p) -> -p.date));
    return photos;
  }

  /**
   * A cloud photo. The user's own photo made from a photo still on this device also carries that
   * local photo's identifier and path.
   */
  SyncXPlatPhoto photo(CloudData.Photo photo) {
    Map<String, SyncXPlatFaceRecResult> tags = new LinkedHashMap<>();
    for (String tag : photo.tags) {
      tags.put(tag, SyncXPlatFaceRecResult.newBuilder().setUser(user(tag)).build());
    }
    SyncXPlatPhoto.Builder builder = SyncXPlatPhoto.newBuilder()
        .setObjectUUID(photo.uuid)
        .setAssetIdentifier(photo.assetIdentifier)
        .setEditHash(photo.editHash)
        .setDate(photo.date)
        .setWidth(photo.width)
        .setHeight(photo.height)
        .setOrientation(photo.orientation)
        .setServerCreationTime(photo.serverCreationTime)
        .setHiResURL(photo.url)
        .setLowResURL(photo.url)
        .setOwner(user(photo.owner))
        .setFolder(folder(store.visible.folders.get(photo.folder)))
        .setFaceRecResults(tags);
    if (photo.hasLocation) {
      builder.setLocation(location(photo.latitude, photo.longitude));
    }
    if (photo.assetIdentifier != null && store.assets.containsKey(photo.assetIdentifier)) {
      setLocal(builder, photo.assetIdentifier);
    }
    return builder.build();
  }

  ArrayList<SyncXPlatPhoto> photos(List<CloudData.Photo> photos) {
    ArrayList<SyncXPlatPhoto> result = new ArrayList<>();
    for (CloudData.Photo photo : photos) {
      result.add(photo(photo));
    }
    return result;
  }

  /** A photo of this device that is not shared. */
  static SyncXPlatPhoto localPhoto(SyncXPlatLocalAsset asset) {
    SyncXPlatPhoto.Builder builder = SyncXPlatPhoto.newBuilder()
        .setAssetIdentifier(asset.getAssetIdentifier())
        .setEditHash(asset.getEditHash())
        .setDate(asset.getDate())
        .setWidth(asset.getWidth())
        .setHeight(asset.getHeight())
        .setLocation(asset.getLocation());
    return setLocal(builder, asset.getAssetIdentifier()).build();
  }

  private static SyncXPlatPhoto.Builder setLocal(SyncXPlatPhoto.Builder builder, String id) {
    builder.setLocalAssetIdentifier(id);
    if (ClientAssetUrlUtils.isAssetUrl(id)) {
      builder.setLocalID(ClientAssetUrlUtils.getAssetId(id))
          .setLocalPath(ClientAssetUrlUtils.getFileUri(id).toString());
    }
    return builder;
  }

  private static SyncXPlatLocation location(double latitude, double longitude) {
    return SyncXPlatLocation.newBuilder()
        .setLatitude(latitude)
        .setLongitude(longitude)
        .setHasLocation(true)
        .build();
  }

  /** A new cloud photo made from a local photo, for a mutation that shares it. */
  static CloudData.Photo cloudPhoto(SyncXPlatLocalAsset asset) {
    CloudData.Photo photo = new CloudData.Photo();
    photo.uuid = UUID.randomUUID().toString();
    photo.assetIdentifier = asset.getAssetIdentifier();
    photo.editHash = asset.getEditHash();
    photo.date = asset.getDate();
    photo.width = asset.getWidth();
    photo.height = asset.getHeight();
    SyncXPlatLocation location = asset.getLocation();
    if (location != null && location.getHasLocation()) {
      photo.hasLocation = true;
      photo.latitude = location.getLatitude();
      photo.longitude = location.getLongitude();
    }
    return photo;
  }

  /** The users face recognition or the user put in a local photo. */
  static Set<String> recognized(SyncXPlatLocalAsset asset) {
    Set<String> users = new LinkedHashSet<>();
    if (asset.getRawFaceRecResults() != null) {
      for (SyncXPlatRawFaceRecResult result : asset.getRawFaceRecResults()) {
        users.add(result.getUserUUID());
      }
    }
    return users;
  }

  /** The local photo with the user put in (tag) or taken out of it. */
  static SyncXPlatLocalAsset tagged(SyncXPlatLocalAsset asset, String userUuid, boolean tag) {
    Set<String> users = recognized(asset);
    users.remove(userUuid);
    if (tag) {
      users.add(userUuid);
    }
    List<SyncXPlatRawFaceRecResult> results = new ArrayList<>();
    for (String user : users) {
      results.add(SyncXPlatRawFaceRecResult.newBuilder().setUserUUID(user).build());
    }
    return SyncXPlatLocalAsset.newBuilder(asset).setRawFaceRecResults(results).build();
  }

  /**
   * Groups photos into what one user added at about one time, last added first. Photos the server
   * does not hold yet form the newest clusters.
   */
  List<List<CloudData.Photo>> clusters(List<CloudData.Photo> photos) {
    List<CloudData.Photo> byAdded = new ArrayList<>(photos);
    byAdded.sort(Comparator.comparing((CloudData.Photo p) -> p.owner)
        .thenComparingDouble(p -> p.serverCreationTime == 0 ? Double.MAX_VALUE
            : p.serverCreationTime));
    List<List<CloudData.Photo>> clusters = new ArrayList<>();
    List<CloudData.Photo> cluster = null;
    for (CloudData.Photo photo : byAdded) {
      CloudData.Photo last = cluster == null ? null : cluster.get(cluster.size() - 1);
      if (last == null || !last.owner.equals(photo.owner)
          || (last.serverCreationTime == 0) != (photo.serverCreationTime == 0)
          || photo.serverCreationTime - last.serverCreationTime > CLUSTER_GAP) {
        cluster = new ArrayList<>();
        clusters.add(cluster);
      }
      cluster.add(photo);
    }
    clusters.sort(Comparator.comparingDouble(c -> -addedTime(c)));
    return clusters;
  }

  /** When the cluster was added; now for photos the server does not hold yet. */
  private static double addedTime(List<CloudData.Photo> cluster) {
    double time = 0;
    for (CloudData.Photo photo : cluster) {
      time = Math.max(time, photo.serverCreationTime);
    }
    return time == 0 ? NativeStoreStandIn.now() : time;
  }

  /** Names a cluster (and the notification about it); null while the server does not hold it. */
  static String clusterId(List<CloudData.Photo> cluster) {
    CloudData.Photo first = cluster.get(0);
    return first.serverCreationTime == 0 ? null
        : first.folder + ":" + first.owner + ":" + (long) first.serverCreationTime;
  }

  SyncXPlatPhotoCluster cluster(List<CloudData.Photo> cluster, boolean highlight) {
    return SyncXPlatPhotoCluster.newBuilder()
        .setPhotos(photos(cluster))
        .setPhotosMaxServerCreationTime(addedTime(cluster))
        .setShouldHighlight(highlight)
        .setUser(user(cluster.get(0).owner))
        .build();
  }

  /**
   * Notifications: invites, photos others added to the user's folders, favourites and comments
   * on the user's photos. The feed instead holds the photos anyone added, the user's own not yet
   * on the server included (without an id). Newest first.
   */
  ArrayList<SyncXPlatNotification> notifications(boolean feed, Set<String> read,
      Set<String> seen) {
    ArrayList<SyncXPlatNotification> list = new ArrayList<>();
    String viewer = store.viewer;
    for (CloudData.Folder folder : store.visible.folders.values()) {
      CloudData.Member me = folder.member(viewer);
      List<CloudData.Photo> photos = photosOfFolder(folder.uuid);
      if (!feed && me != null && !viewer.equals(me.addedBy)) {
        String id = "invite:" + folder.uuid;
        list.add(notification(SyncXPlatNotificationType.UserAddedToFolderNotification, id, id,
            me.addedBy, folder, me.addedTime, photos, null, read, seen));
      }
      for (List<CloudData.Photo> cluster : clusters(photos)) {
        String owner = cluster.get(0).owner;
        String id = clusterId(cluster);
        if (feed || (!owner.equals(viewer) && id != null)) {
          list.add(notification(SyncXPlatNotificationType.PhotoAddedToFolderNotification, id,
              null, owner, folder, addedTime(cluster), cluster, null, read, seen));
        }
      }
    }
    for (CloudData.Photo photo : feed ? new ArrayList<CloudData.Photo>()
        : store.visible.photos.values()) {
      if (!photo.owner.equals(viewer)) {
        continue;
      }
      CloudData.Folder folder = store.visible.folders.get(photo.folder);
      for (Map.Entry<String, Double> favorite : photo.favorites.entrySet()) {
        if (!favorite.getKey().equals(viewer)) {
          String id = "favorite:" + photo.uuid + ":" + favorite.getKey();
          list.add(notification(SyncXPlatNotificationType.PhotoFavoriteNotification, id, id,
              favorite.getKey(), folder, favorite.getValue(), List.of(photo), null, read, seen));
        }
      }
      for (CloudData.Message message : photo.messages) {
        if (!message.sender.equals(viewer)) {
          list.add(notification(SyncXPlatNotificationType.PhotoMessageNotification, message.uuid,
              message.uuid, message.sender, folder, message.time, List.of(photo), message.text,
              read, seen));
        }
      }
    }
    list.sort(Comparator.comparingDouble((SyncXPlatNotification n) -> -n.getDateToRender()));
    return list;
  }

  /**
   * One notification. It is about the given cloud object, or (objectId null) about its photos;
   * it is read or seen once all of them are.
   */
  private SyncXPlatNotification notification(SyncXPlatNotificationType type, String id,
      String objectId, String sender, CloudData.Folder folder, double date,
      List<CloudData.Photo> photos, String message, Set<String> read, Set<String> seen) {
    List<String> objects = new ArrayList<>();
    if (objectId != null) {
      objects.add(objectId);
    } else {
      for (CloudData.Photo photo : photos) {
        objects.add(photo.uuid);
      }
    }
    List<String> recipients = new ArrayList<>();
    for (CloudData.Member member : folder.members) {
      if (!member.user.equals(sender)) {
        recipients.add(member.user);
      }
    }
    ArrayList<SyncXPlatPhoto> values = photos(photos);
    return SyncXPlatNotification.newBuilder()
        .setNotificationId(id)
        .setType(type)
        .setPhotos(values)
        .setThumbnailsToRender(values.subList(0, Math.min(THUMBNAILS, values.size())))
        .setSenders(List.of(user(sender)))
        .setRecipients(users(recipients))
        .setFolder(folder(folder))
        .setDateToRender(date)
        .setCloudObjectUUIDs(objects)
        .setUserMessage(message)
        .setHasEventReciprocity(store.suggestions.hasEventReciprocity(photos))
        .setHasPeopleReciprocity(store.suggestions.hasPeopleReciprocity(sender))
        .setIsRead(read.containsAll(objects))
        .setIsSeen(seen.containsAll(objects))
        .build();
  }
}
