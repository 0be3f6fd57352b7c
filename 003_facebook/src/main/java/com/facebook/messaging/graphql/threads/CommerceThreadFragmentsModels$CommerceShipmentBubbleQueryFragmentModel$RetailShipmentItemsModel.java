/*
 * Holds the retail items of a shipment bubble: an item count and a list of retail item models. The
 * count is a plain int copied eagerly, while the node list is read from flat-buffer slot 1 only
 * when getNodes is first called. getNodes then turns the list into a non-null ImmutableList and
 * caches it. Parceling, packing and visiting all go through getNodes, so each sees the same
 * normalized list. accept copies the model only when the visitor replaces at least one node.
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

@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_RetailShipmentItemsModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment$RetailShipmentItems, Cloneable {
    public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel> CREATOR = new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel$1();
    /**
     * Null unless initFromBuffer ran; getNodes reads from it only while nodes is still null.
     */
    private MutableFlatBuffer flatBuffer;
    private int flatBufferPosition;
    /**
     * A JSON null becomes 0; for a buffer-backed model the value comes from slot 0 in
     * initFromBuffer.
     */
    @JsonProperty("count")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "count")
    int count;
    /**
     * Declared as List so that JSON and the builder can supply any list; getNodes replaces it with
     * an ImmutableList on first access.
     */
    @Nullable
    @JsonProperty("nodes")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
    List<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> nodes;

    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    @JsonGetter("count")
    public final int getCount() {
        return this.count;
    }

    // Lazily read from the flat buffer when backed by one; never returns null.
    @JsonGetter("nodes")
    @Nonnull
    public final ImmutableList<CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel> getNodes() {
        if (this.flatBuffer != null && this.nodes == null) {
            this.nodes = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.flatBufferPosition, 1, CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class));
        }
        // An empty list stands in for absent nodes, so callers never see null; once nodes is set,
        // later calls skip the buffer entirely.
        if (this.nodes == null) {
            this.nodes = ImmutableList.of();
        }
        // A builder-supplied list, say an ArrayList of two items, is converted once and stored
        // back, so later calls return that same ImmutableList instance.
        this.nodes = this.nodes instanceof ImmutableList ? this.nodes : ImmutableListHelper.toImmutableList(this.nodes);
        return (ImmutableList) (Object) this.nodes;
    }

    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel() {
        this(new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel$Builder());
    }

    private CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel(Parcel parcel) {
        // Reads the count and then the list, matching writeToParcel. Because writeToParcel writes
        // the result of getNodes, absent nodes come back as an empty list after a round trip.
        this.count = parcel.readInt();
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getCount());
        parcel.writeList(getNodes());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Takes the builder's count and list as given; the list is normalized later, on the first
     * getNodes call.
     */
    private CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel$Builder builder) {
        this.count = builder.count;
        this.nodes = builder.nodes;
    }

    @Override
    public final int getTypeId() {
        return 1362;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel copy = null;
        if (getNodes() != null) {
            // A copy holding the rebuilt list is made only when visitList returns a builder;
            // otherwise this instance keeps its own nodes and is returned.
            ImmutableList.Builder visitedNodes = ModelHelper.visitList(getNodes(), graphQLModelMutatingVisitor);
            if (visitedNodes != null) {
                copy = ModelHelper.ensureCopy(null, this);
                copy.nodes = visitedNodes.build();
            }
        }
        return copy != null ? copy : this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The list is serialized before startObject opens the table. A model with no nodes still
        // writes a reference to an empty list, because getNodes never returns null.
        int nodesOffset = flatBufferBuilder.createModelList(getNodes());
        flatBufferBuilder.startObject(2);
        // The count goes to slot 0 and the list to slot 1, which are the slots initFromBuffer and
        // getNodes read back.
        flatBufferBuilder.addInt(0, this.count);
        flatBufferBuilder.addReference(1, nodesOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.flatBuffer = mutableFlatBuffer;
        this.flatBufferPosition = i;
        // Only the count is copied here; the list stays unloaded until getNodes is called.
        this.count = mutableFlatBuffer.getInt(i, 0);
    }
}
