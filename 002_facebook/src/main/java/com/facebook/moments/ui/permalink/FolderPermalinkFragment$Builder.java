/*
 * Fluent builder for the folder permalink screen. One of the for-methods picks the mode and its
 * id, optional setters add photo ids, a title, a notification id and a sort order, and show
 * records the caller tag, creates the fragment from this builder and pushes its transition.
 */
package com.facebook.moments.ui.permalink;

import com.facebook.moments.model.xplat.generated.SyncXPlatPeopleFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.ui.transition.TransitionManager;
import com.google.common.collect.ImmutableList;

public class FolderPermalinkFragment$Builder {
    String name;
    ImmutableList<SyncXPlatPhoto> photos;
    String folderId;
    String peopleFolderId;
    SyncXPlatPeopleFolder peopleFolder;
    FolderPermalinkFragment$Mode mode;
    ImmutableList<String> photoIds;
    String title;
    String callerTag;
    String notificationId;
    /**
     * Starts at the fragment's default order; forPeopleFolder replaces it.
     */
    FolderPermalinkFragment$SortOrder sortOrder = FolderPermalinkFragment.DEFAULT_SORT_ORDER;

    public final FolderPermalinkFragment$Builder forFolder(String folderId) {
        this.mode = FolderPermalinkFragment$Mode.NORMAL_FOLDER;
        this.folderId = folderId;
        return this;
    }

    /**
     * Forces time-taken sorting, so setSortOrder must come after this call to pick another order.
     */
    public final FolderPermalinkFragment$Builder forPeopleFolder(String peopleFolderId) {
        this.mode = FolderPermalinkFragment$Mode.PEOPLE_FOLDER;
        this.peopleFolderId = peopleFolderId;
        this.sortOrder = FolderPermalinkFragment$SortOrder.TIME_TAKEN;
        return this;
    }

    /**
     * Favorites need no folder id; only the mode is set.
     */
    public final FolderPermalinkFragment$Builder forFavorites() {
        this.mode = FolderPermalinkFragment$Mode.FAVORITES;
        return this;
    }

    public final FolderPermalinkFragment$Builder setPhotoIds(ImmutableList<String> photoIds) {
        this.photoIds = photoIds;
        return this;
    }

    public final FolderPermalinkFragment$Builder setTitle(String title) {
        this.title = title;
        return this;
    }

    public final FolderPermalinkFragment$Builder setNotificationId(String notificationId) {
        this.notificationId = notificationId;
        return this;
    }

    public final FolderPermalinkFragment$Builder setSortOrder(FolderPermalinkFragment$SortOrder sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    private FolderPermalinkFragment build() {
        // The fragment reads its settings from this builder, so every setter must run before this.
        return FolderPermalinkFragment.create(this);
    }

    public final void show(TransitionManager transitionManager, String callerTag) {
        // Stored before build, so the created fragment sees the caller tag.
        this.callerTag = callerTag;
        build().pushTransition(transitionManager, callerTag);
    }
}
