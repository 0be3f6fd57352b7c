/*
 * Holds an item count and a list of retail item models for an order cancellation, filled from
 * JSON, a Parcel or a flat buffer like the other models. count is read from slot 0 as soon as a
 * buffer is attached; nodes is read from slot 1 the first time getNodes finds it null. accept runs
 * a mutating visitor over the items and gives back a copy carrying the visited list when the visit
 * reports a new list, leaving this instance untouched. pack and initFromBuffer share the slot
 * layout, and writeToParcel and the Parcel constructor share the field order.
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
 * The items an order cancellation covers.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModel_CancelledItemsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel>() {
    @Override
    public CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel createFromParcel(Parcel parcel) {
      return new CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel(parcel);
    }

    @Override
    public CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel[] newArray(int size) {
      return new CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel[size];
    }
  };

  /**
   * Set only by initFromBuffer; when non-null, getNodes reads its list from here at position.
   */
  private MutableFlatBuffer buffer;
  private int position;
  /**
   * Stored on its own; nothing in this class keeps it equal to the size of nodes.
   */
  @JsonProperty("count")
  int count;
  @JsonProperty("nodes")
  @Nullable
  List<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> nodes;

  public CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel() {
  }

  private CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel(Parcel parcel) {
    this.count = parcel.readInt();
    // The item class loader lets readArrayList rebuild the Parcelable elements that writeList
    // stored; count must be read first because it was written first.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getClassLoader()));
  }

  public final int getCount() {
    return count;
  }

  /** Never null: a missing list is empty. */
  @Nonnull
  public final ImmutableList<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> getNodes() {
    // getModelList receives the item class so it can build elements of that type from slot 1.
    if (buffer != null && nodes == null) {
      nodes = ImmutableListHelper.toImmutableList(buffer.getModelList(position, 1, CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class));
    }
    if (nodes == null) {
      nodes = ImmutableList.of();
    }
    // Re-wrapped on every call so a plain List from JSON or accept is returned as an
    // ImmutableList, as the cast requires.
    nodes = ImmutableListHelper.toImmutableList(nodes);
    return (ImmutableList<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel>) nodes;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(getCount());
    // writeList stores each element as a Parcel value, which the Parcel constructor reads back
    // with readArrayList.
    parcel.writeList(getNodes());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the nodes list and the buffer.
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    // Fixed type number returned as is; keep it unchanged.
    return 1361;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // Stays null unless the visit yields a new list, so an unchanged model is returned without
    // copying.
    CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel copy = null;
    ImmutableList.Builder visitedNodes = ModelHelper.visitList(getNodes(), visitor);
    if (visitedNodes != null) {
      // The new list is set on the object ensureCopy returns rather than on this, so the original
      // keeps its items.
      copy = ModelHelper.ensureCopy(copy, this);
      copy.nodes = visitedNodes.build();
    }
    return copy != null ? copy : this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // Built before startObject, since the builder cannot create the list while an object is open.
    int nodesOffset = builder.createModelList(getNodes());
    // Two slots: the int count at 0 and the list reference at 1, matching initFromBuffer and
    // getNodes.
    builder.startObject(2);
    builder.addInt(0, count);
    builder.addReference(1, nodesOffset);
    return builder.endObject();
  }

  /** Numbers and the type are read now; the other fields when first asked for. */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    this.buffer = buffer;
    this.position = position;
    // Read at once, as a primitive has no null to mark it as not yet loaded.
    this.count = buffer.getInt(position, 0);
  }
}
