/*
 * Models one page of a receipt's retail items: a count, a list of item nodes and page info. An
 * instance is filled in one of three ways: Jackson through the annotated fields, the private
 * parcel constructor, or initFromBuffer. initFromBuffer reads the count at once and leaves the
 * list and page info to be read from slots 1 and 2 on first access. pack writes the same three
 * slots, so slot numbers in pack, initFromBuffer and both getters must agree. accept returns this
 * instance unless the visitor replaces the nodes or the page info.
 */
package com.facebook.messaging.commerce.graphql;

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
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.instagram.common.json.annotation.JsonType;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One page of a receipt's retail items.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModel_RetailItemsModelDeserializer.class)
@JsonSerialize(using = CommerceQueryFragmentsModels_CommerceRetailItemsPaginatedQueryFragmentModel_RetailItemsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds the model through the parcel constructor, so the read order there must match
   * writeToParcel.
   */
  public static final Parcelable.Creator<CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel> CREATOR = new Parcelable.Creator<CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel>() {
    @Override
    public CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel createFromParcel(Parcel parcel) {
      return new CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel(parcel);
    }

    @Override
    public CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel[] newArray(int size) {
      return new CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel[size];
    }
  };

  /**
   * Non-null only after initFromBuffer. The getters test it to decide whether to read lazily from
   * the buffer.
   */
  private MutableFlatBuffer buffer;
  /**
   * Offset of this model's table inside buffer. It is only meaningful while buffer is set.
   */
  private int position;
  @JsonProperty("count")
  int count;
  @JsonProperty("nodes")
  @Nullable
  List<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> nodes;
  @JsonProperty("page_info")
  @Nullable
  CommerceQueryFragmentsModels$CommerceRetailPageInfoModel pageInfo;

  public CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel() {
  }

  /**
   * Reads the int, then the list, then the parcelable, the same order writeToParcel writes them.
   * The list is turned into an immutable one so getNodes can cast it.
   */
  private CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel(Parcel parcel) {
    this.count = parcel.readInt();
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getClassLoader()));
    this.pageInfo = parcel.readParcelable(CommerceQueryFragmentsModels$CommerceRetailPageInfoModel.class.getClassLoader());
  }

  public final int getCount() {
    return count;
  }

  /** Never null: a missing list is empty. */
  @Nonnull
  public final ImmutableList<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> getNodes() {
    // Reads from the buffer only when nothing has been set yet. A list set by JSON or a Parcel
    // wins over the buffer.
    if (buffer != null && nodes == null) {
      nodes = ImmutableListHelper.toImmutableList(buffer.getModelList(position, 1, CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class));
    }
    // A missing list becomes empty and is stored. For example, JSON without nodes gives an empty
    // list here, and writeToParcel then writes an empty list instead of null.
    if (nodes == null) {
      nodes = ImmutableList.of();
    }
    // Normalizes whatever list is held, for instance a mutable one set by Jackson, so the cast
    // below is valid. The result is cached in the field.
    nodes = ImmutableListHelper.toImmutableList(nodes);
    return (ImmutableList<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel>) nodes;
  }

  @Nullable
  public final CommerceQueryFragmentsModels$CommerceRetailPageInfoModel getPageInfo() {
    // If slot 2 holds no model, pageInfo stays null and the buffer is read again on the next call.
    if (buffer != null && pageInfo == null) {
      pageInfo = buffer.getModel(position, 2, CommerceQueryFragmentsModels$CommerceRetailPageInfoModel.class);
    }
    return pageInfo;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Writes through the getters so lazily held buffer values are loaded first. The order int,
    // list, parcelable must match the parcel constructor.
    parcel.writeInt(getCount());
    parcel.writeList(getNodes());
    parcel.writeParcelable(getPageInfo(), flags);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 1361;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // Stays null until something changes, so an unchanged visit returns this and allocates
    // nothing.
    CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel copy = null;
    ImmutableList.Builder visitedNodes = ModelHelper.visitList(getNodes(), visitor);
    // A non-null builder from visitList leads to the visited list being stored on the copy.
    if (visitedNodes != null) {
      copy = ModelHelper.ensureCopy(copy, this);
      copy.nodes = visitedNodes.build();
    }
    if (getPageInfo() != null) {
      CommerceQueryFragmentsModels$CommerceRetailPageInfoModel visited = (CommerceQueryFragmentsModels$CommerceRetailPageInfoModel) visitor.visit(getPageInfo());
      // The identity comparison decides replacement: only a different object from the visitor is
      // stored on the copy.
      if (visited != getPageInfo()) {
        copy = ModelHelper.ensureCopy(copy, this);
        copy.pageInfo = visited;
      }
    }
    return copy != null ? copy : this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // Child objects are built before startObject, because a FlatBuffers table cannot be built
    // while another is open.
    int nodesOffset = builder.createModelList(getNodes());
    int pageInfoOffset = builder.createModel(getPageInfo());
    // Three slots: 0 holds count, 1 holds the nodes reference and 2 holds the page info reference.
    builder.startObject(3);
    builder.addInt(0, count);
    builder.addReference(1, nodesOffset);
    builder.addReference(2, pageInfoOffset);
    return builder.endObject();
  }

  /** Numbers and the type are read now; the other fields when first asked for. */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    this.buffer = buffer;
    this.position = position;
    // Count is read eagerly from slot 0. A primitive int has no null to mark "not loaded", so it
    // cannot be deferred the way the references are.
    this.count = buffer.getInt(position, 0);
  }
}
