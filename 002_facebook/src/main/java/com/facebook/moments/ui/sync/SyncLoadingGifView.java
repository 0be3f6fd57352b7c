package com.facebook.moments.ui.sync;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawee.fbpipeline.FbDraweeControllerBuilder;
import com.facebook.drawee.fbpipeline.FbDraweeView;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.fetch.FetchImageParams;

import javax.inject.Inject;

public class SyncLoadingGifView extends FbDraweeView {
   static final String TAG = SyncLoadingGifView.class.getSimpleName();
   private static final CallerContext CALLER_CONTEXT = CallerContext.create(SyncLoadingGifView.class, AnalyticsTag.UNKNOWN);
   private static final Uri LOADING_URI = getResourceUri(R.raw.loading);
   @Inject
   FbDraweeControllerBuilder controllerBuilder;
   /**
    * Written by the controller listener once the final image is set, and null until then.
    */
   Animatable animatable;
   /**
    * Records whether start was the last call to take effect, so start and stop each act only once
    * in a row.
    */
   private boolean animating;

   public SyncLoadingGifView(Context context, GenericDraweeHierarchy hierarchy) {
      super(context, hierarchy);
      this.initController();
   }

   public SyncLoadingGifView(Context context) {
      super(context);
      this.initController();
   }

   public SyncLoadingGifView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initController();
   }

   public SyncLoadingGifView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.initController();
   }

   private void initController() {
      // Injection must come first, because controllerBuilder is null until injectController sets
      // it.
      injectDependencies(this);
      // The current controller is passed as the old one, so the builder can reuse it instead of
      // making a new one.
      this.setController(this.controllerBuilder.setCallerContext(CALLER_CONTEXT).setOldController(this.getController()).setImageRequest(FetchImageParams.fromUri(LOADING_URI)).setControllerListener(new SyncLoadingGifView$1(this)).build());
   }

   // Uses the height spec for both dimensions.
   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(heightMeasureSpec, heightMeasureSpec);
   }

   private static Uri getResourceUri(int resId) {
      return Uri.parse("res:///" + resId);
   }

   public final void startAnimation() {
      // A call made before the image has loaded is dropped, because the listener only stores the
      // animatable and does not start it.
      if (this.animatable != null && !this.animating) {
         this.animatable.start();
         this.animating = true;
      }

   }

   public final void stopAnimation() {
      if (this.animatable != null && this.animating) {
         this.animatable.stop();
         this.animating = false;
      }

   }

   private static <T extends View> void injectDependencies(T target) {
      injectController(target, target.getContext());
   }

   /**
    * The target must be a SyncLoadingGifView, because it is cast without a check.
    */
   private static void injectController(Object target, Context context) {
      FbInjector injector = FbInjector.get(context);
      ((SyncLoadingGifView)target).controllerBuilder = FbDraweeControllerBuilder.getInstance(injector);
   }
}
