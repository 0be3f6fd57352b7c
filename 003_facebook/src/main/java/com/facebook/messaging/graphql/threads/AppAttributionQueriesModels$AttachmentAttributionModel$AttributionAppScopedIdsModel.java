/*
 * An empty model for one app-scoped id of an attachment's attribution. Having no fields, it
 * round-trips through a Parcel and a flatbuffer with nothing of its own written or read. Visitors
 * leave it as it is, and cloning gives another empty instance.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.flatbuffers.MutableFlattenable;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An app-scoped id of an attachment's attribution.
 * Its fields are not part of what the app reads; JSON gives an empty model.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel> CREATOR = new Parcelable.Creator<AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel>() {
    @Override
    public AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel createFromParcel(Parcel parcel) {
      // The parcel goes to a constructor that reads nothing from it, so the parcel's position is
      // not advanced.
      return new AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel(parcel);
    }

    @Override
    public AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel[] newArray(int size) {
      // Sized for the Parcelable machinery; every slot starts null.
      return new AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel[size];
    }
  };

  public AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel() {
  }

  private AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel(Parcel parcel) {
  }

  @Override
  public final int describeContents() {
    // 0 means the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    // The type id is 0 here, as it is in the app-info model.
    return 0;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    builder.startObject(0);
    // The table is closed with no fields added.
    return builder.endObject();
  }

  /**
   * There is nothing to read from the buffer, so buffer and position are ignored.
   */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
  }
}
