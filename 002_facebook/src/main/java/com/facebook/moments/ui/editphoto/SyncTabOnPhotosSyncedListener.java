/*
 * Keeps the data of the latest sync in one shared singleton. setSyncData stores the photos, users,
 * folders, destination id and display unit together, and the getters return them to later readers.
 * clear resets photos and users to empty lists and drops the display unit, but leaves the folders
 * and owner id unchanged. Before the first setSyncData call, photos is an empty list while users,
 * folders, owner id and display unit are null.
 */
package com.facebook.moments.ui.editphoto;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SyncTabOnPhotosSyncedListener {
  /**
   * volatile so the unsynchronized first check in getInstance sees a fully built instance.
   */
  private static volatile SyncTabOnPhotosSyncedListener instance;

  private ImmutableList<SyncXPlatPhoto> photos = ImmutableList.of();
  public final ImmutableList<SyncXPlatPhoto> getPhotos() {
    return this.photos;
  }

  private ImmutableList<SyncXPlatUser> users;
  public final ImmutableList<SyncXPlatUser> getUsers() {
    return this.users;
  }

  private ImmutableList<SyncXPlatFolder> folders;
  public final ImmutableList<SyncXPlatFolder> getFolders() {
    return this.folders;
  }

  private String ownerId;
  public final String getOwnerId() {
    return this.ownerId;
  }

  private SyncXPlatSuggestionDisplayUnit displayUnit;
  public final SyncXPlatSuggestionDisplayUnit getDisplayUnit() {
    return this.displayUnit;
  }

  @Inject
  public SyncTabOnPhotosSyncedListener() {}

  public final void clear() {
    this.photos = ImmutableList.of();
    this.users = ImmutableList.of();
    this.displayUnit = null;
  }

  public final void setSyncData(ImmutableList<SyncXPlatPhoto> photos,
                                ImmutableList<SyncXPlatUser> users,
                                ImmutableList<SyncXPlatFolder> folders,
                                String selectedDestinationSyncId,
                                SyncXPlatSuggestionDisplayUnit selectedDisplayUnit) {
    this.photos = photos;
    this.users = users;
    this.folders = folders;
    this.ownerId = selectedDestinationSyncId;
    this.displayUnit = selectedDisplayUnit;
  }

  /**
   * Double-checked locking creates the instance at most once, under the class lock and inside the
   * injector's singleton scope. If the injector is null and no instance exists yet, nothing is
   * created and null is returned.
   */
  public static SyncTabOnPhotosSyncedListener getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (SyncTabOnPhotosSyncedListener.class) {
        if ((instance == null) && (injector != null)) {
          ScopeSet scopeSet = ScopeSet.get();
          // The nested finally blocks exit the singleton scope and restore the saved scope state
          // even if creation throws.
          byte savedState = scopeSet.save();
          try {
            SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack threadStack = singletonScope.enterScope();
            try {
              injector.getApplicationInjector();
              instance = createInstance();

            }
            finally
            {
              SingletonScope.exitScope(threadStack);
            }
          }
          finally
          {
            scopeSet.restoreState(savedState);
          }
        }
      }
    }
    return instance;
  }

  private static SyncTabOnPhotosSyncedListener createInstance()
  {
    return new SyncTabOnPhotosSyncedListener();

  }
}
