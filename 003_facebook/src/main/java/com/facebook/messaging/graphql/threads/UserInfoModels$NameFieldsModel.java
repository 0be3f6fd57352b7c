/*
 * Holds a name's text and its list of part models, and converts them among JSON, a Parcel and a
 * two-slot flat buffer table. A bound buffer is only remembered at first. The text comes from slot
 * 0 and the part list from slot 1, each the first time its getter runs. writeToParcel, accept and
 * pack all read through the getters, so lazy fields are loaded before use.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.instagram.common.json.annotation.JsonType;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A name as text with the parts it is made of.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = UserInfoModels_NameFieldsModelDeserializer.class)
@JsonSerialize(using = UserInfoModels_NameFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class UserInfoModels$NameFieldsModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<UserInfoModels$NameFieldsModel> CREATOR = new Parcelable.Creator<UserInfoModels$NameFieldsModel>() {
    @Override
    public UserInfoModels$NameFieldsModel createFromParcel(Parcel parcel) {
      return new UserInfoModels$NameFieldsModel(parcel);
    }

    @Override
    public UserInfoModels$NameFieldsModel[] newArray(int size) {
      return new UserInfoModels$NameFieldsModel[size];
    }
  };

  private MutableFlatBuffer buffer;
  private int position;
  @JsonProperty("text")
  @Nullable
  String text;
  @JsonProperty("parts")
  @Nullable
  List<UserInfoModels$NameFieldsModel$PartsModel> parts;

  public UserInfoModels$NameFieldsModel() {
  }

  private UserInfoModels$NameFieldsModel(Parcel parcel) {
    this.text = parcel.readString();
    // The parts class loader lets the Parcel rebuild each element, and the result is wrapped as an
    // immutable list.
    this.parts = ImmutableListHelper.toImmutableList(parcel.readArrayList(UserInfoModels$NameFieldsModel$PartsModel.class.getClassLoader()));
  }

  @Nullable
  public final String getText() {
    if (buffer != null && text == null) {
      // Read once from slot 0 and cached. A null slot is read again on the next call.
      text = buffer.getString(position, 0);
    }
    return text;
  }

  /** Never null: a missing list is empty. */
  @Nonnull
  public final ImmutableList<UserInfoModels$NameFieldsModel$PartsModel> getParts() {
    if (buffer != null && parts == null) {
      // Loads the whole list from slot 1 at once and wraps it, so later calls skip the buffer.
      parts = ImmutableListHelper.toImmutableList(buffer.getModelList(position, 1, UserInfoModels$NameFieldsModel$PartsModel.class));
    }
    if (parts == null) {
      parts = ImmutableList.of();
    }
    // Runs on every call, so a parts value that arrived as some other List type is converted
    // before the ImmutableList cast below.
    parts = ImmutableListHelper.toImmutableList(parts);
    return (ImmutableList<UserInfoModels$NameFieldsModel$PartsModel>) parts;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(getText());
    parcel.writeList(getParts());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 861;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    UserInfoModels$NameFieldsModel copy = null;
    // A non-null builder is treated as a change, and only then is a copy made with the rebuilt
    // list. Otherwise this instance is returned.
    ImmutableList.Builder visitedParts = ModelHelper.visitList(getParts(), visitor);
    if (visitedParts != null) {
      copy = ModelHelper.ensureCopy(copy, this);
      copy.parts = visitedParts.build();
    }
    return copy != null ? copy : this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    int textOffset = builder.createString(getText());
    // The text and list offsets are built before startObject(2), because nested data must exist
    // before the table that refers to it is opened. Slots 0 and 1 match the lazy getters.
    int partsOffset = builder.createModelList(getParts());
    builder.startObject(2);
    builder.addReference(0, textOffset);
    builder.addReference(1, partsOffset);
    return builder.endObject();
  }

  /** Numbers and the type are read now; the other fields when first asked for. */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    this.buffer = buffer;
    // Nothing is decoded here; both fields wait for their getters.
    this.position = position;
  }
}
