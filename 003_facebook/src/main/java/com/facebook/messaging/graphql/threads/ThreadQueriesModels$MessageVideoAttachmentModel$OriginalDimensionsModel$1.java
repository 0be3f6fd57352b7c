/*
 * Restores video original-dimensions models from a Parcel through the model's parcel constructor,
 * and hands out typed arrays sized by the caller.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator of the model it is named after.
 */
final class ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel$1 implements Parcelable.Creator<ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel> {
  @Override
  public ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel createFromParcel(Parcel parcel) {
    return new ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel(parcel, (byte) 0);
  }

  @Override
  public ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel[] newArray(int size) {
    // The new array holds only nulls; a size of 0 gives an empty array and a negative size throws.
    return new ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel[size];
  }
}
