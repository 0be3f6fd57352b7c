/*
 * Header line of a recent-unit card, showing a title that names who acted and where, a
 * relative-time subtitle and an unread dot. setNotification drives everything: it cancels an
 * unfinished suggestions future, builds the title with buildTitle, and puts sender names and a
 * triangle icon before it for every type except added-to-folder. It then fills the subtitle and
 * the unread indicator. Dependencies come from the FbInjector through injectMe, which initView
 * runs before inflating the layout.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.CollectionUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.FbInjector;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.data.suggestion.SyncSuggestionStore;
import com.facebook.moments.gating.StringChooser;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.SyncXPlatNotificationType;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.notification.NotificationUtil;
import com.facebook.moments.ui.notification.NotificationTextUtil;
import com.facebook.moments.ui.utils.TextUtil;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomViewGroup;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Provider;

public class SyncRecentUnitHeaderView extends CustomViewGroup {
  /**
   * These fields are filled explicitly by injectMe from initView, so every constructor path has
   * them before setNotification can use them.
   */
  @Inject
  Clock clock;

  @Inject
  SyncDataManager syncDataManager;

  @Inject
  NotificationTextUtil notificationTextUtil;

  @Inject
  SyncSuggestionStore suggestionStore;

  @LoggedInUserId
  @Inject
  Provider<String> loggedInUserIdProvider;

  @Inject
  StringChooser stringChooser;

  @ForUiThread
  @Inject
  ExecutorService uiExecutor;

  private FbTextView titleText;
  private FbTextView subtitleText;
  private View unreadIndicator;

  private SyncXPlatNotification notification;

  /**
   * Holds a future for suggestion units. When a different notification arrives and this future has
   * not finished, setNotification cancels it, interrupting it if it is running.
   */
  private ListenableFuture<ImmutableList<SyncXPlatSuggestionDisplayUnit>> pendingSuggestionsFuture;

  public SyncRecentUnitHeaderView(Context context) {
    super(context);
    initView();
  }

  public SyncRecentUnitHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public SyncRecentUnitHeaderView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView();
  }

  private void initView() {
    injectMe(this);
    setContentView(R.layout.recent_unit_header_view);
    titleText = (FbTextView) getView(R.id.title_text);
    subtitleText = (FbTextView) getView(R.id.subtitle_text);
    unreadIndicator = getView(R.id.unread_indicator);
  }

  public final void setNotification(SyncXPlatNotification newNotification) {
    // When the same object is passed again there is nothing to redraw, and a future still in
    // progress is left alone.
    if (this.notification == newNotification) {
      return;
    }

    this.notification = newNotification;

    if (pendingSuggestionsFuture != null && !pendingSuggestionsFuture.isDone()) {
      pendingSuggestionsFuture.cancel(true);
    }

    final String title = buildTitle(newNotification);

    // Added-to-folder notifications show the title on its own. Every other type puts the
    // capitalized sender names and a triangle icon before the title.
    if (newNotification.getType() == SyncXPlatNotificationType.UserAddedToFolderNotification) {
      this.titleText.setText(title);
    } else {
      String userText =
          TextUtil.capitalizeFirst(this.notificationTextUtil.getUsersText(notification.getSenders()));
      // Five spaces separate the names from the title, and the icon replaces the third of them.
      // For a userText of "Ann" (length 3), triangleStart is 5, so the span covers index 5 only
      // and leaves two plain spaces on each side.
      SpannableString text = new SpannableString(userText + "     " + title);
      int triangleStart = userText.length() + 2;
      ImageSpan triangle =
          new ImageSpan(getContext(), R.drawable.triangle,
          ImageSpan.ALIGN_BASELINE);

      text.setSpan(triangle, triangleStart, triangleStart + 1,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      this.titleText.setText(text);
    }
    // The subtitle and the unread dot are refreshed for every new notification, whatever its type.
    setSubtitle(newNotification.getHasEventReciprocity(), newNotification);
    this.unreadIndicator.setVisibility(isUnread(newNotification) ? VISIBLE : GONE);
  }

  private void setSubtitle(boolean hasEventReciprocity, SyncXPlatNotification newNotification) {
    // Without reciprocity, the subtitle is just the relative time of getDateToRender.
    if (!hasEventReciprocity) {
      subtitleText.setText(notificationTextUtil.getRelativeTimeTextFromSeconds(getResources(), newNotification.getDateToRender()));
    } else {
      String relativeTimeText = TextUtil.withBullet(notificationTextUtil.getRelativeTimeTextFromSeconds(getResources(), newNotification.getDateToRender()));
      String reciprocityText = getResources().getString(R.string.sync_tab_recent_unit_reciprocity_text);
      SpannableString text = new SpannableString(relativeTimeText + reciprocityText);
      // Only the reciprocity text is tinted, because the span starts where the bulleted time text
      // ends and runs to the end. With a 10-character time text and a 20-character message, it
      // covers indices 10 to 30.
      text.setSpan(
          new ForegroundColorSpan(getResources().getColor(R.color.sync_primary_color)),
          relativeTimeText.length(),
          text.length(),
          SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
      subtitleText.setText(text);
    }
  }

  /**
   * The dot shows only when neither the server flag nor the local read state for the logged-in
   * user marks the notification read. Either source marking it read hides the dot.
   */
  private boolean isUnread(SyncXPlatNotification notification) {
    boolean isReadByServer = notification.getIsRead();
    boolean isReadLocal = NotificationUtil.isReadLocally(notification, loggedInUserIdProvider.get());
    return !isReadByServer && !isReadLocal;
  }

  /**
   * Picks the title from the folder. No folder gives an empty string, a people-sync folder names
   * its owner, and an untitled folder lists people. Otherwise the folder's own title is used as it
   * is, without capitalizing.
   */
  private String buildTitle(SyncXPlatNotification newNotification) {
    String title;
    SyncXPlatFolder folder = newNotification.getFolder();
    if (folder == null) {
      title = "";
    } else if (!Strings.isNullOrEmpty(folder.getPeopleSyncUserUUID())) {
      final SyncXPlatUser folderOwner =
          syncDataManager.userByUuid(newNotification.getFolder().getPeopleSyncUserUUID());
      title = getResources().getString(R.string.sync_tab_people_folder_receiver_text,
          StringUtil.capitalize(notificationTextUtil.getUserDisplayName(folderOwner)));
    }
    else if (Strings.isNullOrEmpty(folder.getTitle())) {
      // For an untitled folder on an added-to-folder notification, the title lists the folder's
      // participants merged with the senders, passing the logged-in user id with the Fb prefix
      // added.
      if (newNotification.getType() == SyncXPlatNotificationType.UserAddedToFolderNotification) {
        ImmutableList<SyncXPlatUser> USRs = SyncModelUtils.mergeParticipants(
            newNotification.getFolder(), newNotification.getSenders(),
            SyncModelUtils.addFbPrefix(loggedInUserIdProvider.get()));
        title = notificationTextUtil.getUsersText(USRs);
        title = TextUtil.capitalizeFirst(title);
      } else {
        // Other types list the folder members minus the senders when the folder has an ordered
        // member list. When that list is empty, they fall back to the notification's recipients.
        title = CollectionUtil.isNotEmpty(newNotification.getFolder().getOrderedMemberUUIDs())
            ? notificationTextUtil.getUsersText(
            SyncModelUtils.getFolderUsersExcluding(newNotification.getFolder(),
                newNotification.getSenders()))
            : notificationTextUtil.getUsersText(newNotification.getRecipients());
        title = TextUtil.capitalizeFirst(title);
      }
    } else {
      title = newNotification.getFolder().getTitle();
    }
    return title;
  }

  private static <T extends View> void injectMe(T view) {
    Context context = view.getContext();
    injectMe(view, context);
  }

  /**
   * Resolves each dependency from the injector bound to the context. The cast means it accepts
   * only SyncRecentUnitHeaderView instances and throws ClassCastException for anything else.
   */
  private static void injectMe(Object object, Context context) {
    FbInjector fbInjector = FbInjector.get(context);

    SyncRecentUnitHeaderView target = (SyncRecentUnitHeaderView) object;

    target.clock = SystemClockMethodAutoProvider.getInstance(fbInjector);

    target.syncDataManager = SyncDataManager.getInstance(fbInjector);
    target.notificationTextUtil = NotificationTextUtil.getInstance(fbInjector);
    target.suggestionStore = SyncSuggestionStore.getInstance(fbInjector);
    target.uiExecutor = ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(fbInjector);
    target.loggedInUserIdProvider = String_LoggedInUserIdMethodAutoProvider.getProvider(fbInjector);
    target.stringChooser = StringChooser.getInstance(fbInjector);
  }
}
