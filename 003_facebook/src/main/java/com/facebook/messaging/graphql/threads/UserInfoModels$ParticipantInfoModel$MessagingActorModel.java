/*
 * Holds a participant's actor as three nullable fields (type, name and id). They can be filled
 * from JSON, from a Parcel, or from a three-slot flat buffer table. Once initFromBuffer attaches a
 * buffer, the type is decoded at once from slot 0. Name and id are read from slots 1 and 2 on
 * first get and then cached. Both pack and writeToParcel go through the getters, so values still
 * sitting in the buffer are copied out.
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
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonType;

import javax.annotation.Nullable;

/**
 * The type, name and id of a participant's messaging actor.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = UserInfoModels_ParticipantInfoModel_MessagingActorModelDeserializer.class)
@JsonSerialize(using = UserInfoModels_ParticipantInfoModel_MessagingActorModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class UserInfoModels$ParticipantInfoModel$MessagingActorModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<UserInfoModels$ParticipantInfoModel$MessagingActorModel> CREATOR = new Parcelable.Creator<UserInfoModels$ParticipantInfoModel$MessagingActorModel>() {
    @Override
    public UserInfoModels$ParticipantInfoModel$MessagingActorModel createFromParcel(Parcel parcel) {
      return new UserInfoModels$ParticipantInfoModel$MessagingActorModel(parcel);
    }

    @Override
    public UserInfoModels$ParticipantInfoModel$MessagingActorModel[] newArray(int size) {
      return new UserInfoModels$ParticipantInfoModel$MessagingActorModel[size];
    }
  };

  /**
   * Set only by initFromBuffer. For models built from JSON or a Parcel it stays null, and the
   * getters just return the fields.
   */
  private MutableFlatBuffer buffer;
  private int position;
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphQLObjectType;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("id")
  @Nullable
  String id;

  public UserInfoModels$ParticipantInfoModel$MessagingActorModel() {
  }

  /**
   * Reads in the order writeToParcel writes: type, name, id. The result has no buffer, so its
   * getters never consult slots.
   */
  private UserInfoModels$ParticipantInfoModel$MessagingActorModel(Parcel parcel) {
    this.graphQLObjectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.name = parcel.readString();
    this.id = parcel.readString();
  }

  @Nullable
  public final GraphQLObjectType getGraphQLObjectType() {
    return graphQLObjectType;
  }

  @Nullable
  public final String getName() {
    // A cached non-null value wins over the buffer. If the slot read gives null, the field stays
    // null and the next call reads slot 1 again.
    if (buffer != null && name == null) {
      name = buffer.getString(position, 1);
    }
    return name;
  }

  @Nullable
  public final String getId() {
    // Same lazy read as getName, from slot 2.
    if (buffer != null && id == null) {
      id = buffer.getString(position, 2);
    }
    return id;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Uses the getters rather than the fields so buffer-backed values are loaded before writing.
    // The write order must stay in step with the Parcel constructor.
    parcel.writeParcelable(getGraphQLObjectType(), flags);
    parcel.writeString(getName());
    parcel.writeString(getId());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 5;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // This model has no child models to visit, so the visitor is never called and the model itself
    // is returned.
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // All strings are created before startObject, because a FlatBuffers table can't be open while
    // other data is added. The type is stored by its name only, and a null type passes null to
    // createString.
    int graphQLObjectTypeOffset = builder.createString(graphQLObjectType == null ? null : graphQLObjectType.getName());
    int nameOffset = builder.createString(getName());
    int idOffset = builder.createString(getId());
    // Three slots: 0 is the type name, 1 the name and 2 the id, the same indices initFromBuffer
    // and the getters read. Moving id to slot 1 here without changing getId would make getId
    // return the name.
    builder.startObject(3);
    builder.addReference(0, graphQLObjectTypeOffset);
    builder.addReference(1, nameOffset);
    builder.addReference(2, idOffset);
    return builder.endObject();
  }

  /** Numbers and the type are read now; the other fields when first asked for. */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    this.buffer = buffer;
    this.position = position;
    // Slot 0 holds the type name written by pack. When the name is missing, graphQLObjectType
    // stays null instead of wrapping a null name.
    String typeName = buffer.getString(position, 0);
    this.graphQLObjectType = typeName == null ? null : new GraphQLObjectType(typeName);
  }
}
