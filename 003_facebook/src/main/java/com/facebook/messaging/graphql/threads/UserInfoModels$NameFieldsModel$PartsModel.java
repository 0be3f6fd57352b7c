/*
 * Holds one structured name part as an enum plus two ints, offset and length, and converts it
 * among JSON, a Parcel and a three-slot flat buffer table. Binding to a buffer copies the two ints
 * at once from slots 1 and 2. The enum is decoded from slot 0 only when getPart first runs.
 * getPart never returns null, so parceling and packing always store some enum value.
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
import com.facebook.graphql.enums.GraphQLStructuredNamePart;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonType;

import javax.annotation.Nullable;

/**
 * One part of a name: which part, and where it stands in the text.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = UserInfoModels_NameFieldsModel_PartsModelDeserializer.class)
@JsonSerialize(using = UserInfoModels_NameFieldsModel_PartsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class UserInfoModels$NameFieldsModel$PartsModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<UserInfoModels$NameFieldsModel$PartsModel> CREATOR = new Parcelable.Creator<UserInfoModels$NameFieldsModel$PartsModel>() {
    @Override
    public UserInfoModels$NameFieldsModel$PartsModel createFromParcel(Parcel parcel) {
      return new UserInfoModels$NameFieldsModel$PartsModel(parcel);
    }

    @Override
    public UserInfoModels$NameFieldsModel$PartsModel[] newArray(int size) {
      return new UserInfoModels$NameFieldsModel$PartsModel[size];
    }
  };

  private MutableFlatBuffer buffer;
  private int position;
  @JsonProperty("part")
  @Nullable
  GraphQLStructuredNamePart part;
  @JsonProperty("offset")
  int offset;
  @JsonProperty("length")
  int length;

  public UserInfoModels$NameFieldsModel$PartsModel() {
  }

  private UserInfoModels$NameFieldsModel$PartsModel(Parcel parcel) {
    // The enum travels as a Serializable, followed by offset and then length, matching the order
    // writeToParcel uses.
    this.part = (GraphQLStructuredNamePart) parcel.readSerializable();
    this.offset = parcel.readInt();
    this.length = parcel.readInt();
  }

  @Nullable
  public final GraphQLStructuredNamePart getPart() {
    if (buffer != null && part == null) {
      part = GraphQLStructuredNamePart.fromString(buffer.getEnumString(position, 0));
    }
    if (part == null) {
      // This fallback applies when no value was loaded, so getPart never returns null. A model
      // with no part is therefore packed and parceled as the unset value.
      part = GraphQLStructuredNamePart.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return part;
  }

  public final int getOffset() {
    // A plain field read. For a buffer-backed model, it was copied from slot 1 at bind time.
    return offset;
  }

  public final int getLength() {
    return length;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeSerializable(getPart());
    parcel.writeInt(getOffset());
    parcel.writeInt(getLength());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Shallow copy: the ints are copied, while the enum and the buffer reference are shared.
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 862;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // There are only scalar fields and an enum, so there is nothing for the visitor to walk.
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    int partOffset = builder.createEnum(getPart());
    builder.startObject(3);
    builder.addReference(0, partOffset);
    // The ints are written from the fields directly. For example, offset 4 and length 3 land in
    // slots 1 and 2, and initFromBuffer reads the same 4 and 3 back.
    builder.addInt(1, offset);
    builder.addInt(2, length);
    return builder.endObject();
  }

  /** Numbers and the type are read now; the other fields when first asked for. */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    this.buffer = buffer;
    this.position = position;
    this.offset = buffer.getInt(position, 1);
    this.length = buffer.getInt(position, 2);
  }
}
