/*
 * Handles taps on recent-activity cards by marking the tapped notification read and opening a
 * folder permalink through the fragment's transition manager. The mode fixed at construction picks
 * the target. A normal folder is opened by its UUID, with the notification id and time-added sort
 * order. A people folder is opened by the person UUID of the collection's first photo and limited
 * to the notification's photo ids. Notifications with a null id, or with the "optimistic" id that
 * markOptimisticNotifications assigns, are ignored: nothing is marked read or opened.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.generated.SyncXPlatNotification;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhotoCollection;
import com.facebook.moments.ui.permalink.FolderPermalinkFragment;
import com.facebook.moments.ui.permalink.FolderPermalinkFragment$Builder;
import com.facebook.moments.ui.permalink.FolderPermalinkFragment$Mode;
import com.facebook.moments.ui.permalink.FolderPermalinkFragment$SortOrder;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Displays the permalink for a notification folder or person folder.
 */
class SyncRecentStoriesFragment$RecentCardOnTapListener implements SyncRecentUnitCardView$CardOnTapListener {
    final SyncRecentStoriesFragment fragment;
    private FolderPermalinkFragment$Mode mode;

    public SyncRecentStoriesFragment$RecentCardOnTapListener(SyncRecentStoriesFragment fragment, FolderPermalinkFragment$Mode mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onCardTap(SyncXPlatNotification notification, SyncXPlatPhotoCollection collection) {
        if (notification.getNotificationId() == null || "optimistic".equals(notification.getNotificationId())) {
            return;
        }
        // Marked read before navigation, so the notification is marked even if building the
        // permalink then fails.
        this.fragment.syncDataManager.markNotificationsRead(ImmutableList.of(notification));
        FolderPermalinkFragment$Builder builder = FolderPermalinkFragment.newBuilder();
        if (this.mode == FolderPermalinkFragment$Mode.NORMAL_FOLDER) {
            builder.forFolder(notification.getFolder().getObjectUUID()).setNotificationId(notification.getNotificationId()).setSortOrder(FolderPermalinkFragment$SortOrder.TIME_ADDED);
        } else if (this.mode == FolderPermalinkFragment$Mode.PEOPLE_FOLDER) {
            // Requires the collection to hold at least one photo; the person UUID is taken from
            // the first photo's folder.
            builder.forPeopleFolder(collection.getPhotos().get(0).getFolder().getPeopleSyncUserUUID()).setPhotoIds(SyncModelUtils.getPhotoUuids((List) notification.getPhotos()));
        } else {
            // Only the two folder modes are supported; any other mode fails loudly here.
            throw new IllegalStateException("Unexpected permalink mode.");
        }
        builder.show(this.fragment.transitionManager, "SyncTabFragment");
    }
}
