/*
 * Holds a thread's delivery receipts as a list of receipt-info models. The list is set by a
 * Builder, JSON or a Parcel, or read lazily from slot 0 of a flat buffer attached by
 * initFromBuffer. getNodes resolves that source once, swaps null for an empty list, and caches an
 * ImmutableList. Parcel writing, flat-buffer packing and visiting all use that cached result.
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

@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_DeliveryReceiptsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_DeliveryReceiptsModelSerializer.class)
@AutoGenJsonDeserializer
@JsonType
@FragmentModelWithoutBridge
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel implements Flattenable, MutableFlattenable,
  ThreadQueriesInterfaces$ThreadInfo$DeliveryReceipts,
  Cloneable {
  public ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel() {
    this(new ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel$Builder());
  }
  /**
   * Null stands for "not resolved yet". JSON input is copied into an ImmutableList unless it is
   * null.
   */
  @JsonProperty("nodes")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
  @Nullable
  List<ThreadQueriesModels$ReceiptInfoModel> nodes;
  /**
   * Null means no backing buffer. dataOffset is only meaningful once initFromBuffer has set both.
   */
  private MutableFlatBuffer flatBuffer;
  private int dataOffset;
  @JsonGetter("nodes")
  @Nonnull
  public final ImmutableList<ThreadQueriesModels$ReceiptInfoModel> getNodes() {
    // Reads the list lazily from the attached flat buffer, if any.
    if (flatBuffer != null && nodes == null) {
      // Reads slot 0 only while the field is null. A list already given by the builder, a Parcel
      // or accept is never replaced by buffer contents.
      nodes = ImmutableListHelper.toImmutableList(flatBuffer.getModelList(dataOffset, 0, ThreadQueriesModels$ReceiptInfoModel.class));
    }
    if (nodes == null) {
      // An absent list becomes an empty one and is cached, so the buffer is not consulted again
      // after this call.
      nodes = ImmutableList.of();
    }
    // Turns a plain List, for example one from the builder, into an ImmutableList once and keeps
    // it. That is what makes the cast below hold.
    nodes = nodes instanceof ImmutableList ? nodes : ImmutableListHelper.toImmutableList(nodes);
    return (ImmutableList<ThreadQueriesModels$ReceiptInfoModel>) nodes;
  }
  private ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel(ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel$Builder builder) {
    // Keeps the builder's reference without converting it. getNodes converts it on first read.
    nodes = builder.nodes;
  }
  private ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel(Parcel p) {
    // Mirrors writeToParcel. The receipt class's loader lets Parcel rebuild each element.
    nodes = ImmutableListHelper.toImmutableList(
      p.readArrayList(ThreadQueriesModels$ReceiptInfoModel.class.getClassLoader()));
  }
  @Override
  public final int describeContents() { return 0; }
  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // getNodes forces a buffer read if needed and never yields null, so the matching read always
    // finds a list.
    parcel.writeList(getNodes());
  }
  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Shallow: the clone shares the receipt list and the same buffer and offset.
    return super.clone();
  }
  @Override
  public final int getTypeId() {
    return 797;
  }
  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel model = this;
    if (this.getNodes() != null) {
      ImmutableList.Builder tempOutputBuilder = ModelHelper.visitList(this.getNodes(), visitor);
      if (tempOutputBuilder != null) {
        // Copies the model only when visitList returned a builder, then gives the copy the rebuilt
        // list. This instance's own list is not assigned here.
        model = ModelHelper.ensureCopy(null, this);
        model.nodes = tempOutputBuilder.build();
      }
    }
    return model == null ? this : model;
  }
  @Override
  public final int pack(FlatBufferBuilder builder) {
    // The list must be written before startObject opens the one-slot table. Its offset then fills
    // slot 0, which getNodes reads.
    int offset_nodes = builder.createModelList(getNodes());
    builder.startObject(1);
    builder.addReference(0, offset_nodes);
    return builder.endObject();
  }
  @Override
  public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
    // Has no effect on a list already cached, because getNodes reads the buffer only while nodes
    // is null.
    this.flatBuffer = flatBuffer;
    this.dataOffset = offset;
  }
  public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel> CREATOR = new Parcelable.Creator() {
    public final ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel createFromParcel(
        Parcel parcel) {
      return new ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel(parcel);
    }
    public final ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel[] newArray(int size) {
      return new ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel[size];
    }
  };
}
