/*
 * Pairs a photo with the view that shows it, recording at construction the view's thumbnail
 * location and its window position, so both reflect where the view was when the wrapper was made
 * rather than where it is later.
 */
package com.facebook.moments.ui.gallery;

import android.view.View;

import com.facebook.moments.model.xplat.generated.SyncXPlatPhoto;

public class SyncGalleryPhotoWrapper {
  private ThumbnailLocationParcelable thumbnailLocation;
  /**
   * Filled once in the constructor by getLocationInWindow; no getter exposes it.
   */
  private int[] locationInWindow;
  private View view;

  private SyncXPlatPhoto photo;

  public SyncGalleryPhotoWrapper(View view, SyncXPlatPhoto photo) {
    this.thumbnailLocation = SyncGalleryFragment.thumbnailLocationOf(view);
    this.locationInWindow = new int[2];
    view.getLocationInWindow(this.locationInWindow);
    this.view = view;
    this.photo = photo;
  }

  public final SyncXPlatPhoto getPhoto() {
    return this.photo;
  }

  public final ThumbnailLocationParcelable getThumbnailLocation() {
    return this.thumbnailLocation;
  }

  public final View getView() {
    return this.view;
  }

}
