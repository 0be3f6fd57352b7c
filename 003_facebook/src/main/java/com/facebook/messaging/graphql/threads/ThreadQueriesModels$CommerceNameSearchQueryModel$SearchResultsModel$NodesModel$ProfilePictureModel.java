/*
 * Holds one profile picture URI for a search result node and carries it between JSON, an Android
 * Parcel and a flatbuffer. The value comes from one of three places: it is set directly from a
 * builder, read from a parcel, or fetched lazily from slot 0 of a flatbuffer once initFromBuffer
 * has attached one. getUri is the only read path, and both pack and writeToParcel go through it,
 * so a value still sitting in the buffer is read out before it is written elsewhere.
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
@JsonDeserialize(using = ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModel_NodesModel_ProfilePictureModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModel_NodesModel_ProfilePictureModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$CommerceNameSearchQuery$SearchResults$Nodes$ProfilePicture, Cloneable {

  /**
   * Required by Parcelable so the model can be rebuilt from a Parcel. createFromParcel hands off
   * to the private Parcel constructor, which must read fields in the same order that writeToParcel
   * writes them.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel>() {
    @Override
    public ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel createFromParcel(Parcel parcel) {
      return new ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel(parcel);
    }

    @Override
    public ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel[] newArray(int size) {
      return new ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel[size];
    }
  };

  /**
   * Set only by initFromBuffer. While it is null, getUri returns the field as it is and never
   * reads a buffer.
   */
  private MutableFlatBuffer buffer;
  /**
   * Position of this object's table inside buffer, passed with every slot read.
   */
  private int offset;

  public ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel() {
      this(new ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel$Builder());
   }

   /**
    * Copies the builder's uri and leaves buffer null, so an object built this way is not backed by
    * a flatbuffer.
    */
   private ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel(ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel$Builder builder) {
       this.uri = builder.uri;
   }

  @JsonProperty("uri")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "uri")
  @Nullable
  String uri;


  @JsonGetter("uri")
  @Nullable
  public final String getUri() {
    // The buffer is read only while uri is still null, so a value set directly or from a parcel
    // takes precedence, and a string found in the buffer is cached. If slot 0 yields null, the
    // read happens again on every call.
    if (buffer != null && uri == null) {
      uri = buffer.getString(offset, 0);
    }
    return uri;
  }

  /**
   * Reads back the single string that writeToParcel wrote; no buffer is attached.
   */
  private ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel(Parcel parcel) {
    uri = parcel.readString();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Calls getUri rather than reading the field, so a buffer-backed value that was never read is
    // still written.
    dest.writeString(getUri());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the same buffer reference and offset.
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    // Fixed type id for this model class; each of the model classes here returns a different
    // constant.
    return 684;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor mutator) {
    // This model has no child models, so the visitor has nothing to replace and the same instance
    // is returned.
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // The string is created before startObject because a table can only refer to data that is
    // already written. Slot 0 here must match the slot that getUri reads.
    int uriFlatBufferIndex = builder.createString(getUri());
    builder.startObject(1);
    builder.addReference(0, uriFlatBufferIndex);
    return builder.endObject();
  }

  @Override
  public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
    // Only records where the table is; uri is read later, on the first call to getUri.
    this.buffer = flatBuffer;
    this.offset = offset;
  }
}
