/*
 * Wraps a shipment bubble's list of tracking event models, the only value it holds. The list comes
 * from JSON, a Builder, a Parcel or flat-buffer slot 0. getNodes loads it from the buffer on first
 * use, substitutes an empty list for null and converts other lists to an ImmutableList before
 * caching it. writeToParcel, pack and accept all read through getNodes, so they handle the same
 * non-null list. accept makes a copy only when the visitor replaces some event.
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

@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_ShipmentTrackingEventsModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModel_ShipmentTrackingEventsModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment$ShipmentTrackingEvents, Cloneable {
    public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel> CREATOR = new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel$1();
    /**
     * Null unless initFromBuffer ran; together with flatBufferPosition it locates the table that
     * getNodes reads.
     */
    private MutableFlatBuffer flatBuffer;
    private int flatBufferPosition;
    /**
     * May hold any List from JSON or the builder until getNodes swaps in an immutable one.
     */
    @Nullable
    @JsonProperty("nodes")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
    List<CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel> nodes;

    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    // Lazily read from the flat buffer when backed by one; never returns null.
    @JsonGetter("nodes")
    @Nonnull
    public final ImmutableList<CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel> getNodes() {
        // Slot 0 is read only while nodes is null, so a list that was already set before
        // initFromBuffer is kept.
        if (this.flatBuffer != null && this.nodes == null) {
            this.nodes = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.flatBufferPosition, 0, CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel.class));
        }
        if (this.nodes == null) {
            this.nodes = ImmutableList.of();
        }
        // Converting once and storing the result means repeated calls hand out the same instance.
        // For a one-element ArrayList, the first call builds the ImmutableList and later calls
        // return it directly.
        this.nodes = this.nodes instanceof ImmutableList ? this.nodes : ImmutableListHelper.toImmutableList(this.nodes);
        return (ImmutableList) (Object) this.nodes;
    }

    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel() {
        this(new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel$Builder());
    }

    private CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel(Parcel parcel) {
        // Mirrors the single writeList in writeToParcel; elements are loaded with the tracking
        // model's class loader, and an empty written list comes back empty.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommerceThreadFragmentsModels$CommerceShipmentTrackingBaseQueryFragmentModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(getNodes());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel$Builder builder) {
        // Takes the builder's list as given; getNodes normalizes it on first access.
        this.nodes = builder.nodes;
    }

    @Override
    public final int getTypeId() {
        return 1363;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel copy = null;
        if (getNodes() != null) {
            // A copy holding the rebuilt list is made only when visitList returns a builder;
            // otherwise this instance is returned unchanged.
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
        // The list is serialized first, then a one-slot table stores its offset at slot 0, the
        // slot getNodes reads.
        int nodesOffset = flatBufferBuilder.createModelList(getNodes());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, nodesOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Stores no values: with no primitive fields, everything is read lazily by getNodes.
        this.flatBuffer = mutableFlatBuffer;
        this.flatBufferPosition = i;
    }
}
