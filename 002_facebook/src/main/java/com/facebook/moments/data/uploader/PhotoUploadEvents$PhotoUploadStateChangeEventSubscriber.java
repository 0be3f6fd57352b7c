/*
 * Declares an abstract subscriber whose fixed getEventClass result ties every subclass to
 * PhotoUploadStateChangeEvent, which PhotoUploadManager posts when its work queue reports a start.
 */
package com.facebook.moments.data.uploader;

import com.facebook.moments.ui.events.MomentsEventSubscriber;

/**
 * Subscriber for the PhotoUploadStateChangeEvents.
 */
public abstract class PhotoUploadEvents$PhotoUploadStateChangeEventSubscriber
    extends MomentsEventSubscriber<PhotoUploadEvents$PhotoUploadStateChangeEvent> {

  public final Class<PhotoUploadEvents$PhotoUploadStateChangeEvent> getEventClass() {
    return PhotoUploadEvents$PhotoUploadStateChangeEvent.class;
  }
}
