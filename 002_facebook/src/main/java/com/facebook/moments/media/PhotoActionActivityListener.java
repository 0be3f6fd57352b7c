/*
 * Activity listener that asks PhotoActionManager to start a share each time an observed activity
 * resumes. getInstance builds a new listener on every call, all backed by the PhotoActionManager
 * that the injector returns.
 */
package com.facebook.moments.media;

import android.app.Activity;

import com.facebook.common.activitylistener.AbstractFbActivityListener;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class PhotoActionActivityListener extends AbstractFbActivityListener {
  private final PhotoActionManager photoActionManager;


  public static PhotoActionActivityListener getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private static PhotoActionActivityListener createInstance(InjectorLike injector) {
    return new PhotoActionActivityListener(
        PhotoActionManager.getInstance(injector));
  }

  @Inject
  public PhotoActionActivityListener(PhotoActionManager photoActionManager) {
    this.photoActionManager = photoActionManager;
  }

  @Override
  public void onResume(Activity activity) {
    super.onResume(activity);
    // Runs after the base resume handling, on every resume, not only the first.
    photoActionManager.startShare();
  }

}
