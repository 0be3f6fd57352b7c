/*
 * Gathers the results of the sync creation flow one callback at a time and acts on them. Folder
 * title and photos are only stored. Users arriving after photos have been stored trigger the sync
 * NUX, and its done callback creates a new folder for the chosen users. Folder ids instead add the
 * stored photos to each of those existing folders.
 */
package com.facebook.moments.ui.sync;

import com.facebook.common.util.CollectionUtil;
import com.facebook.moments.common.SyncUtils;
import com.facebook.moments.logging.SyncActionSource;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.model.xplat.SyncXPlatSyncInterface;
import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.allphotos.SyncEventListener;
import com.facebook.moments.ui.nux.SyncNuxUtil;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class SyncTabFragment$SyncCreationFlowEventListener extends SyncEventListener {
   /**
    * These fields are filled by separate callbacks, so photos must arrive before users for
    * onUsersUpdated to create a folder.
    */
   List<SyncXPlatPhoto> photos;
   List<SyncXPlatUser> users;
   String folderTitle;
   final SyncTabFragment fragment;

   private SyncTabFragment$SyncCreationFlowEventListener(SyncTabFragment fragment) {
      this.fragment = fragment;
   }

   SyncTabFragment$SyncCreationFlowEventListener(SyncTabFragment fragment, byte ignored) {
      this(fragment);
   }

   @Override
   public final void onStringUpdated(String folderTitle) {
      this.folderTitle = folderTitle;
   }

   @Override
   public final void onPhotosUpdated(List<SyncXPlatPhoto> photos) {
      this.photos = photos;
   }

   @Override
   public final void onUsersUpdated(final List<SyncXPlatUser> users) {
      this.users = users;
      // If users or photos are null or empty, the call ends with the users stored and nothing else
      // done.
      if(!CollectionUtil.isEmpty(this.users) && !CollectionUtil.isEmpty(this.photos)) {
         final SyncActionSource source = new SyncActionSource((SyncXPlatSuggestionDisplayUnit)null, SyncXPlatSyncInterface.SEE_ALL_PICKER);
         // The NUX is given an immutable copy of the photos taken now, while the callbacks below
         // read the fields only when the NUX finishes.
         SyncNuxUtil.showSyncNuxIfNeeded(this.fragment.getContext(), this.fragment.prefs, new SyncNuxUtil.AfterNuxCallback() {
            @Override
            public final void onNuxDone() {
               // The new user uuids are computed from the fb-prefixed logged-in user id, an empty
               // list of existing users and the chosen users.
               fragment.syncDataManager.createFolder(folderTitle, SyncUtils.getNewUserUuids(SyncModelUtils.addFbPrefix(fragment.loggedInUserIdProvider.get()), Collections.emptyList(), SyncTabFragment$SyncCreationFlowEventListener.this.users), photos, null, source);
            }

            @Override
            public final void onNuxCancelled() {
               SyncTabFragment$SyncCreationFlowEventListener.this.fragment.loggingUtil.logCancelNux("syncing_photos");
            }
         }, ImmutableList.copyOf(this.photos));
      }

   }

   @Override
   public final void onIdsUpdated(List<String> ids) {
      SyncActionSource source = new SyncActionSource((SyncXPlatSuggestionDisplayUnit)null, SyncXPlatSyncInterface.SEE_ALL_PICKER);
      Iterator iterator = ids.iterator();

      while(iterator.hasNext()) {
         String id = (String)iterator.next();
         // Each id gets the same stored photos, or an empty list if none were stored; an empty id
         // list adds nothing.
         this.fragment.syncDataManager.addPhotosToFolder(this.photos == null?ImmutableList.of():this.photos, id, null, source);
      }

   }
}
