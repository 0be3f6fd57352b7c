/*
 * Holds the optional uri of a thumbnail image as a model that moves between a builder, an Android
 * Parcel, JSON and a flat buffer. initFromBuffer only stores the buffer and position. getUri reads
 * the string from slot 0 the first time it finds the uri field null, and caches it there.
 * writeToParcel and pack both go through getUri, so a model backed only by a buffer still writes
 * out its uri.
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
@JsonDeserialize(using = ThreadQueriesModels_MessageVideoAttachmentModel_StreamingImageThumbnailModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageVideoAttachmentModel_StreamingImageThumbnailModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel
  implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$MessageVideoAttachment$StreamingImageThumbnail, Cloneable
{
  public static final Parcelable.Creator<ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel> CREATOR = new ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel$1();
  private MutableFlatBuffer flatBuffer;
  private int position;
  /**
   * A JSON null token assigns null instead of extracting a string.
   */
  @JsonProperty("uri")
  @Nullable
  @JsonField(fieldAssignmentFormatter="${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName="uri")
  String uri;
  
  /**
   * The byte is ignored; reading is done by the private constructor, which takes exactly one
   * string to match writeToParcel.
   */
  ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel(Parcel parcel, byte marker) {
    this(parcel);
  }
  
  private ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel(Parcel parcel) {
    this.uri = parcel.readString();
  }
  
  public ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel() {
    // Starts from a fresh builder, so the uri is whatever that builder holds, and no buffer is
    // attached.
    this(new ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel$Builder());
  }
  
  @Override
  public final int describeContents() {
    return 0;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(getUri());
  }
  
  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so a clone made before the first getUri shares the buffer
    // and does its own lazy read.
    return super.clone();
  }
  
  private ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel(ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel$Builder builder) {
    this.uri = builder.uri;
  }
  
  @Nullable
  @JsonGetter("uri")
  public final String getUri() {
    // Read lazily from the attached flat buffer
    if (this.flatBuffer != null && this.uri == null) {
      // This only runs while uri is null, so a value set by the builder or Parcel takes precedence
      // over the buffer.
      this.uri = this.flatBuffer.getString(this.position, 0);
    }
    return this.uri;
  }
  
  @Override
  public final int getTypeId() {
    return 1450;
  }
  
  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
    // With only a string field there is nothing to visit, so the same instance comes back
    // unchanged.
    return this;
  }
  
  @Override
  public final int pack(FlatBufferBuilder flatBufferBuilder) {
    // Creates the string first, then opens a one-slot object whose slot 0 refers to it; getUri
    // reads that same slot back.
    int uriOffset = flatBufferBuilder.createString(getUri());
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReference(0, uriOffset);
    return flatBufferBuilder.endObject();
  }
  
  @Override
  public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
    this.flatBuffer = mutableFlatBuffer;
    this.position = position;
  }
}
