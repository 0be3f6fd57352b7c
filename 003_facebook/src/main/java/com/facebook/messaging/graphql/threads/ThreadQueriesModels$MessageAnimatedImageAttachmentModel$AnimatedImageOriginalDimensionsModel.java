/*
 * Holds an animated image's original dimensions as two doubles, x and y, and copies them to and
 * from a Parcel, a flat buffer and the JSON fields named by the annotations. Both values are read
 * in initFromBuffer, so the getters just return fields. pack and initFromBuffer must agree on slot
 * 0 for x and slot 1 for y.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.flatbuffers.MutableFlattenable;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonType;

/**
 * The original width (x) and height (y) of an animated image.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_MessageAnimatedImageAttachmentModel_AnimatedImageOriginalDimensionsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageAnimatedImageAttachmentModel_AnimatedImageOriginalDimensionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel>() {
    @Override
    public ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel createFromParcel(Parcel parcel) {
      return new ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel(parcel);
    }

    @Override
    public ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel[] newArray(int size) {
      return new ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel[size];
    }
  };

  /**
   * Set together with position by initFromBuffer and null otherwise; the getters here never
   * consult it.
   */
  private MutableFlatBuffer buffer;
  private int position;
  @JsonProperty("x")
  double x;
  @JsonProperty("y")
  double y;

  public ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel() {
  }

  /**
   * Reads x and then y, the same order writeToParcel uses. A swap would silently exchange width
   * and height.
   */
  private ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel(Parcel parcel) {
    this.x = parcel.readDouble();
    this.y = parcel.readDouble();
  }

  public final double getX() {
    return x;
  }

  public final double getY() {
    return y;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeDouble(getX());
    parcel.writeDouble(getY());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone makes a field-by-field copy, so both doubles are copied and the buffer
    // reference is shared.
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    // A fixed number, the same for every instance and independent of the field values.
    return 1642;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // Never calls the visitor and returns this same instance, so a mutating visit cannot replace
    // this model.
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // Two slots are declared because exactly two doubles are added. For x = 320.0 and y = 240.0,
    // slot 0 holds 320.0 and slot 1 holds 240.0, which initFromBuffer later reads back into x and
    // y.
    builder.startObject(2);
    builder.addDouble(0, x);
    builder.addDouble(1, y);
    return builder.endObject();
  }

  /** Numbers and the type are read now; the other fields when first asked for. */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    this.buffer = buffer;
    this.position = position;
    this.x = buffer.getDouble(position, 0);
    this.y = buffer.getDouble(position, 1);
  }
}
