/*
 * Holds the optional id of a sticker as a model that moves between a builder, an Android Parcel,
 * JSON and a flat buffer. initFromBuffer only records the buffer and position, and getId reads
 * slot 0 on first use and keeps it in the id field. getModelId, writeToParcel and pack all go
 * through getId, so each sees the buffer value. An id already held when a buffer is attached is
 * kept, because the lazy read only runs while id is null.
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
@JsonDeserialize(using = ThreadQueriesModels_MessageInfoModel_StickerModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageInfoModel_StickerModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$MessageInfoModel$StickerModel
  implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$MessageInfo$Sticker, Cloneable
{
  /**
   * Android reads this static field to recreate instances written by writeToParcel.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$StickerModel> CREATOR = new ThreadQueriesModels$MessageInfoModel$StickerModel$1();
  private MutableFlatBuffer flatBuffer;
  private int position;
  /**
   * A JSON null token sets id to null instead of extracting a value.
   */
  @JsonProperty("id")
  @Nullable
  @JsonField(fieldAssignmentFormatter="${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName="id")
  String id;
  
  /**
   * The byte is not read; it forwards to the private constructor, which reads one string to match
   * the single writeString in writeToParcel.
   */
  ThreadQueriesModels$MessageInfoModel$StickerModel(Parcel parcel, byte marker) {
    this(parcel);
  }
  
  private ThreadQueriesModels$MessageInfoModel$StickerModel(Parcel parcel) {
    this.id = parcel.readString();
  }
  
  public ThreadQueriesModels$MessageInfoModel$StickerModel() {
    this(new ThreadQueriesModels$MessageInfoModel$StickerModel$Builder());
  }
  
  @Override
  public final int describeContents() {
    return 0;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(getId());
  }
  
  @Override
  public final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
  
  private ThreadQueriesModels$MessageInfoModel$StickerModel(ThreadQueriesModels$MessageInfoModel$StickerModel$Builder builder) {
    this.id = builder.id;
  }
  
  @Override
  @Nullable
  public final String getModelId() {
    // Delegates to getId, so the id used as the model key also comes from the flat buffer when one
    // is attached.
    return getId();
  }
  
  @Nullable
  @JsonGetter("id")
  public final String getId() {
    // Read lazily from the attached flat buffer
    if (this.flatBuffer != null && this.id == null) {
      this.id = this.flatBuffer.getString(this.position, 0);
    }
    return this.id;
  }
  
  @Override
  public final int getTypeId() {
    return 1425;
  }
  
  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
    // With only a string field there is nothing to visit, so the same instance is returned
    // unchanged.
    return this;
  }
  
  @Override
  public final int pack(FlatBufferBuilder flatBufferBuilder) {
    // The id string is written before startObject, and the object then holds just its offset in
    // slot 0, which getId reads back.
    int idOffset = flatBufferBuilder.createString(getId());
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReference(0, idOffset);
    return flatBufferBuilder.endObject();
  }
  
  @Override
  public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
    this.flatBuffer = mutableFlatBuffer;
    this.position = position;
  }
}
