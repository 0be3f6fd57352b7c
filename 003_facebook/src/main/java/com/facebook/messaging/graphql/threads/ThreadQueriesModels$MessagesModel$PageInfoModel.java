/*
 * Holds a single paging flag for a message list as a model that can be built from a builder,
 * restored from a Parcel, or read from a flat buffer. Unlike the lazily loaded models,
 * initFromBuffer copies the flag at once, so the getter is a plain field read.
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
 @JsonDeserialize(using = ThreadQueriesModels_MessagesModel_PageInfoModelDeserializer.class)
 @JsonSerialize(using = ThreadQueriesModels_MessagesModel_PageInfoModelSerializer.class)
 @AutoGenJsonDeserializer
 @AutoGenJsonSerializer
 @JsonType
public final class ThreadQueriesModels$MessagesModel$PageInfoModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$Messages$PageInfo, Cloneable {
  public static final Parcelable.Creator<ThreadQueriesModels$MessagesModel$PageInfoModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$MessagesModel$PageInfoModel>() {
    @Override
    public final ThreadQueriesModels$MessagesModel$PageInfoModel createFromParcel(Parcel parcel) {
      return new ThreadQueriesModels$MessagesModel$PageInfoModel(parcel);
    }

    @Override
    public final ThreadQueriesModels$MessagesModel$PageInfoModel[] newArray(int size) {
      return new ThreadQueriesModels$MessagesModel$PageInfoModel[size];
    }
  };
  /**
   * Kept once initFromBuffer runs; nothing here reads them again, since the only field is copied
   * immediately.
   */
  private MutableFlatBuffer flatBuffer;
  private int offset;
  /**
   * A JSON null becomes false, so a null flag and an explicit false look the same.
   */
  @JsonProperty("has_previous_page")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "has_previous_page")
  boolean hasPreviousPage;

  /**
   * Ignores its byte argument and forwards to the private Parcel constructor.
   */
  ThreadQueriesModels$MessagesModel$PageInfoModel(Parcel parcel, byte b) {
    this(parcel);
  }

  public ThreadQueriesModels$MessagesModel$PageInfoModel() {
    this(new ThreadQueriesModels$MessagesModel$PageInfoModel$Builder());
  }

  @JsonGetter("has_previous_page")
  public final boolean getHasPreviousPage() {
    return this.hasPreviousPage;
  }

  /**
   * Only byte 1 reads as true. writeToParcel writes 1 for true and 0 for false, so a false flag
   * written as 0 comes back false, and so does any other byte.
   */
  private ThreadQueriesModels$MessagesModel$PageInfoModel(Parcel parcel) {
    this.hasPreviousPage = parcel.readByte() == (byte) 1;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeByte((byte) (getHasPreviousPage() ? 1 : 0));
  }

  /**
   * Shallow copy via Object.clone; the flag is a primitive, so only the buffer reference is shared
   * with the original.
   */
  @Override
  public final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  private ThreadQueriesModels$MessagesModel$PageInfoModel(ThreadQueriesModels$MessagesModel$PageInfoModel$Builder builder) {
    this.hasPreviousPage = builder.hasPreviousPage;
  }

  @Override
  public final int getTypeId() {
    return 949;
  }

  /**
   * There are no child models, so the visitor has nothing to replace and this instance is always
   * returned.
   */
  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // A one-slot table; the flag sits in slot 0, the same slot initFromBuffer reads.
    builder.startObject(1);
    builder.addBoolean(0, this.hasPreviousPage);
    return builder.endObject();
  }

  @Override
  public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
    this.flatBuffer = mutableFlatBuffer;
    this.offset = offset;
    this.hasPreviousPage = mutableFlatBuffer.getBoolean(offset, 0);
  }
}
