/*
 * Holds a messaging actor's GraphQL object type and id, and moves them between JSON, an Android
 * Parcel, a flat buffer table and the in-memory fields. JSON goes through the named deserializer
 * and serializer. When bound to a flat buffer, the type is decoded at once, while the id is read
 * on first access and then cached. pack writes the same two slots the readers use: the type name
 * in slot 0 and the id in slot 1.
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
 * The id and type of a messaging actor.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = UserInfoModels_MessagingActorIdModel_MessagingActorIdOnlyModelDeserializer.class)
@JsonSerialize(using = UserInfoModels_MessagingActorIdModel_MessagingActorIdOnlyModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds instances from a Parcel through this field, so it must stay public, static
   * and named CREATOR.
   */
  public static final Parcelable.Creator<UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel> CREATOR = new Parcelable.Creator<UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel>() {
    @Override
    public UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel createFromParcel(Parcel parcel) {
      return new UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel(parcel);
    }

    @Override
    public UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel[] newArray(int size) {
      return new UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel[size];
    }
  };

  private MutableFlatBuffer buffer;
  private int position;
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphQLObjectType;
  @JsonProperty("id")
  @Nullable
  String id;

  public UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel() {
  }

  private UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel(Parcel parcel) {
    // Reads in the same order writeToParcel writes: type first, then id. Changing one order
    // without the other mixes up the values.
    this.graphQLObjectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
  }

  @Nullable
  public final GraphQLObjectType getGraphQLObjectType() {
    return graphQLObjectType;
  }

  @Nullable
  public final String getId() {
    if (buffer != null && id == null) {
      // Cached after the first read. If the slot holds null, each call reads the buffer again.
      id = buffer.getString(position, 1);
    }
    return id;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(getGraphQLObjectType(), flags);
    // Goes through getId() so that a buffer-backed id not yet read is still written.
    parcel.writeString(getId());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the buffer and position with this object.
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 5;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // There are no nested models, so the visitor has nothing to descend into and this instance
    // comes back unchanged.
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // Both strings are created before startObject, because a flat buffer table cannot be open
    // while other data is built. The type is stored by name.
    int graphQLObjectTypeOffset = builder.createString(graphQLObjectType == null ? null : graphQLObjectType.getName());
    int idOffset = builder.createString(getId());
    builder.startObject(2);
    builder.addReference(0, graphQLObjectTypeOffset);
    builder.addReference(1, idOffset);
    return builder.endObject();
  }

  /** Numbers and the type are read now; the other fields when first asked for. */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    this.buffer = buffer;
    this.position = position;
    String typeName = buffer.getString(position, 0);
    // A null name leaves the type null rather than building a type object.
    this.graphQLObjectType = typeName == null ? null : new GraphQLObjectType(typeName);
  }
}
