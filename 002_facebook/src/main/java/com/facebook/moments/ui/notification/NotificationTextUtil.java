package com.facebook.moments.ui.notification;

import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.i18n.BasicDateTimeFormat;
import com.facebook.common.internal.Sets;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.CollectionUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.SyncPhotoGroup;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolderMembership;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Builds the display strings for notification rows, including sender lists, folder titles and
 * relative times. Most results are HTML fragments, so user-supplied text is passed through
 * TextUtils.htmlEncode before it reaches a format string.
 */
@Singleton
public class NotificationTextUtil {

  private static volatile NotificationTextUtil sInstance;

  private static final String TAG = NotificationTextUtil.class.getSimpleName();

  private final Clock clock;
  private final Resources resources;
  private final SyncDataManager syncDataManager;
  private final Provider<String> loggedInUserIdProvider;
  private final BasicDateTimeFormat basicDateTimeFormat;
  private final StringChooser stringChooser;

  private static NotificationTextUtil createInstance(InjectorLike injector) {
    return new NotificationTextUtil(SystemClockMethodAutoProvider.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector),
        SyncDataManager.getInstance(injector),
        String_LoggedInUserIdMethodAutoProvider.getProvider(injector),
        BasicDateTimeFormat.getInstance(injector),
        StringChooser.getInstance(injector));
  }

  /**
   * Returns the singleton, creating it inside the singleton scope on first use.
   */
  public static NotificationTextUtil getInstance(@Nullable InjectorLike injector) {
    // Double-checked locking on a volatile field. The second null check inside the lock stops two
    // threads that both saw null from each creating an instance.
    if (sInstance == null) {
      synchronized (NotificationTextUtil.class) {
        // A null injector never creates the instance. The call then returns whatever is already
        // stored, which may be null.
        if (sInstance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          // Saves the thread's current scope so it can be restored even if construction throws.
          // Otherwise a failed creation would leave the thread in the singleton scope.
          byte savedScope = scopeSet.save();
          try {
            InjectorThreadStack injectorThreadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Uses the application injector so the singleton's dependencies are not tied to a
              // shorter-lived caller scope.
              sInstance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.restoreState(savedScope);
          }
        }
      }
    }
    return sInstance;
  }

  @Inject
  public NotificationTextUtil(Clock clock, Resources resources, SyncDataManager syncDataManager,
      @LoggedInUserId Provider<String> loggedInUserIdProvider,
      BasicDateTimeFormat basicDateTimeFormat,
      StringChooser stringChooser) {
    this.clock = clock;
    this.resources = resources;
    this.syncDataManager = syncDataManager;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.basicDateTimeFormat = basicDateTimeFormat;
    this.stringChooser = stringChooser;
  }

  /**
   * Returns false for a null notification. Otherwise it is true when either reciprocity flag is
   * set.
   */
  public static boolean isReciprocal(SyncXPlatNotification notification) {
    return notification != null &&
        (notification.getHasEventReciprocity() || notification.getHasPeopleReciprocity());
  }

  private String getRelativeTimeText(Resources resources, long timestamp) {
    String timeString;
    long now = clock.now();
    // Anything within one minute of now shows as "just now". This includes timestamps in the
    // future, because the difference is then negative.
    if (now - timestamp <= DateUtils.MINUTE_IN_MILLIS) {
      timeString = resources.getString(R.string.time_just_now);
    } else {
      // Reads the current year before the timestamp is set on the same calendar. Swapping these
      // two steps would make the comparison always true.
      Calendar calendarRequested = Calendar.getInstance();
      int currentYear = calendarRequested.get(Calendar.YEAR);
      calendarRequested.setTimeInMillis(timestamp);
      int requestedYear = calendarRequested.get(Calendar.YEAR);

      // A date in the current year drops the year from the label. Dates in other years show it.
      if (requestedYear == currentYear) {
        timeString = DateUtils.getRelativeTimeSpanString(timestamp, now,
            DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_ABBREV_ALL)
            .toString();
      } else {
        timeString = DateUtils.getRelativeTimeSpanString(timestamp, now,
            DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL)
            .toString();
      }
    }
    return timeString;
  }

  /**
   *  @param seconds timestamp represents as seconds since epoch.
   */
  public final String getRelativeTimeTextFromSeconds(Resources resources, double seconds) {
    // The cast binds before the multiplication, so fractional seconds are dropped first. For
    // example, 1.9 becomes 1, then 1000 ms.
    long millis = (long) seconds * 1000;
    return getRelativeTimeText(resources, millis);

  }

  @Nullable
  public final String getNotificationText(SyncXPlatNotification notification) {
    // A null notification or one with no senders yields an empty string. An unknown type yields
    // null, so callers must handle both.
    if (notification != null && !CollectionUtil.isEmpty(notification.getSenders())) {
      switch (notification.getType()) {
        case PhotoAddedToFolderNotification:
          return buildPhotoAddedToFolderText(notification);
        case PhotoFavoriteNotification:
          return buildPhotoFavoriteText(notification);
        case PhotoMessageNotification:
          return buildPhotoMessageText(notification);
        case UserAddedToFolderNotification:
          return buildUserAddedToFolderText(notification);
        default:
          BLog.log(TAG, "Unknown Notification type found.");
          return null;
      }
    }
    return "";
  }

  private String buildPhotoAddedToFolderText(SyncXPlatNotification notification) {
    // A notification with no folder yields an empty string rather than a title-less text.
    if (notification.getFolder() == null) {
      return "";
    } else {
      String folderTitle = getFolderTitle(notification);

      ImmutableList<SyncXPlatPhoto> photos = notification.getPhotos();
      // Returns false for a null or empty photo list. The date-based text below is therefore only
      // reached when there is at least one photo, which makes get(0) safe.
      boolean allPhotosSameDay = allPhotosSameDay(photos);

      // Priority order: a titled folder wins, then a single shared date, then plain text with just
      // the photo count.
      if (!StringUtil.isEmpty(folderTitle)) {
        return resources.getString(
            stringChooser.getStringResourceId(resources,
                "notification_synced_to_folder_with_title"),
            getBoldUsersText(notification.getSenders()),
            resources.getQuantityString(R.plurals.photo_count_string,
                photos.size(), photos.size()),
            folderTitle
        );
      } else if (allPhotosSameDay) {
        String date = getPhotoDateText(photos.get(0));
        return resources.getString(
            stringChooser.getStringResourceId(resources,
                "notification_synced_to_folder_wo_title_with_date"),
            getBoldUsersText(notification.getSenders()),
            resources.getQuantityString(R.plurals.photo_count_string,
                photos.size(), photos.size()),
            date
        );
      } else {
        return resources.getString(
            stringChooser.getStringResourceId(resources,
                "notification_synced_to_folder_wo_title_wo_date"),
            getBoldUsersText(notification.getSenders()),
            resources.getQuantityString(R.plurals.photo_count_string,
                photos.size(), photos.size()));
      }
    }

  }

  private String buildPhotoFavoriteText(SyncXPlatNotification notification) {
    ImmutableList<SyncXPlatPhoto> renderedPhotos = notification.getThumbnailsToRender();
    // The first rendered thumbnail decides whose photo was liked. With none there is nothing to
    // name, so the result is empty.
    if (CollectionUtil.isEmpty(renderedPhotos)) {
      return "";
    }
    SyncXPlatPhoto photo = renderedPhotos.get(0);
    SyncXPlatUser photoOwner = photo.getOwner();
    String folderTitle = getFolderTitle(notification);
    if (!StringUtil.isEmpty(folderTitle)) {
      // Compares user ids, not UUIDs. The owner's UUID is converted before comparing with the
      // logged-in id.
      if (Objects.equal(
          loggedInUserIdProvider.get(),
          SyncModelUtils.stripFbPrefix(photoOwner.getUuid()))) {
        // The plural form is chosen by the number of senders, which is the likers.
        return resources.getQuantityString(R.plurals.notification_people_like_your_photo_in_a_folder,
            notification.getSenders().size(),
            getBoldUsersText(notification.getSenders()),
            folderTitle);
      } else {
        return resources.getQuantityString(R.plurals.notification_people_like_photo_your_are_in_a_folder,
            notification.getSenders().size(),
            getBoldUsersText(notification.getSenders()),
            getBoldUsersText(ImmutableList.of(photoOwner)),
            folderTitle);
      }
    } else {
      // In this branch folderTitle is null or empty. It is still passed as a format argument.
      if (Objects.equal(
          loggedInUserIdProvider.get(),
          SyncModelUtils.stripFbPrefix(photoOwner.getUuid()))) {
        return resources.getQuantityString(R.plurals.notification_people_like_your_photo_wo_folder,
            notification.getSenders().size(),
            getBoldUsersText(notification.getSenders()),
            folderTitle);
      } else {
        return resources.getQuantityString(R.plurals.notification_people_like_photo_your_are_in_wo_folder,
            notification.getSenders().size(),
            getBoldUsersText(notification.getSenders()),
            getBoldUsersText(ImmutableList.of(photoOwner)),
            folderTitle);
      }
    }
  }

  private String buildPhotoMessageText(SyncXPlatNotification notification) {
    if (CollectionUtil.isEmpty(notification.getThumbnailsToRender())) {
      return "";
    }

    // The owner of the first thumbnail is treated as the owner of the photo that was commented on.
    SyncXPlatUser photoOwner = notification.getThumbnailsToRender().get(0).getOwner();
    PhotoOwnershipType photoOwnershipType = getPhotoOwnershipType(photoOwner, notification.getSenders());
    // The four branches cover every combination of folder title present or absent and message
    // present or absent. Within each, the owner type picks the pronoun variant.
    boolean isFolderTitlePresent = !StringUtil.isEmpty(getFolderTitle(notification));
    boolean isUserMessageTextPresent = !StringUtil.isEmpty(notification.getUserMessage());
    if (isUserMessageTextPresent && isFolderTitlePresent) {
      switch (photoOwnershipType) {
        case YOUR:
          return resources.getString(R.string.notification_commented_on_your_photo_in_titled_folder_w_msg,
              getBoldUsersText(notification.getSenders()),
              getFolderTitle(notification),
              TextUtils.htmlEncode(notification.getUserMessage()));
        case HIS:
          return resources.getString(R.string.notification_commented_on_his_photo_in_titled_folder_w_msg,
              getBoldUsersText(notification.getSenders()),
              getFolderTitle(notification),
              TextUtils.htmlEncode(notification.getUserMessage()));
        case HER:
          return resources.getString(R.string.notification_commented_on_her_photo_in_titled_folder_w_msg,
              getBoldUsersText(notification.getSenders()),
              getFolderTitle(notification),
              TextUtils.htmlEncode(notification.getUserMessage()));
        // UNKNOWN is the only case that names the owner explicitly, so it takes one extra
        // argument.
        case UNKNOWN:
          return resources.getString(R.string.notification_commented_on_general_photo_in_titled_folder_w_msg,
              getBoldUsersText(notification.getSenders()),
              getBoldUsersText(ImmutableList.of(photoOwner)),
              getFolderTitle(notification),
              TextUtils.htmlEncode(notification.getUserMessage()));
        // THEIRS falls through to default.
        default:
          return resources.getString(R.string.notification_commented_on_their_photo_in_titled_folder_w_msg,
              getBoldUsersText(notification.getSenders()),
              getFolderTitle(notification),
              TextUtils.htmlEncode(notification.getUserMessage()));
      }
    } else if (isFolderTitlePresent) {
      switch (photoOwnershipType) {
        case YOUR:
          return resources.getString(R.string.notification_commented_on_your_photo_in_titled_folder_wo_msg,
              getBoldUsersText(notification.getSenders()),
              getFolderTitle(notification));
        case HIS:
          return resources.getString(R.string.notification_commented_on_his_photo_in_titled_folder_wo_msg,
              getBoldUsersText(notification.getSenders()),
              getFolderTitle(notification));
        case HER:
          return resources.getString(R.string.notification_commented_on_her_photo_in_titled_folder_wo_msg,
              getBoldUsersText(notification.getSenders()),
              getFolderTitle(notification));
        case UNKNOWN:
          return resources.getString(R.string.notification_commented_on_general_photo_in_titled_folder_wo_msg,
              getBoldUsersText(notification.getSenders()),
              getBoldUsersText(ImmutableList.of(photoOwner)),
              getFolderTitle(notification));
        default:
          return resources.getString(R.string.notification_commented_on_their_photo_in_titled_folder_wo_msg,
              getBoldUsersText(notification.getSenders()),
              getFolderTitle(notification));
      }
    } else if (isUserMessageTextPresent) {
      switch (photoOwnershipType) {
        case YOUR:
          return resources.getString(R.string.notification_commented_on_your_photo_in_untitled_folder_w_msg,
              getBoldUsersText(notification.getSenders()),
              TextUtils.htmlEncode(notification.getUserMessage()));
        case HIS:
          return resources.getString(R.string.notification_commented_on_his_photo_in_untitled_folder_w_msg,
              getBoldUsersText(notification.getSenders()),
              TextUtils.htmlEncode(notification.getUserMessage()));
        case HER:
          return resources.getString(R.string.notification_commented_on_her_photo_in_untitled_folder_w_msg,
              getBoldUsersText(notification.getSenders()),
              TextUtils.htmlEncode(notification.getUserMessage()));
        case UNKNOWN:
          return resources.getString(R.string.notification_commented_on_general_photo_in_untitled_folder_w_msg,
              getBoldUsersText(notification.getSenders()),
              getBoldUsersText(ImmutableList.of(photoOwner)),
              TextUtils.htmlEncode(notification.getUserMessage()));
        default:
          return resources.getString(R.string.notification_commented_on_their_photo_in_untitled_folder_w_msg,
              getBoldUsersText(notification.getSenders()),
              TextUtils.htmlEncode(notification.getUserMessage()));
      }
    } else {
      switch (photoOwnershipType) {
        case YOUR:
          return resources.getString(R.string.notification_commented_on_your_photo_in_untitled_folder_wo_msg,
              getBoldUsersText(notification.getSenders()));
        case HIS:
          return resources.getString(R.string.notification_commented_on_his_photo_in_untitled_folder_wo_msg,
              getBoldUsersText(notification.getSenders()));
        case HER:
          return resources.getString(R.string.notification_commented_on_her_photo_in_untitled_folder_wo_msg,
              getBoldUsersText(notification.getSenders()));
        case UNKNOWN:
          return resources.getString(R.string.notification_commented_on_general_photo_in_untitled_folder_wo_msg,
              getBoldUsersText(notification.getSenders()),
              getBoldUsersText(ImmutableList.of(photoOwner)));
        default:
          return resources.getString(R.string.notification_commented_on_their_photo_in_untitled_folder_wo_msg,
              getBoldUsersText(notification.getSenders()));
      }
    }
  }

  private String buildUserAddedToFolderText(SyncXPlatNotification notification) {

    // With no recipients the logged-in user is assumed to be the one added. Otherwise it counts
    // only if their id appears among the recipients.
    boolean isAdded = true;
    if (!CollectionUtil.isEmpty(notification.getRecipients())) {
      isAdded = false;
      for (SyncXPlatUser user : notification.getRecipients()) {
        if (SyncModelUtils.stripFbPrefix(user.getUuid()).equals(loggedInUserIdProvider.get())) {
          isAdded = true;
          break;
        }
      }
    }

    String folderTitle = getFolderTitle(notification);
    // Both conditions are resolved here: title absent or present, then you added or others added.
    // The "others" forms list the recipients.
    return StringUtil.isEmpty(folderTitle) ?
        isAdded ?
            resources.getString(R.string.notification_added_you_to_untitled_folder,
                getBoldUsersText(notification.getSenders())) :
            resources.getString(R.string.notification_added_to_untitled_folder,
                getBoldUsersText(notification.getSenders()),
                getBoldUsersText(notification.getRecipients())) :
        isAdded ?
            resources.getString(R.string.notification_added_you_to_titled_folder,
                getBoldUsersText(notification.getSenders()),
                folderTitle) :
            resources.getString(R.string.notification_added_to_titled_folder,
                getBoldUsersText(notification.getSenders()),
                getBoldUsersText(notification.getRecipients()),
                folderTitle);
  }

  /**
   * Get the user's display name. If the user is the logged-in user, the display name will be
   * "you". Otherwise, we use the user's first name.
   */
  public final String getUserDisplayName(SyncXPlatUser user) {
    // A user whose UUID maps to an empty id gets an empty name, not "you".
    if (user == null || Strings.isNullOrEmpty(SyncModelUtils.stripFbPrefix(user.getUuid()))) {
      return "";
    }
    if (Objects.equal(SyncModelUtils.stripFbPrefix(user.getUuid()), loggedInUserIdProvider.get())) {
      return resources.getString(R.string.notification_you);
    } else {
      // A missing first name becomes an empty string rather than null.
      return Strings.nullToEmpty(user.getFirstName());
    }
  }

  private String getHtmlEncodedUserName(SyncXPlatUser user) {
    return TextUtils.htmlEncode(getUserDisplayName(user));
  }

  /**
   * @param users a list of users.
   * @return a boldfaced string to show users in notification text, e.g. two boldfaced names
   * followed by "and 2 others".
   */
  public final String getBoldUsersText(ImmutableList<SyncXPlatUser> users) {
    if (CollectionUtil.isEmpty(users)) {
      return "";
    }

    // Splits the list into the logged-in user and everyone else. Duplicates of the logged-in user
    // collapse into a single "you".
    List<SyncXPlatUser> otherUsersWithoutLoggedInUser = new ArrayList<SyncXPlatUser>();
    boolean isLoggedInUserIncluded = false;
    for (SyncXPlatUser user : users) {
      if (Objects.equal(SyncModelUtils.addFbPrefix(loggedInUserIdProvider.get()), user.getUuid())) {
        isLoggedInUserIncluded = true;
      } else {
        otherUsersWithoutLoggedInUser.add(user);
      }
    }

    if (isLoggedInUserIncluded) {
      if (otherUsersWithoutLoggedInUser.size() == 0) {
        return resources.getString(R.string.notification_you);
      } else if (otherUsersWithoutLoggedInUser.size() == 1) {
        return resources.getString(R.string.notification_you_and_another_person_bold,
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(0)));
      } else if (otherUsersWithoutLoggedInUser.size() == 2) {
        return resources.getString(R.string.notification_you_and_another_two_persons_bold,
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(0)),
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(1)));
      } else {
        // With you plus three or more others, only the first other is named. The count excludes
        // that named person. For example, you plus 4 others shows one name and "3".
        return resources.getString(R.string.notification_you_and_another_more_than_two_persons_bold,
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(0)),
            otherUsersWithoutLoggedInUser.size() - 1);
      }
    } else {
      // Not reachable with zero people: an empty list returned earlier, and without "you" every
      // user lands in this list.
      if (otherUsersWithoutLoggedInUser.size() == 1) {
        return resources.getString(R.string.notification_someone_bold,
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(0)));
      } else if (otherUsersWithoutLoggedInUser.size() == 2) {
        return resources.getString(R.string.notification_someone_and_another_person_bold,
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(0)),
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(1)));
      } else if (otherUsersWithoutLoggedInUser.size() == 3) {
        return resources.getString(R.string.notification_someone_and_another_two_persons_bold,
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(0)),
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(1)),
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(2)));
      } else {
        // Four or more people: two are named and the rest are counted. For example, 5 users shows
        // two names and "3".
        return resources.getString(R.string.notification_someone_and_another_more_than_two_persons_bold,
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(0)),
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(1)),
            otherUsersWithoutLoggedInUser.size() - 2);
      }
    }
  }

  /**
   * @param users a list of users.
   * @return a string to show users in notification text, e.g. two names followed by
   * "and 2 others".
   */
  public final String getUsersText(ImmutableList<SyncXPlatUser> users) {
    // Same grouping and thresholds as getBoldUsersText, using the non-bold string resources.
    if (CollectionUtil.isEmpty(users)) {
      return "";
    }

    List<SyncXPlatUser> otherUsersWithoutLoggedInUser = new ArrayList<SyncXPlatUser>();
    boolean isLoggedInUserIncluded = false;
    for (SyncXPlatUser user : users) {
      if (Objects.equal(SyncModelUtils.addFbPrefix(loggedInUserIdProvider.get()), user.getUuid())) {
        isLoggedInUserIncluded = true;
      } else {
        otherUsersWithoutLoggedInUser.add(user);
      }
    }

    if (isLoggedInUserIncluded) {
      if (otherUsersWithoutLoggedInUser.size() == 0) {
        return resources.getString(R.string.notification_you);
      } else if (otherUsersWithoutLoggedInUser.size() == 1) {
        return resources.getString(R.string.notification_you_and_another_person,
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(0)));
      } else if (otherUsersWithoutLoggedInUser.size() == 2) {
        return resources.getString(R.string.notification_you_and_another_two_persons,
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(0)),
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(1)));
      } else {
        return resources.getString(R.string.notification_you_and_another_more_than_two_persons,
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(0)),
            otherUsersWithoutLoggedInUser.size() - 1);
      }
    } else {
      if (otherUsersWithoutLoggedInUser.size() == 1) {
        return resources.getString(R.string.notification_someone,
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(0)));
      } else if (otherUsersWithoutLoggedInUser.size() == 2) {
        return resources.getString(R.string.notification_someone_and_another_person,
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(0)),
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(1)));
      } else if (otherUsersWithoutLoggedInUser.size() == 3) {
        return resources.getString(R.string.notification_someone_and_another_two_persons,
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(0)),
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(1)),
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(2)));
      } else {
        return resources.getString(R.string.notification_someone_and_another_more_than_two_persons,
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(0)),
            getHtmlEncodedUserName(otherUsersWithoutLoggedInUser.get(1)),
            otherUsersWithoutLoggedInUser.size() - 2);
      }
    }
  }

  /**
   * @param folder a folder.
   * @return a string to show the folder's other members in notification text.
   */
  public final String getFolderMembersText(SyncXPlatFolder folder) {
    // Walks the ordered member UUIDs so the output keeps the folder's member order. UUIDs with no
    // membership entry are skipped.
    Map<String, SyncXPlatFolderMembership> memberships = folder.getMemberships();
    List<String> members = folder.getOrderedMemberUUIDs();
    // Filter "you" out of members.
    List<SyncXPlatUser> users = new ArrayList<SyncXPlatUser>();
    for (String user : members) {
      String currentUserID = SyncModelUtils.addFbPrefix(loggedInUserIdProvider.get());
      if (!Objects.equal(user, currentUserID) && memberships.containsKey(user)) {
        users.add(memberships.get(user).getParticipant());
      }
    }
    return getUsersText(ImmutableList.copyOf(users));
  }

  /**
   * @param folders a list of folders.
   * @return a string to show folders in notification text. eg. "Beach folder", "First dance folder"
   * and 2 others.
   */
  public final String getFoldersText(ImmutableList<SyncXPlatFolder> folders) {
    // Each folder is titled as seen by the current user. Untitled folders fall back to their
    // member names.
    List<String> foldersText = new ArrayList<String>();
    for (SyncXPlatFolder folder : folders) {
      foldersText
          .add(getFolderDisplayTitleHtml(folder, ImmutableList.of(syncDataManager.currentUser())));
    }

    // Reuses the people-list strings for folders, with the same thresholds: up to three named,
    // then two named plus a count. An empty list reaches the final branch and fails on get(0).
    if (foldersText.size() == 1) {
      return resources.getString(R.string.notification_someone_bold, foldersText.get(0));
    } else if (foldersText.size() == 2) {
      return resources.getString(R.string.notification_someone_and_another_person_bold,
          foldersText.get(0), foldersText.get(1));
    } else if (foldersText.size() == 3) {
      return resources.getString(R.string.notification_someone_and_another_two_persons_bold,
          foldersText.get(0), foldersText.get(1), foldersText.get(2));
    }
    return resources.getString(R.string.notification_someone_and_another_more_than_two_persons_bold,
        foldersText.get(0), foldersText.get(1), foldersText.size() - 2);

  }

  public final String getBoldText(String text) {
    return resources.getString(R.string.notification_bold_format, text);
  }

  private static String getFolderTitle(SyncXPlatNotification notification) {
    // An empty title is treated as absent, so callers can test for null or empty with a single
    // check.
    String unsafeTitle = (notification.getFolder() == null
        || Strings.isNullOrEmpty(notification.getFolder().getTitle())) ?
        null : notification.getFolder().getTitle();
    return unsafeTitle != null ? TextUtils.htmlEncode(unsafeTitle) : null;
  }

  /**
   * @return title of a given folder. We encode the title to protect from HTML/JavaScript injection.
   */
  public final String getFolderDisplayTitleHtml(SyncXPlatFolder folder,
      ImmutableList<SyncXPlatUser> syncGroupMembers) {
    if (folder == null) {
      return "";
    }
    if (syncGroupMembers == null) {
      syncGroupMembers = ImmutableList.of();
    }
    // The member-name fallback is already HTML-encoded name by name inside getUsersText and is
    // encoded again here.
    return StringUtil.isEmpty(folder.getTitle()) ?
        TextUtils.htmlEncode(getUsersText(SyncModelUtils.getFolderUsersExcluding(folder, syncGroupMembers))) :
        TextUtils.htmlEncode(folder.getTitle());
  }

  /**
   * @return title of a given folder, without HTML encoding.
   */
  public final String getFolderDisplayTitle(SyncXPlatFolder folder,
      ImmutableList<SyncXPlatUser> syncGroupMembers) {
    if (folder == null) {
      return "";
    }
    if (syncGroupMembers == null) {
      syncGroupMembers = ImmutableList.of();
    }
    // Same title fallback as getFolderDisplayTitleHtml, but with no HTML encoding.
    return StringUtil.isEmpty(folder.getTitle()) ?
        getUsersText(SyncModelUtils.getFolderUsersExcluding(folder, syncGroupMembers)) : folder.getTitle();
  }

  private String getPhotoDateText(SyncXPlatPhoto photo) {
    if (photo == null) {
      return "";
    }

    // The photo date is in seconds and is scaled to milliseconds to compare with the clock.
    double deltaMillis = (clock.now()) - (photo.getDate() * 1000.0);
    Date photoDate = SyncModelUtils.dateFromSeconds(photo.getDate());
    Date todayDate = new Date();
    // "Today" requires the same weekday and less than 24 hours elapsed. The weekday check alone
    // would also match a date a week ago.
    if (getDayOfWeek(todayDate) == getDayOfWeek(photoDate) && deltaMillis < DateUtils.DAY_IN_MILLIS) {
      return this.resources.getString(R.string.notification_today);

    } else if (getAdjustedDayOfWeek(todayDate) == getDayOfWeek(photoDate) &&
        deltaMillis < 2 * DateUtils.DAY_IN_MILLIS) {
      return this.resources.getString(R.string.notification_yesterday);
    } else {
      String dateString = basicDateTimeFormat.getMonthDayFormat().format(photoDate);
      return dateString;
    }
  }

  private static boolean allPhotosSameDay(ImmutableList<SyncXPlatPhoto> photos) {
    if (CollectionUtil.isEmpty(photos)) {
      return false;
    }
    List<Date> photoDates = new ArrayList<Date>();
    // Dates are compared as yyyyMMdd strings in the default time zone. Only the earliest and
    // latest need checking after the sort.
    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
    for (SyncXPlatPhoto photo : photos) {
      photoDates.add(SyncModelUtils.dateFromSeconds(photo.getDate()));
    }
    Collections.sort(photoDates);
    return formatter.format(photoDates.get(0)).equals(formatter.format(photoDates.get(
        photoDates.size() - 1)));
  }

  private PhotoOwnershipType getPhotoOwnershipType(SyncXPlatUser photoOwner,
      ImmutableList<SyncXPlatUser> senders) {

    // A set collapses repeated senders, so a single person listed twice still counts as one
    // sender.
    Set<SyncXPlatUser> setOfSenders = Sets.newHashSet();
    setOfSenders.addAll(senders);

    // The logged-in user's photo is always "your", whoever sent it.
    if (photoOwner.getUuid().equals(SyncModelUtils.addFbPrefix(loggedInUserIdProvider.get()))) {
      return PhotoOwnershipType.YOUR;
    }
    if (CollectionUtil.isEmpty(senders)) {
      return PhotoOwnershipType.UNKNOWN;
    }

    // A gendered pronoun is used only when the owner is the sole distinct sender, meaning they
    // commented on their own photo.
    if (setOfSenders.size() == 1 && setOfSenders.contains(photoOwner)) {
      switch (photoOwner.getUserGender()) {
        case UserGenderMale:
          return PhotoOwnershipType.HIS;
        case UserGenderFemale:
          return PhotoOwnershipType.HER;
        default:
          return PhotoOwnershipType.THEIRS;
      }
    }
    return PhotoOwnershipType.UNKNOWN;
  }

  /**
   * Formats a count for display: "0" to "99", or "99+"; empty for negative counts.
   */
  public static String formatCount(int count) {
    // For example, 5 gives "5", 99 gives "99", and 150 gives "99+".
    if (count < 0) {
      return "";
    } else if (count < 100) {
      return Integer.toString(count);
    } else {
      return "99+";
    }
  }

  public final String getGroupHeaderTitle(SyncPhotoGroup photoGroup) {
    SyncXPlatUser owner2 = photoGroup.getOwner();
    // With no second owner the header covers all photos. Otherwise it is credited to that owner.
    if (owner2 == null) {
      return resources.getString(R.string.folder_permalink_header_title_all_photos);
    } else {
      return resources.getString(R.string.folder_permalink_header_title_from,
          getHtmlEncodedUserName(owner2));
    }
  }

  /**
   * Returns the Calendar day of week of the day before the given date.
   */
  private static int getAdjustedDayOfWeek(Date date) {
    int dayOfWeek = getDayOfWeek(date) - 1;
    // Calendar numbers SUNDAY as 1 and SATURDAY as 7. For Sunday, 1 - 1 = 0 wraps to Saturday.
    return dayOfWeek == 0 ? Calendar.SATURDAY : dayOfWeek;
  }

  private static int getDayOfWeek(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return calendar.get(Calendar.DAY_OF_WEEK);
  }
}
