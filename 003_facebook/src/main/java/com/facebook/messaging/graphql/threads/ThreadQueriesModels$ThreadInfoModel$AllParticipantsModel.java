/*
 * Holds a thread's participant list as a list of messaging-actor models, which can come from a
 * Builder, a JSON parser, a Parcel or a flat buffer. getNodes is the one read path. On first use
 * it pulls slot 0 from the attached buffer, turns null into an empty list, and caches an
 * ImmutableList in the field. writeToParcel, pack and accept all read through getNodes, so
 * buffer-backed data needs no separate load step.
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

@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_AllParticipantsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_AllParticipantsModelSerializer.class)
@AutoGenJsonDeserializer
@JsonType
@FragmentModelWithoutBridge
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel implements Flattenable, MutableFlattenable,
  ThreadQueriesInterfaces$ThreadInfo$AllParticipants,
  Cloneable {
  public ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel() {
    this(new ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel$Builder());
  }
  /**
   * Null means not loaded yet. The JSON assignment copies a parsed list into an ImmutableList, or
   * leaves the field null when the value is null.
   */
  @JsonProperty("nodes")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
  @Nullable
  List<UserInfoModels$MessagingActorInfoModel> nodes;
  /**
   * Set only by initFromBuffer. While it is null, getNodes reads no buffer and dataOffset is
   * ignored.
   */
  private MutableFlatBuffer flatBuffer;
  private int dataOffset;
  @JsonGetter("nodes")
  @Nonnull
  public final ImmutableList<UserInfoModels$MessagingActorInfoModel> getNodes() {
    // Reads the list lazily from the attached flat buffer, if any.
    if (flatBuffer != null && nodes == null) {
      // The buffer is read only while the field is still null, so a list set by the builder, a
      // Parcel or accept wins over the buffer contents. Slot 0 is the slot pack writes.
      nodes = ImmutableListHelper.toImmutableList(flatBuffer.getModelList(dataOffset, 0, UserInfoModels$MessagingActorInfoModel.class));
    }
    if (nodes == null) {
      // The empty list is cached, so later calls skip the buffer. For example, a default-built
      // model with no buffer returns this same empty list on every call.
      nodes = ImmutableList.of();
    }
    // A builder may supply any List. It is converted once and stored back, so the cast below only
    // ever sees an ImmutableList.
    nodes = nodes instanceof ImmutableList ? nodes : ImmutableListHelper.toImmutableList(nodes);
    return (ImmutableList<UserInfoModels$MessagingActorInfoModel>) nodes;
  }
  private ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel(ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel$Builder builder) {
    nodes = builder.nodes;
  }
  private ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel(Parcel p) {
    // Reads the list that writeToParcel wrote, using the element class's loader so the elements
    // can be rebuilt.
    nodes = ImmutableListHelper.toImmutableList(
      p.readArrayList(UserInfoModels$MessagingActorInfoModel.class.getClassLoader()));
  }
  @Override
  public final int describeContents() { return 0; }
  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // Writing through getNodes loads buffer data first and sends an absent list as an empty one,
    // never null.
    parcel.writeList(getNodes());
  }
  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone is shallow, so the copy shares the nodes list, the flat buffer and dataOffset.
    return super.clone();
  }
  @Override
  public final int getTypeId() {
    return 48;
  }
  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel model = this;
    if (this.getNodes() != null) {
      ImmutableList.Builder tempOutputBuilder = ModelHelper.visitList(this.getNodes(), visitor);
      if (tempOutputBuilder != null) {
        // A copy is requested only when visitList returns a builder, and that copy gets the
        // rebuilt list. Otherwise this instance is returned unchanged.
        model = ModelHelper.ensureCopy(null, this);
        model.nodes = tempOutputBuilder.build();
      }
    }
    return model == null ? this : model;
  }
  @Override
  public final int pack(FlatBufferBuilder builder) {
    // The list is written before startObject opens the one-slot table. Its offset is then stored
    // in slot 0.
    int offset_nodes = builder.createModelList(getNodes());
    builder.startObject(1);
    builder.addReference(0, offset_nodes);
    return builder.endObject();
  }
  @Override
  public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
    // Does not clear nodes, so it only changes what getNodes returns if called before the list is
    // first read or set.
    this.flatBuffer = flatBuffer;
    this.dataOffset = offset;
  }
  public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel> CREATOR = new Parcelable.Creator() {
    public final ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel createFromParcel(
        Parcel parcel) {
      return new ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel(parcel);
    }
    public final ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel[] newArray(int size) {
      return new ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel[size];
    }
  };
}
