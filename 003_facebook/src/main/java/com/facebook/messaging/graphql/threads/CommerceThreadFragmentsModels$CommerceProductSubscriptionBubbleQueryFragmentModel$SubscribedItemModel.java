/*
 * Wraps a list of subscribed item nodes and carries it through a Builder, an Android Parcel, JSON
 * and a flat buffer table that has a single slot, 0. getNodes is the one access path. It loads the
 * list from the buffer on first call, turns null into an empty list and any other list into an
 * ImmutableList, then caches the result. As a result, writeToParcel, pack and accept all see a
 * non-null immutable list. accept is the only method here that can return a different object than
 * this.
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_SubscribedItemModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceProductSubscriptionBubbleQueryFragmentModel_SubscribedItemModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceProductSubscriptionBubbleQueryFragment$SubscribedItem, Cloneable {
    public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel> CREATOR = new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$1();
    /**
     * Both are set only by initFromBuffer; while flatBuffer is null, getNodes works from the field
     * alone.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * JSON deserialization copies a parsed list into an ImmutableList, and leaves the field null
     * when none is parsed.
     */
    @JsonProperty("nodes")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
    @Nullable
    List<CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel> nodes;

    /**
     * Package-visible route into the private Parcel constructor; the byte argument is ignored.
     */
    CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel(Parcel parcel, byte unused) {
        this(parcel);
    }

    /**
     * Delegates to the Builder constructor with a fresh Builder and no buffer attached.
     */
    public CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel() {
        this(new CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$Builder());
    }

    @JsonGetter("nodes")
    @Nonnull
    public final ImmutableList<CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel> getNodes() {
        if (this.flatBuffer != null && this.nodes == null) {
            // Slot 0 matches pack, and each element is materialized as a NodesModel read from the
            // buffer.
            this.nodes = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.offset, 0, CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel.class));
        }
        if (this.nodes == null) {
            // Turns an absent list into an empty one, so getNodes never returns null despite the
            // field's @Nullable.
            this.nodes = ImmutableList.of();
        }
        // Always hand out an immutable list, converting once if needed.
        this.nodes = this.nodes instanceof ImmutableList ? this.nodes : ImmutableListHelper.toImmutableList(this.nodes);
        return (ImmutableList) this.nodes;
    }

    private CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel(Parcel parcel) {
        // Passes the NodesModel class loader so the parcel can rebuild elements of that type, then
        // wraps the result as an immutable list.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Goes through getNodes, so a buffer-backed list is loaded first and an absent list is
        // written as an empty one.
        parcel.writeList(getNodes());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the same nodes list, buffer and
        // offset.
        return super.clone();
    }

    private CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$Builder builder) {
        // Takes the Builder's list as it is; getNodes converts it to an ImmutableList on its first
        // call.
        this.nodes = builder.nodes;
    }

    @Override
    public final int getTypeId() {
        return 809;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // Returns a copy holding the visited nodes if the visitor changed any of them.
        CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel visitedModel = null;
        if (getNodes() != null) {
            // When visitList gives back null, no copy is made and this model is returned at the
            // end.
            ImmutableList.Builder nodesBuilder = ModelHelper.visitList(getNodes(), graphQLModelMutatingVisitor);
            if (nodesBuilder != null) {
                CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel copy = ModelHelper.ensureCopy(null, this);
                // The rebuilt list replaces the nodes of the object that ensureCopy returned, and
                // that object becomes the result.
                copy.nodes = nodesBuilder.build();
                visitedModel = copy;
            }
        }
        if (visitedModel != null) {
            return visitedModel;
        }
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The node list is written before startObject, because slot 0 can only reference an object
        // the buffer already holds.
        int nodesOffset = flatBufferBuilder.createModelList(getNodes());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, nodesOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Only the position is recorded here; the nodes are read from slot 0 on the first getNodes
        // call.
        this.flatBuffer = mutableFlatBuffer;
        this.offset = i;
    }
}
