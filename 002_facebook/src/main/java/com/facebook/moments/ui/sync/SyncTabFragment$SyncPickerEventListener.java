/*
 * Rewrites the display unit given to setDisplayUnit with the picker's choice of audience and hands
 * the result to the fragment's synced-photos listener. A new-folder choice sets candidate users
 * and title and clears the candidate folders. Existing folder ids clear users and title and set
 * the folders found for those ids. Both callbacks do nothing until a display unit has been set.
 */
package com.facebook.moments.ui.sync;

import com.facebook.common.util.CollectionUtil;
import com.facebook.moments.model.xplat.generated.SyncXPlatFolder;
import com.facebook.moments.model.xplat.generated.SyncXPlatSuggestionDisplayUnit;
import com.facebook.moments.model.xplat.generated.SyncXPlatUser;
import com.facebook.moments.ui.allphotos.SyncEventListener;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.List;

class SyncTabFragment$SyncPickerEventListener extends SyncEventListener {
   private SyncXPlatSuggestionDisplayUnit displayUnit;
   final SyncTabFragment fragment;

   private SyncTabFragment$SyncPickerEventListener(SyncTabFragment fragment) {
      this.fragment = fragment;
   }

   SyncTabFragment$SyncPickerEventListener(SyncTabFragment fragment, byte ignored) {
      this(fragment);
   }

   public final void setDisplayUnit(SyncXPlatSuggestionDisplayUnit displayUnit) {
      this.displayUnit = displayUnit;
   }

   @Override
   public final void onStringUsersUpdated(String candidateFolderTitle, ImmutableList<SyncXPlatUser> candidateUsers) {
      // Null or empty candidate users are ignored, leaving the listener's data unchanged.
      if(!CollectionUtil.isEmpty(candidateUsers) && this.displayUnit != null) {
         SyncXPlatSuggestionDisplayUnit newDisplayUnit = SyncXPlatSuggestionDisplayUnit.newBuilder(this.displayUnit).setCandidateUsers(candidateUsers).setCandidateFolderTitle(candidateFolderTitle).setCandidateFolders(ImmutableList.of()).build();
         // The unit passed on is built from the stored unit with only its candidate fields
         // changed, and its photos are sent along with it.
         this.fragment.syncTabOnPhotosSyncedListener.setSyncData(newDisplayUnit.getPhotoCollection().getPhotos(), newDisplayUnit.getCandidateUsers(), newDisplayUnit.getCandidateFolders(), newDisplayUnit.getCandidateFolderTitle(), newDisplayUnit);
      }

   }

   @Override
   public final void onIdsUpdated(List<String> ids) {
      if(this.displayUnit != null) {
         SyncXPlatSuggestionDisplayUnit originalDisplayUnit = this.displayUnit;
         ImmutableList.Builder builder = ImmutableList.builder();
         Iterator iterator = ids.iterator();

         while(iterator.hasNext()) {
            String folderId = (String)iterator.next();
            SyncXPlatFolder folder = this.fragment.syncDataManager.folder(folderId);
            // Ids with no known folder are skipped: three ids with one unknown give two folders.
            // An empty id list still replaces the data with no folders.
            if(folder != null) {
               builder.add(folder);
            }
         }

         SyncXPlatSuggestionDisplayUnit newDisplayUnit = SyncXPlatSuggestionDisplayUnit.newBuilder(originalDisplayUnit).setCandidateUsers(ImmutableList.of()).setCandidateFolderTitle((String)null).setCandidateFolders(builder.build()).build();
         this.fragment.syncTabOnPhotosSyncedListener.setSyncData(newDisplayUnit.getPhotoCollection().getPhotos(), newDisplayUnit.getCandidateUsers(), newDisplayUnit.getCandidateFolders(), newDisplayUnit.getCandidateFolderTitle(), newDisplayUnit);
      }
   }
}
