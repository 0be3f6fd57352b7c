/*
 * Holds the optional text of a message as a model that moves between a builder, an Android Parcel,
 * JSON and a flat buffer. initFromBuffer only records the buffer and position. getText reads slot
 * 0 on first use and caches it in the text field. writeToParcel and pack both read through
 * getText, so a model backed only by a buffer still writes out its text.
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

import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_MessageInfoModel_MessageModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageInfoModel_MessageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$MessageInfoModel$MessageModel
  implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$MessageInfo$Message, Cloneable
{
  public static final Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$MessageModel> CREATOR = new ThreadQueriesModels$MessageInfoModel$MessageModel$1();
  private MutableFlatBuffer flatBuffer;
  private int position;
  /**
   * A JSON null token assigns null here instead of extracting a string.
   */
  @JsonProperty("text")
  @Nullable
  @JsonField(fieldAssignmentFormatter="${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName="text")
  String text;
  
  /**
   * The byte argument is not read; the call forwards to the private Parcel constructor, which
   * reads one string to match the single writeString in writeToParcel.
   */
  ThreadQueriesModels$MessageInfoModel$MessageModel(Parcel parcel, byte marker) {
    this(parcel);
  }
  
  private ThreadQueriesModels$MessageInfoModel$MessageModel(Parcel parcel) {
    this.text = parcel.readString();
  }
  
  public ThreadQueriesModels$MessageInfoModel$MessageModel() {
    this(new ThreadQueriesModels$MessageInfoModel$MessageModel$Builder());
  }
  
  @Override
  public final int describeContents() {
    return 0;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(getText());
  }
  
  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the same flat buffer and position
    // with this instance.
    return super.clone();
  }
  
  private ThreadQueriesModels$MessageInfoModel$MessageModel(ThreadQueriesModels$MessageInfoModel$MessageModel$Builder builder) {
    this.text = builder.text;
  }
  
  @Nullable
  @JsonGetter("text")
  public final String getText() {
    // Read lazily from the attached flat buffer
    if (this.flatBuffer != null && this.text == null) {
      // This only runs while text is null, so a value set by the builder or Parcel wins over the
      // buffer, and initFromBuffer never overwrites a cached value.
      this.text = this.flatBuffer.getString(this.position, 0);
    }
    return this.text;
  }
  
  @Override
  public final int getTypeId() {
    return 1548;
  }
  
  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
    return this;
  }
  
  @Override
  public final int pack(FlatBufferBuilder flatBufferBuilder) {
    // The string goes into the builder before the object is opened, so the object stores only its
    // offset as a reference in slot 0, the slot getText reads.
    int textOffset = flatBufferBuilder.createString(getText());
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReference(0, textOffset);
    return flatBufferBuilder.endObject();
  }
  
  @Override
  public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
    this.flatBuffer = mutableFlatBuffer;
    this.position = position;
  }
}
