/*
 * Callback run after the NUX for a list of folder ids. On completion it adds the listener's
 * current photos to every id. On cancel it only logs and reports to no finish callback.
 */
package com.facebook.moments.ui.sync;

import com.facebook.common.util.CollectionUtil;
import com.facebook.moments.ui.nux.SyncNuxUtil;

import java.util.Iterator;
import java.util.List;

class SyncPhotosEventListener$2 implements SyncNuxUtil.AfterNuxCallback {
   final List ids;
   final SyncPhotosEventListener listener;

   SyncPhotosEventListener$2(SyncPhotosEventListener listener, List ids) {
      this.listener = listener;
      this.ids = ids;
   }

   @Override
   public final void onNuxDone() {
      Iterator iterator = this.ids.iterator();

      while(true) {
         String id;
         List photoList;
         do {
            if (!iterator.hasNext()) {
               return;
            }

            id = (String)iterator.next();
            photoList = this.listener.photos;
         } while(!CollectionUtil.isNotEmpty(photoList));

         this.listener.dataManager.addPhotosToFolder(photoList, id, null, this.listener.actionSource);
      }
   }

   @Override
   public final void onNuxCancelled() {
      this.listener.loggingUtil.logCancelNux("syncing_photos");
   }
}
