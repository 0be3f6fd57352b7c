/*
 * Models one page of retail receipts: a total count, paging info and a list of short receipt
 * models, filled from a builder, JSON fields, a Parcel or a flat buffer. initFromBuffer stores the
 * buffer and offset and reads count from slot 0 at once; page info (slot 1) and nodes (slot 2) are
 * loaded on the first call to their getters and cached. pack writes those same three slots.
 * writeToParcel and the Parcel constructor share an int, parcelable, list order, and accept can
 * replace both page info and nodes on a single copy.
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

@JsonDeserialize(using = CommerceQueryFragmentsModels_CommerceReceiptListQueryModel_MessengerCommerceModel_RetailReceiptsModelDeserializer.class)
@JsonSerialize(using = CommerceQueryFragmentsModels_CommerceReceiptListQueryModel_MessengerCommerceModel_RetailReceiptsModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel
    implements Flattenable, MutableFlattenable,
    CommerceQueryFragmentsInterfaces$CommerceReceiptListQuery$MessengerCommerce$RetailReceipts, Cloneable {

  /**
   * Rebuilds pages from a Parcel through the private Parcel constructor.
   */
  public static final Parcelable.Creator<CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel> CREATOR = new Parcelable.Creator<CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel>() {
    public CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel createFromParcel(Parcel parcel) {
      return new CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel(parcel);
    }

    public CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel[] newArray(int size) {
      return new CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel[size];
    }
  };

  /**
   * Set by initFromBuffer; the page-info and nodes getters read from it at bufferOffset while
   * their fields are null.
   */
  private MutableFlatBuffer flatBuffer;
  private int bufferOffset;
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "count")
  @JsonProperty("count")
  int count;
  /**
   * Nested paging model; in buffer mode getPageInfo fetches it from slot 1.
   */
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "page_info")
  @JsonProperty("page_info")
  @Nullable
  CommerceQueryFragmentsModels$CommerceRetailPageInfoModel pageInfo;
  /**
   * JSON input is copied into an ImmutableList here; a list from a builder may be any List until
   * getNodes converts it.
   */
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
  @JsonProperty("nodes")
  @Nullable
  List<CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel> nodes;

  /**
   * Takes its starting values from a fresh builder through the private builder constructor.
   */
  public CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel() {
    this(new CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel$Builder());
  }

  @JsonGetter("count")
  public final int getCount() {
    return this.count;
  }

  @JsonGetter("page_info")
  @Nullable
  public final CommerceQueryFragmentsModels$CommerceRetailPageInfoModel getPageInfo() {
    // Fetches slot 1 only while the field is null and caches it, so accept compares against one
    // stable instance.
    if (this.flatBuffer != null && this.pageInfo == null) {
      this.pageInfo = this.flatBuffer.getModel(this.bufferOffset, 1, CommerceQueryFragmentsModels$CommerceRetailPageInfoModel.class);
    }
    return this.pageInfo;
  }

  @JsonGetter("nodes")
  @Nonnull
  public final ImmutableList<CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel> getNodes() {
    // Loads slot 2 only while the field is null, so a list that is already set takes precedence
    // over the buffer.
    if (this.flatBuffer != null && this.nodes == null) {
      this.nodes = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.bufferOffset, 2, CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel.class));
    }
    // A missing list becomes an empty one, so pack, writeToParcel and callers always get a list.
    if (this.nodes == null) {
      this.nodes = ImmutableList.of();
    }
    // A plain List is converted once and stored back; the cast through Object is needed because
    // the field is declared as List.
    this.nodes = this.nodes instanceof ImmutableList ? this.nodes : ImmutableListHelper.toImmutableList(this.nodes);
    return (ImmutableList) (Object) this.nodes;
  }

  private CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel(Parcel parcel) {
    // Reads count, page info and nodes in the same order writeToParcel writes them.
    this.count = parcel.readInt();
    this.pageInfo = (CommerceQueryFragmentsModels$CommerceRetailPageInfoModel) parcel.readParcelable(CommerceQueryFragmentsModels$CommerceRetailPageInfoModel.class.getClassLoader());
    // Uses the receipt class's loader so the parcelled receipt models can be rebuilt, then makes
    // the list immutable.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommerceQueryFragmentsModels$CommerceOrderReceiptShortQueryFragmentModel.class.getClassLoader()));
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Uses the getters so buffer-backed values are loaded before they are written.
    parcel.writeInt(getCount());
    parcel.writeParcelable(getPageInfo(), flags);
    parcel.writeList(getNodes());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy that shares page info, nodes and the flat buffer.
    return super.clone();
  }

  private CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel(CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel$Builder builder) {
    this.count = builder.count;
    this.pageInfo = builder.pageInfo;
    this.nodes = builder.nodes;
  }

  @Override
  public final int getTypeId() {
    return 810;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor modelVisitor) {
    // Stays null until some child changes; if it is still null at the end, this instance is
    // returned unchanged.
    CommerceQueryFragmentsModels$CommerceReceiptListQueryModel$MessengerCommerceModel$RetailReceiptsModel retailReceiptsModel = null;
    if (getPageInfo() != null) {
      // Any object other than the cached page info coming back from the visitor counts as a
      // change.
      CommerceQueryFragmentsModels$CommerceRetailPageInfoModel visitedPageInfo = (CommerceQueryFragmentsModels$CommerceRetailPageInfoModel) modelVisitor.visit(getPageInfo());
      if (getPageInfo() != visitedPageInfo) {
        retailReceiptsModel = ModelHelper.ensureCopy(null, this);
        retailReceiptsModel.pageInfo = visitedPageInfo;
      }
    }
    if (getNodes() != null) {
      // A null builder from visitList is taken to mean no receipt changed.
      ImmutableList.Builder nodesBuilder = ModelHelper.visitList(getNodes(), modelVisitor);
      if (nodesBuilder != null) {
        // Passes in the copy from the page-info step, or null if there was none, and the returned
        // object receives the new nodes list.
        retailReceiptsModel = ModelHelper.ensureCopy(retailReceiptsModel, this);
        retailReceiptsModel.nodes = nodesBuilder.build();
      }
    }
    if (retailReceiptsModel == null) {
      return this;
    }
    return retailReceiptsModel;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // The child objects are built before startObject, since a table can't contain nested objects
    // that are still being built.
    int pageInfoOffset = builder.createModel(getPageInfo());
    int nodesOffset = builder.createModelList(getNodes());
    builder.startObject(3);
    // count is stored inline in slot 0, the slot that initFromBuffer reads back.
    builder.addInt(0, this.count);
    builder.addReference(1, pageInfoOffset);
    builder.addReference(2, nodesOffset);
    return builder.endObject();
  }

  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int offset) {
    this.flatBuffer = buffer;
    this.bufferOffset = offset;
    // Only the count is read now; page info and nodes are loaded by their getters.
    this.count = buffer.getInt(offset, 0);
  }
}
