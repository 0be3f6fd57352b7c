/*
 * Holds the retail-item part of an order receipt: an item count plus a list of item models, filled
 * from a builder, from JSON through the annotated fields, from a Parcel or from a flat buffer.
 * After initFromBuffer, count is read at once, while nodes is pulled from buffer slot 1 on the
 * first getNodes call and cached in the field. pack writes the same two slots (count at 0, nodes
 * at 1). writeToParcel and the Parcel constructor share an int-then-list order, and accept builds
 * a copy only when the visitor changes the list.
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

@JsonDeserialize(using = CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModel_RetailItemsModelDeserializer.class)
@JsonSerialize(using = CommerceQueryFragmentsModels_CommerceOrderReceiptShortQueryFragmentModel_RetailItemsModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel
    implements Flattenable, MutableFlattenable,
    CommerceQueryFragmentsInterfaces$CommerceOrderReceiptShortQueryFragment$RetailItems, Cloneable {

  /**
   * Rebuilds instances from a Parcel through the private Parcel constructor, which reads values in
   * the order writeToParcel writes them.
   */
  public static final Parcelable.Creator<CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel> CREATOR = new Parcelable.Creator<CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel>() {
    public CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel createFromParcel(Parcel parcel) {
      return new CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel(parcel);
    }

    public CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel[] newArray(int size) {
      return new CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel[size];
    }
  };

  /**
   * Set by initFromBuffer; while it is non-null, getNodes fills a null nodes field from this
   * buffer at bufferOffset.
   */
  private MutableFlatBuffer flatBuffer;
  private int bufferOffset;
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "count")
  @JsonProperty("count")
  int count;
  /**
   * JSON input is copied into an ImmutableList here, but a builder may hand over any List, which
   * getNodes converts later.
   */
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
  @JsonProperty("nodes")
  @Nullable
  List<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> nodes;

  /**
   * Takes its starting count and nodes from a fresh builder through the private builder
   * constructor.
   */
  public CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel() {
    this(new CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel$Builder());
  }

  @JsonGetter("count")
  public final int getCount() {
    return this.count;
  }

  @JsonGetter("nodes")
  @Nonnull
  public final ImmutableList<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> getNodes() {
    // Loads slot 1 only while the cached field is null, so a list set by a builder, by JSON or by
    // an earlier call is kept.
    if (this.flatBuffer != null && this.nodes == null) {
      this.nodes = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.bufferOffset, 1, CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class));
    }
    // A missing list becomes an empty one, so callers, pack and writeToParcel never see null.
    if (this.nodes == null) {
      this.nodes = ImmutableList.of();
    }
    // A plain List is converted once and stored back, so later calls skip the copy; the cast
    // through Object is needed because the field is declared as List.
    this.nodes = this.nodes instanceof ImmutableList ? this.nodes : ImmutableListHelper.toImmutableList(this.nodes);
    return (ImmutableList) (Object) this.nodes;
  }

  private CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel(Parcel parcel) {
    this.count = parcel.readInt();
    // Reads the list that writeList stored, using the item class's loader so the parcelled item
    // models can be rebuilt, then makes it immutable.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getClassLoader()));
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Uses the getters so a buffer-backed list is loaded before writing; the int-then-list order
    // must match the Parcel constructor.
    parcel.writeInt(getCount());
    parcel.writeList(getNodes());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the nodes list and the flat buffer
    // with the original.
    return super.clone();
  }

  private CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel(CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel$Builder builder) {
    this.count = builder.count;
    this.nodes = builder.nodes;
  }

  @Override
  public final int getTypeId() {
    return 1361;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor modelVisitor) {
    CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel$RetailItemsModel retailItemsModel;
    // The items go through ModelHelper.visitList; a null builder is taken to mean no item changed,
    // and then this instance is returned as it is.
    if (getNodes() != null) {
      ImmutableList.Builder nodesBuilder = ModelHelper.visitList(getNodes(), modelVisitor);
      if (nodesBuilder != null) {
        // Only the copy receives the rebuilt list, so this instance keeps its old items.
        retailItemsModel = ModelHelper.ensureCopy(null, this);
        retailItemsModel.nodes = nodesBuilder.build();
      } else {
        retailItemsModel = null;
      }
    } else {
      retailItemsModel = null;
    }
    if (retailItemsModel == null) {
      return this;
    }
    return retailItemsModel;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // The list is written before startObject, because a flat buffer table can't contain nested
    // objects that are still being built; its offset then goes into slot 1.
    int nodesOffset = builder.createModelList(getNodes());
    builder.startObject(2);
    builder.addInt(0, this.count);
    builder.addReference(1, nodesOffset);
    return builder.endObject();
  }

  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int offset) {
    this.flatBuffer = buffer;
    this.bufferOffset = offset;
    // Only the scalar count is read now; nodes stays unloaded until getNodes runs.
    this.count = buffer.getInt(offset, 0);
  }
}
