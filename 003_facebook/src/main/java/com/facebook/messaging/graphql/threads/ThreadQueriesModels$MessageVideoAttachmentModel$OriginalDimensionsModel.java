/*
 * Holds a pair of doubles, x and y, that can come from a builder, an Android Parcel, JSON or a
 * flat buffer and be written back to a Parcel or flat buffer. initFromBuffer copies both values
 * out of the buffer at once, so the getters just return fields and never touch the buffer. Slot 0
 * carries x and slot 1 carries y in both pack and initFromBuffer. The Parcel side writes and reads
 * x before y, and these orders have to stay paired.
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
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonField;
import com.instagram.common.json.annotation.JsonType;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_MessageVideoAttachmentModel_OriginalDimensionsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageVideoAttachmentModel_OriginalDimensionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel
  implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$MessageVideoAttachment$OriginalDimensions, Cloneable
{
  public static final Parcelable.Creator<ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel> CREATOR = new ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel$1();
  private MutableFlatBuffer flatBuffer;
  private int position;
  /**
   * A JSON null token stores 0.0d, so once parsed, a null coordinate cannot be told apart from a
   * real 0.0.
   */
  @JsonProperty("x")
  @JsonField(fieldAssignmentFormatter="${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0.0d : ${extracted_value}", fieldName="x")
  double x;
  @JsonProperty("y")
  @JsonField(fieldAssignmentFormatter="${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0.0d : ${extracted_value}", fieldName="y")
  double y;
  
  ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel(Parcel parcel, byte marker) {
    this(parcel);
  }
  
  /**
   * Reads x and then y, the same order writeToParcel writes them; swapping either side would
   * exchange the two values.
   */
  private ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel(Parcel parcel) {
    this.x = parcel.readDouble();
    this.y = parcel.readDouble();
  }
  
  public ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel() {
    this(new ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel$Builder());
  }
  
  @Override
  public final int describeContents() {
    return 0;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // For x = 640.0 and y = 360.0, the Parcel gets 640.0 followed by 360.0, which the Parcel
    // constructor reads back into x and y.
    parcel.writeDouble(getX());
    parcel.writeDouble(getY());
  }
  
  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone copies the two doubles and shares the buffer reference with the original.
    return super.clone();
  }
  
  private ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel(ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel$Builder builder) {
    this.x = builder.x;
    this.y = builder.y;
  }
  
  @JsonGetter("x")
  public final double getX() {
    return this.x;
  }
  
  @JsonGetter("y")
  public final double getY() {
    return this.y;
  }
  
  @Override
  public final int getTypeId() {
    return 1642;
  }
  
  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
    return this;
  }
  
  @Override
  public final int pack(FlatBufferBuilder flatBufferBuilder) {
    // Doubles are stored inline, so nothing has to be created before the object is opened; the
    // object gets two slots.
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addDouble(0, this.x);
    flatBufferBuilder.addDouble(1, this.y);
    return flatBufferBuilder.endObject();
  }
  
  @Override
  public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
    this.flatBuffer = mutableFlatBuffer;
    this.position = position;
    // The values are copied eagerly here, replacing any x and y already set by the builder or
    // Parcel.
    this.x = mutableFlatBuffer.getDouble(position, 0);
    this.y = mutableFlatBuffer.getDouble(position, 1);
  }
}
