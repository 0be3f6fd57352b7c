package standin.cloud;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-ins for the app's servers and its native sync engine: the shared data as the
 * backend stand-in holds it (users, folders with their members, photos with favourites, comments
 * and tags) and as it sends each user the part that user may see. The JSON of this class is the
 * body of a sync response. What a client changes travels as {@link Mutation}s, which apply under
 * the same rules on the server and, until the server confirms them, in the native store's
 * stand-in. Times are seconds since the epoch.
 */
public final class CloudData {
  /** JSON mapping of the protocol: public fields, unknown fields ignored. */
  public static final ObjectMapper JSON =
      new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

  /** The user this data was cut for (empty on the server). */
  public String me;
  /** The friends of {@link #me}. */
  public List<String> friends = new ArrayList<>();
  public Map<String, User> users = new LinkedHashMap<>();
  public Map<String, Folder> folders = new LinkedHashMap<>();
  public Map<String, Photo> photos = new LinkedHashMap<>();

  /** A person; the picture is a URL of the server, or null. */
  public static final class User {
    public String uuid;
    public String firstName;
    public String lastName;
    /** "male", "female" or null. */
    public String gender;
    public String picture;
  }

  /** A shared folder; its members in the order they were added. */
  public static final class Folder {
    public String uuid;
    public String title;
    public String coverPhoto;
    public double createdTime;
    public double modifiedTime;
    public List<Member> members = new ArrayList<>();

    public Member member(String user) {
      for (Member m : members) {
        if (m.user.equals(user)) {
          return m;
        }
      }
      return null;
    }
  }

  /** A member of a folder; confirmedTime stays 0 until the member accepts the invite. */
  public static final class Member {
    public String user;
    public String addedBy;
    public double addedTime;
    public double confirmedTime;
  }

  /**
   * A photo in a folder. assetIdentifier names the photo on its owner's device; serverCreationTime
   * is 0 until the server holds the photo, url is null until its owner uploaded it.
   */
  public static final class Photo {
    public String uuid;
    public String folder;
    public String owner;
    public String assetIdentifier;
    public String editHash;
    public double date;
    public int width;
    public int height;
    public int orientation;
    public boolean hasLocation;
    public double latitude;
    public double longitude;
    public double serverCreationTime;
    public String url;
    /** Who marked the photo as favourite, and when. */
    public Map<String, Double> favorites = new LinkedHashMap<>();
    public List<Message> messages = new ArrayList<>();
    /** The users tagged in the photo. */
    public List<String> tags = new ArrayList<>();
  }

  /** A comment on a photo. */
  public static final class Message {
    public String uuid;
    public String sender;
    public String text;
    public double time;
  }

  /**
   * One change a client made. op names it: createFolder (folder, title, coverPhoto, users,
   * photos), addPhotos (folder, photos, users invited with them), addMembers / removeMembers
   * (folder, users), renameFolder (folder, title), acceptInvite (folder), removePhotos (photoIds),
   * favorite (photo, favorite), message (photo, messageId, text), tag / untag (photo, user).
   */
  public static final class Mutation {
    public String id;
    public String op;
    public String folder;
    public String title;
    public String coverPhoto;
    public List<String> users = new ArrayList<>();
    public List<Photo> photos = new ArrayList<>();
    public List<String> photoIds = new ArrayList<>();
    public String photo;
    public boolean favorite;
    public String messageId;
    public String text;
    public String user;
  }

  /** A deep copy, through the JSON of the protocol. */
  public CloudData copy() {
    try {
      return JSON.readValue(JSON.writeValueAsBytes(this), CloudData.class);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** Whether the user belongs to the folder (invited or confirmed). */
  public boolean isMember(String user, String folderUuid) {
    Folder folder = folders.get(folderUuid);
    return folder != null && folder.member(user) != null;
  }

  /**
   * Applies what actor changed at time now, if actor may make that change; returns whether
   * anything changed. On the server (onServer) photos get their server creation time.
   */
  public boolean apply(String actor, Mutation m, double now, boolean onServer) {
    Folder folder = m.folder == null ? null : folders.get(m.folder);
    Photo photo = m.photo == null ? null : photos.get(m.photo);
    if (photo != null && !isMember(actor, photo.folder)) {
      return false;
    }
    switch (m.op) {
      case "createFolder":
        if (folder != null || m.folder == null) {
          return false;
        }
        folder = new Folder();
        folder.uuid = m.folder;
        folder.title = m.title;
        folder.coverPhoto = m.coverPhoto;
        folder.createdTime = now;
        folders.put(folder.uuid, folder);
        addMember(folder, actor, actor, now).confirmedTime = now;
        addMembers(folder, m.users, actor, now);
        addPhotos(folder, m.photos, actor, now, onServer);
        break;
      case "addPhotos":
        if (folder == null || folder.member(actor) == null) {
          return false;
        }
        addMembers(folder, m.users, actor, now);
        addPhotos(folder, m.photos, actor, now, onServer);
        break;
      case "addMembers":
        if (folder == null || folder.member(actor) == null) {
          return false;
        }
        addMembers(folder, m.users, actor, now);
        break;
      case "removeMembers":
        if (folder == null || folder.member(actor) == null) {
          return false;
        }
        folder.members.removeIf(member -> m.users.contains(member.user));
        if (folder.members.isEmpty()) {
          folders.remove(folder.uuid);
          photos.values().removeIf(p -> p.folder.equals(m.folder));
        }
        break;
      case "renameFolder":
        if (folder == null || folder.member(actor) == null) {
          return false;
        }
        folder.title = m.title;
        break;
      case "acceptInvite":
        if (folder == null || folder.member(actor) == null) {
          return false;
        }
        folder.member(actor).confirmedTime = now;
        break;
      case "removePhotos":
        boolean removed = false;
        for (Iterator<Photo> i = photos.values().iterator(); i.hasNext(); ) {
          Photo p = i.next();
          if (m.photoIds.contains(p.uuid) && p.owner.equals(actor)) {
            i.remove();
            touch(p.folder, now);
            removed = true;
          }
        }
        return removed;
      case "favorite":
        if (photo == null) {
          return false;
        }
        if (m.favorite) {
          photo.favorites.put(actor, now);
        } else {
          photo.favorites.remove(actor);
        }
        break;
      case "message":
        if (photo == null) {
          return false;
        }
        Message message = new Message();
        message.uuid = m.messageId;
        message.sender = actor;
        message.text = m.text;
        message.time = now;
        photo.messages.add(message);
        break;
      case "tag":
      case "untag":
        if (photo == null) {
          return false;
        }
        photo.tags.remove(m.user);
        if (m.op.equals("tag")) {
          photo.tags.add(m.user);
        }
        break;
      default:
        return false;
    }
    touch(m.folder != null ? m.folder : photo.folder, now);
    return true;
  }

  private void touch(String folderUuid, double now) {
    Folder folder = folders.get(folderUuid);
    if (folder != null) {
      folder.modifiedTime = now;
    }
  }

  private static Member addMember(Folder folder, String user, String addedBy, double now) {
    Member member = folder.member(user);
    if (member == null) {
      member = new Member();
      member.user = user;
      member.addedBy = addedBy;
      member.addedTime = now;
      folder.members.add(member);
    }
    return member;
  }

  private static void addMembers(Folder folder, List<String> users, String actor, double now) {
    for (String user : users) {
      addMember(folder, user, actor, now);
    }
  }

  private void addPhotos(Folder folder, List<Photo> added, String actor, double now,
      boolean onServer) {
    for (Photo p : added) {
      if (p.uuid == null || photos.containsKey(p.uuid)) {
        continue;
      }
      Photo photo = new Photo();
      photo.uuid = p.uuid;
      photo.folder = folder.uuid;
      photo.owner = actor;
      photo.assetIdentifier = p.assetIdentifier;
      photo.editHash = p.editHash;
      photo.date = p.date;
      photo.width = p.width;
      photo.height = p.height;
      photo.orientation = p.orientation;
      photo.hasLocation = p.hasLocation;
      photo.latitude = p.latitude;
      photo.longitude = p.longitude;
      photo.url = p.url;
      photo.serverCreationTime = onServer ? now : 0;
      photos.put(photo.uuid, photo);
    }
  }

  /**
   * What user may see: the folders user belongs to, their photos, and the users these name, the
   * user and the friends. Other devices' asset identifiers are left out.
   */
  public CloudData viewFor(String user, List<String> friendsOfUser) {
    CloudData view = new CloudData();
    view.me = user;
    view.friends = new ArrayList<>(friendsOfUser);
    List<String> named = new ArrayList<>(friendsOfUser);
    named.add(user);
    for (Folder folder : folders.values()) {
      if (folder.member(user) != null) {
        view.folders.put(folder.uuid, folder);
        for (Member m : folder.members) {
          named.add(m.user);
        }
      }
    }
    for (Photo photo : photos.values()) {
      if (view.folders.containsKey(photo.folder)) {
        view.photos.put(photo.uuid, photo);
        named.add(photo.owner);
      }
    }
    for (String uuid : named) {
      if (users.containsKey(uuid)) {
        view.users.put(uuid, users.get(uuid));
      }
    }
    view = view.copy();
    for (Photo photo : view.photos.values()) {
      if (!photo.owner.equals(user)) {
        photo.assetIdentifier = null;
      }
    }
    return view;
  }
}
