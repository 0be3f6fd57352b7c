/*
 * Collects a session id, photos and users from sync update callbacks, then shows a NUX through
 * SyncNuxUtil with a callback that writes to the data manager. A users update that arrives when
 * photos are already present leads to creating a new folder. An ids update leads to adding the
 * photos to each listed folder. The callbacks read this listener's fields when they fire, which is
 * why those fields are package-private and set by the update methods.
 */
package com.facebook.moments.ui.sync;

import android.content.Context;

import com.facebook.common.util.CollectionUtil;
import com.facebook.moments.data.SyncDataManager;
import com.facebook.moments.logging.MomentsLoggingUtil;
import com.facebook.moments.logging.MomentsLoggingUtil$DidFinishCallback;
import com.facebook.moments.logging.SyncActionSource;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.allphotos.SyncEventListener;
import com.facebook.moments.ui.nux.SyncNuxUtil;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class SyncPhotosEventListener extends SyncEventListener {
   final SyncActionSource actionSource;
   final SyncDataManager dataManager;
   /**
    * Optional. When it is null, the success or cancel of folder creation is not reported.
    */
   MomentsLoggingUtil$DidFinishCallback didFinishCallback;
   final MomentsLoggingUtil loggingUtil;
   List<SyncXPlatPhoto> photos;
   String sessionId;
   final String userId;
   List<SyncXPlatUser> users;
   private final Context context;
   private final FbSharedPreferences sharedPreferences;

   public SyncPhotosEventListener(SyncDataManager dataManager, String userId, FbSharedPreferences sharedPreferences, Context context, SyncActionSource actionSource, MomentsLoggingUtil loggingUtil) {
      this.dataManager = dataManager;
      this.userId = userId;
      this.sharedPreferences = sharedPreferences;
      this.context = context;
      this.actionSource = actionSource;
      this.loggingUtil = loggingUtil;
   }

   public final void setDidFinishCallback(MomentsLoggingUtil$DidFinishCallback callback) {
      this.didFinishCallback = callback;
   }

   @Override
   public final void onStringUpdated(String id) {
      this.sessionId = id;
   }

   @Override
   public final void onPhotosUpdated(List<SyncXPlatPhoto> photos) {
      this.photos = photos;
   }

   /**
    * Photos must already be set, because only a users update starts folder creation. Photos that
    * arrive afterwards trigger nothing.
    */
   @Override
   public final void onUsersUpdated(List<SyncXPlatUser> users) {
      this.users = users;
      if (!CollectionUtil.isEmpty(this.users) && !CollectionUtil.isEmpty(this.photos)) {
         SyncPhotosEventListener$1 nuxCallback = new SyncPhotosEventListener$1(this);
         // A copy of the photos is passed, so later changes to the list do not reach the NUX.
         ImmutableList photoList = ImmutableList.copyOf(this.photos);
         SyncNuxUtil.showMessengerInviteNuxIfNeeded(this.context, this.sharedPreferences, nuxCallback, photoList);
      }

   }

   @Override
   public final void onIdsUpdated(List<String> ids) {
      // A null or empty id list does nothing.
      if (!CollectionUtil.isEmpty(ids)) {
         SyncPhotosEventListener$2 nuxCallback = new SyncPhotosEventListener$2(this, ids);
         // photos may still be null here if no photo update has come in yet; no photos skip the NUX.
         SyncNuxUtil.showMessengerInviteNuxIfNeeded(this.context, this.sharedPreferences, nuxCallback, this.photos == null ? ImmutableList.<SyncXPlatPhoto>of() : ImmutableList.copyOf(this.photos));
      }

   }
}
