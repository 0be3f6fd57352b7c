/*
 * Holds the ids of a thread's former participants as a list of messaging-actor id models. The list
 * may come from a Builder, JSON, a Parcel, or slot 0 of a flat buffer attached through
 * initFromBuffer. getNodes chooses the source on first call, turns null into an empty list, and
 * caches an ImmutableList. writeToParcel, pack and accept depend on that method, so they all see
 * the same list.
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
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.instagram.common.json.annotation.JsonField;
import com.instagram.common.json.annotation.JsonType;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_FormerParticipantIdsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_FormerParticipantIdsModelSerializer.class)
@AutoGenJsonDeserializer
@JsonType
@FragmentModelWithoutBridge
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel implements Flattenable, MutableFlattenable,
  ThreadQueriesInterfaces$ThreadInfo$FormerParticipantIds,
  Cloneable {
  public ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel() {
    this(new ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel$Builder());
  }
  /**
   * Left null until a source supplies it. JSON values are wrapped in an ImmutableList copy, and a
   * JSON null stays null.
   */
  @JsonProperty("nodes")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
  @Nullable
  List<UserInfoModels$MessagingActorIdModel> nodes;
  /**
   * Assigned only by initFromBuffer, together with dataOffset. With no buffer, getNodes relies on
   * the field alone.
   */
  private MutableFlatBuffer flatBuffer;
  private int dataOffset;
  @JsonGetter("nodes")
  @Nonnull
  public final ImmutableList<UserInfoModels$MessagingActorIdModel> getNodes() {
    // Reads the list lazily from the attached flat buffer, if any.
    if (flatBuffer != null && nodes == null) {
      // The buffer is read only while the field is empty, so an explicitly set list always wins.
      // Slot 0 is where pack stores the list.
      nodes = ImmutableListHelper.toImmutableList(flatBuffer.getModelList(dataOffset, 0, UserInfoModels$MessagingActorIdModel.class));
    }
    if (nodes == null) {
      // For example, a model built with no list and no buffer gets this empty list, and it is
      // cached so it is not rebuilt on later calls.
      nodes = ImmutableList.of();
    }
    // Any non-immutable List is converted and written back once. The unchecked cast that follows
    // relies on that.
    nodes = nodes instanceof ImmutableList ? nodes : ImmutableListHelper.toImmutableList(nodes);
    return (ImmutableList<UserInfoModels$MessagingActorIdModel>) nodes;
  }
  private ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel(ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel$Builder builder) {
    // Takes the builder's list reference directly. Immutability is enforced later by getNodes.
    nodes = builder.nodes;
  }
  private ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel(Parcel p) {
    // Reads back what writeToParcel wrote, with the id model's class loader so each element can be
    // restored.
    nodes = ImmutableListHelper.toImmutableList(
      p.readArrayList(UserInfoModels$MessagingActorIdModel.class.getClassLoader()));
  }
  @Override
  public final int describeContents() { return 0; }
  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // Writing the getNodes result means a buffer-backed model is unpacked first and an absent list
    // is sent as empty.
    parcel.writeList(getNodes());
  }
  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone copies fields by reference, so the clone and this model share the list and the
    // buffer.
    return super.clone();
  }
  @Override
  public final int getTypeId() {
    return 430;
  }
  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel model = this;
    if (this.getNodes() != null) {
      ImmutableList.Builder tempOutputBuilder = ModelHelper.visitList(this.getNodes(), visitor);
      if (tempOutputBuilder != null) {
        // Only a non-null builder from visitList leads to a copy, which then receives the rebuilt
        // list. Otherwise the model itself comes back.
        model = ModelHelper.ensureCopy(null, this);
        model.nodes = tempOutputBuilder.build();
      }
    }
    return model == null ? this : model;
  }
  @Override
  public final int pack(FlatBufferBuilder builder) {
    // The id list is created before the table starts, and its offset is placed in slot 0 of the
    // one-slot table.
    int offset_nodes = builder.createModelList(getNodes());
    builder.startObject(1);
    builder.addReference(0, offset_nodes);
    return builder.endObject();
  }
  @Override
  public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
    // Does not reset nodes. Call it before anything sets or reads the list if the buffer is to
    // supply it.
    this.flatBuffer = flatBuffer;
    this.dataOffset = offset;
  }
  /**
   * Android's Parcelable factory. newArray returns an array of the requested size with every entry
   * null.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel> CREATOR = new Parcelable.Creator() {
    public final ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel createFromParcel(
        Parcel parcel) {
      return new ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel(parcel);
    }
    public final ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel[] newArray(int size) {
      return new ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel[size];
    }
  };
}
