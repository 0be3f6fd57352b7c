/*
 * Controller listener for SyncLoadingGifView that hands the loaded image's animatable back to the
 * view, so the view's start and stop calls have something to drive.
 */
package com.facebook.moments.ui.sync;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import javax.annotation.Nullable;

class SyncLoadingGifView$1 extends BaseControllerListener<ImageInfo> {
   final SyncLoadingGifView loadingGifView;

   SyncLoadingGifView$1(SyncLoadingGifView loadingGifView) {
      this.loadingGifView = loadingGifView;
   }

   public final void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
      this.setAnimatable(animatable);
   }

   private void setAnimatable(@Nullable Animatable animatable) {
      // A null animatable leaves the view's previous value in place.
      if (animatable != null) {
         this.loadingGifView.animatable = animatable;
      }

   }

   /**
    * Failures are ignored, so the view gets no animatable, and its start and stop calls do
    * nothing.
    */
   public final void onFailure(String id, Throwable throwable) {
   }
}
