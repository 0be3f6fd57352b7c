/*
 * An empty model for an attachment's attributed app. It holds no state, so its Parcelable,
 * flatbuffer and visitor methods write, read or change nothing. A Parcel or flatbuffer round trip
 * therefore gives back an instance with the same, empty, content as any other.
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
 * The app an attachment is attributed to.
 * Its fields are not part of what the app reads; JSON gives an empty model.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class AppAttributionQueriesModels$AppAttributionInfoModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Recreates the model from a parcel through the private constructor, which reads nothing.
   */
  public static final Parcelable.Creator<AppAttributionQueriesModels$AppAttributionInfoModel> CREATOR = new Parcelable.Creator<AppAttributionQueriesModels$AppAttributionInfoModel>() {
    @Override
    public AppAttributionQueriesModels$AppAttributionInfoModel createFromParcel(Parcel parcel) {
      return new AppAttributionQueriesModels$AppAttributionInfoModel(parcel);
    }

    @Override
    public AppAttributionQueriesModels$AppAttributionInfoModel[] newArray(int size) {
      return new AppAttributionQueriesModels$AppAttributionInfoModel[size];
    }
  };

  public AppAttributionQueriesModels$AppAttributionInfoModel() {
  }

  private AppAttributionQueriesModels$AppAttributionInfoModel(Parcel parcel) {
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * Writes nothing, matching the constructor that reads nothing; adding a field means changing
   * both, in the same order.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone succeeds here because the class implements Cloneable.
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 0;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // There are no children to visit, so the model itself is returned unchanged.
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // Zero fields are reserved, so the packed table is empty; the value that endObject returns is
    // passed back.
    builder.startObject(0);
    return builder.endObject();
  }

  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
  }
}
