/*
 * Holds an actor's type, id, name and a nested structured-name model. These are fed from JSON, a
 * Parcel or a four-slot flat buffer table. initFromBuffer decodes the type from slot 0 at once,
 * while id, name and the nested model come from slots 1 to 3 on first get and are cached.
 * writeToParcel and pack both read through the getters, so a buffer-backed model can be parceled
 * or packed again. accept hands the nested name to a visitor and copies this model only if the
 * visitor returns a different instance.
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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonType;

import javax.annotation.Nullable;

/**
 * A messaging actor: its type, id, name and structured name.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = UserInfoModels_UserInfoModelDeserializer.class)
@JsonSerialize(using = UserInfoModels_UserInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class UserInfoModels$UserInfoModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<UserInfoModels$UserInfoModel> CREATOR = new Parcelable.Creator<UserInfoModels$UserInfoModel>() {
    @Override
    public UserInfoModels$UserInfoModel createFromParcel(Parcel parcel) {
      return new UserInfoModels$UserInfoModel(parcel);
    }

    @Override
    public UserInfoModels$UserInfoModel[] newArray(int size) {
      return new UserInfoModels$UserInfoModel[size];
    }
  };

  /**
   * Filled only by initFromBuffer. The getters consult it only while their field is still null.
   */
  private MutableFlatBuffer buffer;
  private int position;
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphQLObjectType;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("structured_name")
  @Nullable
  UserInfoModels$NameFieldsModel structuredName;

  public UserInfoModels$UserInfoModel() {
  }

  /**
   * The order must match writeToParcel: type, id, name, structured name.
   */
  private UserInfoModels$UserInfoModel(Parcel parcel) {
    this.graphQLObjectType = parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
    this.name = parcel.readString();
    this.structuredName = parcel.readParcelable(UserInfoModels$NameFieldsModel.class.getClassLoader());
  }

  @Nullable
  public final GraphQLObjectType getGraphQLObjectType() {
    return graphQLObjectType;
  }

  @Nullable
  public final String getId() {
    // Lazy read from slot 1. A null result isn't cached, so the slot is read again next time.
    if (buffer != null && id == null) {
      id = buffer.getString(position, 1);
    }
    return id;
  }

  @Nullable
  public final String getName() {
    // Same lazy read, from slot 2.
    if (buffer != null && name == null) {
      name = buffer.getString(position, 2);
    }
    return name;
  }

  @Nullable
  public final UserInfoModels$NameFieldsModel getStructuredName() {
    if (buffer != null && structuredName == null) {
      // Builds the nested name model from slot 3 once and caches it, which gives accept a stable
      // instance to compare against.
      structuredName = buffer.getModel(position, 3, UserInfoModels$NameFieldsModel.class);
    }
    return structuredName;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(getGraphQLObjectType(), flags);
    parcel.writeString(getId());
    parcel.writeString(getName());
    // The getters load any buffer-backed values, so the object read back by the Parcel constructor
    // needs no buffer.
    parcel.writeParcelable(getStructuredName(), flags);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // The copy is shallow: the clone shares the buffer, the position and the nested name model.
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 5;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    UserInfoModels$UserInfoModel copy = null;
    if (getStructuredName() != null) {
      UserInfoModels$NameFieldsModel visited = (UserInfoModels$NameFieldsModel) visitor.visit(getStructuredName());
      // A copy is made only on a change. If the same instance comes back, this model is returned
      // as is. If a new one comes back, the copy gets it and every other field stays shared.
      if (visited != getStructuredName()) {
        copy = ModelHelper.ensureCopy(copy, this);
        copy.structuredName = visited;
      }
    }
    return copy != null ? copy : this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // Strings and the child table are all created before startObject, as FlatBuffers requires. The
    // type is stored only as its name string.
    int graphQLObjectTypeOffset = builder.createString(graphQLObjectType == null ? null : graphQLObjectType.getName());
    int idOffset = builder.createString(getId());
    int nameOffset = builder.createString(getName());
    int structuredNameOffset = builder.createModel(getStructuredName());
    // Slots 0 to 3 hold type name, id, name and structured name, matching the indices used by
    // initFromBuffer and the getters.
    builder.startObject(4);
    builder.addReference(0, graphQLObjectTypeOffset);
    builder.addReference(1, idOffset);
    builder.addReference(2, nameOffset);
    builder.addReference(3, structuredNameOffset);
    return builder.endObject();
  }

  /** Numbers and the type are read now; the other fields when first asked for. */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    this.buffer = buffer;
    this.position = position;
    // Rebuilds the type object from the name pack stored in slot 0. With no name, the type stays
    // null.
    String typeName = buffer.getString(position, 0);
    this.graphQLObjectType = typeName == null ? null : new GraphQLObjectType(typeName);
  }
}
