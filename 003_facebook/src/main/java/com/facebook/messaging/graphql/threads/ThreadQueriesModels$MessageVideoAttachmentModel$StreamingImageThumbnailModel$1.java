/*
 * Rebuilds the video thumbnail model from a Parcel by handing the whole parcel to its constructor,
 * and creates arrays of that model on demand.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel$1 implements Parcelable.Creator<ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel> {
  @Override
  public ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel createFromParcel(Parcel parcel) {
    // Each call yields a fresh instance, and nothing is cached between calls.
    return new ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel[] newArray(int size) {
    return new ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel[size];
  }
}
