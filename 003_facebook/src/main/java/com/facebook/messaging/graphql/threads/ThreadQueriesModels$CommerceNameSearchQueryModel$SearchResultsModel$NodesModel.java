/*
 * Represents one node of the name search results: an object type, a name, an id and a nested
 * profile picture model. Once initFromBuffer attaches a buffer, name, id and picture are read
 * lazily from flatbuffer slots 0, 1 and 2. The type is read eagerly from slot 3 inside
 * initFromBuffer itself. pack must write exactly that slot layout. writeToParcel and the Parcel
 * constructor share one field order. accept passes the picture to a visitor and returns a changed
 * copy only when the picture is replaced.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ModelHelper;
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
@JsonDeserialize(using = ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModel_NodesModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$CommerceNameSearchQuery$SearchResults$Nodes, Cloneable {

  /**
   * Parcelable entry point; createFromParcel delegates to the private Parcel constructor.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel>() {
    @Override
    public ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel createFromParcel(Parcel parcel) {
      return new ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel(parcel);
    }

    @Override
    public ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel[] newArray(int size) {
      return new ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel[size];
    }
  };

  /**
   * Non-null only after initFromBuffer. The lazy getters below check it before reading any slot.
   */
  private MutableFlatBuffer buffer;
  private int offset;

  public ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel() {
      this(new ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$Builder());
   }

   /**
    * Takes all four values from the builder; buffer stays null, so none of the getters will read a
    * flatbuffer.
    */
   private ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel(ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$Builder builder) {
       this.graphQLObjectType = builder.__type__;
       this.name = builder.name;
       this.id = builder.id;
       this.profilePicture = builder.profilePicture;
   }

  @JsonProperty("__type__")
  @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
  @Nullable
  GraphQLObjectType graphQLObjectType;
  @JsonProperty("name")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "name")
  @Nullable
  String name;
  @JsonProperty("id")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
  @Nullable
  String id;
  @JsonProperty("profile_picture")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "profile_picture")
  @Nullable
  ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel profilePicture;


  @Nullable
  public final GraphQLObjectType getGraphQLObjectType() {
    // Unlike the other getters, this one never reads the buffer. For a buffer-backed node the type
    // is filled in by initFromBuffer instead.
    return graphQLObjectType;
  }

  @JsonGetter("name")
  @Nullable
  public final String getName4() {
    // Slot 0 holds the name. A found string is cached, while a null result means the slot is read
    // again on the next call.
    if (buffer != null && name == null) {
      name = buffer.getString(offset, 0);
    }
    return name;
  }

  @JsonGetter("id")
  @Nullable
  public final String getId() {
    // Slot 1 holds the id. pack writes the id to the same slot, so the two must stay in step.
    if (buffer != null && id == null) {
      id = buffer.getString(offset, 1);
    }
    return id;
  }

  @JsonGetter("profile_picture")
  @Nullable
  public final ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel getProfilePicture() {
    // Slot 2 holds the nested picture table. The buffer builds a ProfilePictureModel from it, and
    // the result is cached in the field.
    if (buffer != null && profilePicture == null) {
      profilePicture = buffer.getModel(offset, 2, ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel.class);
    }
    return profilePicture;
  }

  private ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel(Parcel parcel) {
    // Read order is type, name, id, picture. This has to match writeToParcel exactly, or the
    // fields would be read into the wrong places.
    graphQLObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    name = parcel.readString();
    id = parcel.readString();
    profilePicture = (ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel) parcel.readParcelable(ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The type field is written directly because its getter does not consult the buffer. The other
    // three go through getters, so buffer-backed values are read out first.
    dest.writeParcelable(graphQLObjectType, flags);
    dest.writeString(getName4());
    dest.writeString(getId());
    dest.writeParcelable(getProfilePicture(), flags);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 1388;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor mutator) {
    // Stays null unless the visitor returns a different picture instance, so an unchanged node is
    // returned as this.
    ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel model = null;

        // A copy is made only when the visitor replaced the profile picture.
        if (getProfilePicture() != null) {
            ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel immutableModel = (ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel) mutator.visit(getProfilePicture());
            if (getProfilePicture() != immutableModel) {
                model = ModelHelper.ensureCopy(null, this);
                // The new picture is set on the model returned by ModelHelper.ensureCopy rather
                // than assigned to this instance's field directly.
                model.profilePicture = immutableModel;
            }
        }
        return model != null ? model : this;
  }

  @Override
  @Nullable
    public final String getModelId() {
        // The node's id doubles as its model id, so it is null when no id was set and slot 1 is
        // empty.
        return getId();
    }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // All child data is written before startObject, because the table can only refer to strings
    // and models that already exist in the builder.
    int nameFlatBufferIndex = builder.createString(getName4());
    int idFlatBufferIndex = builder.createString(getId());
    int profilePictureFlatBufferIndex = builder.createModel(getProfilePicture());
    // The type is stored as its name string; a null type gives a null string for slot 3.
    int __typeFlatBufferIndex = builder.createString(graphQLObjectType != null ? graphQLObjectType.getName() : null);
    // Four slots: 0 name, 1 id, 2 picture, 3 type name. The getters and initFromBuffer read these
    // same indices.
    builder.startObject(4);
    builder.addReference(0, nameFlatBufferIndex);
    builder.addReference(1, idFlatBufferIndex);
    builder.addReference(2, profilePictureFlatBufferIndex);
    builder.addReference(3, __typeFlatBufferIndex);
    return builder.endObject();
  }

  @Override
  public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
    this.buffer = flatBuffer;
    this.offset = offset;
      // The type is read at once rather than lazily. When slot 3 holds no string,
      // graphQLObjectType keeps whatever value it already had.
      String __type__FlatBufferIndex = flatBuffer.getString(offset, 3);
      if (__type__FlatBufferIndex != null) {
        graphQLObjectType = new GraphQLObjectType(__type__FlatBufferIndex);
      }
  }
}
