/*
 * Callback run after the NUX shown once users and photos are known. On completion it creates a
 * folder from the listener's session id, photos and users, then reports success. On cancel it
 * reports failure and logs the cancel.
 */
package com.facebook.moments.ui.sync;

import com.facebook.moments.common.SyncUtils;
import com.facebook.moments.model.SyncModelUtils;
import com.facebook.moments.ui.nux.SyncNuxUtil;

import java.util.Collections;

class SyncPhotosEventListener$1 implements SyncNuxUtil.AfterNuxCallback {
   final SyncPhotosEventListener listener;

   SyncPhotosEventListener$1(SyncPhotosEventListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onNuxDone() {
      // The listener's fields are read when the callback fires, so any updates made while the NUX
      // was showing are used.
      this.listener.dataManager.createFolder(this.listener.sessionId, SyncUtils.getNewUserUuids(SyncModelUtils.addFbPrefix(this.listener.userId), Collections.emptyList(), this.listener.users), this.listener.photos, null, this.listener.actionSource);
      if (this.listener.didFinishCallback != null) {
         this.listener.didFinishCallback.didFinish(true);
      }

   }

   @Override
   public final void onNuxCancelled() {
      if (this.listener.didFinishCallback != null) {
         this.listener.didFinishCallback.didFinish(false);
      }

      this.listener.loggingUtil.logCancelNux("syncing_photos");
   }
}
