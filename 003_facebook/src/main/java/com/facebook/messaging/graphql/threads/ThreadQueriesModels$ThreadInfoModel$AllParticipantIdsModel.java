/*
 * Holds the list of messaging actor id models stored under the JSON key nodes. It moves that list
 * between JSON via the named serializer and deserializer, an Android Parcel and a flat buffer, and
 * lets a mutating visitor swap in a new list. The list may come from a Builder, the Parcel
 * constructor or JSON, or lazily from a buffer and offset recorded by initFromBuffer. getNodes
 * normalizes whichever source applies into a cached ImmutableList, and the Parcel, flat buffer and
 * visitor paths all read through it.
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
@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_AllParticipantIdsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_AllParticipantIdsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$ThreadInfo$AllParticipantIds, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel> CREATOR = new ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel$1();
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    /**
     * A JSON list is copied into an ImmutableList as it is assigned; a JSON null stays null and
     * later reads as an empty list.
     */
    @JsonProperty("nodes")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
    @Nullable
    List<UserInfoModels$MessagingActorIdModel> nodes;

    ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Builds from a fresh Builder, so the initial list is whatever that Builder holds by default.
     */
    public ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel() {
        this(new ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel$Builder());
    }

    /**
     * Always yields a non-null ImmutableList; for example, a model with no buffer and a null field
     * returns ImmutableList.of() and keeps it for later calls.
     */
    @JsonGetter("nodes")
    @Nonnull
    public final ImmutableList<UserInfoModels$MessagingActorIdModel> getNodes() {
        // Read lazily from the backing flat buffer, if any
        if (this.flatBuffer != null && this.nodes == null) {
            // Slot 0 holds the id list; pack must put it at the same index.
            this.nodes = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.bufferOffset, 0, UserInfoModels$MessagingActorIdModel.class));
        }
        if (this.nodes == null) {
            this.nodes = ImmutableList.of();
        }
        // A list from a Builder may be mutable, so it is wrapped once; after that the field holds
        // the immutable version and this check passes it through.
        List list = this.nodes instanceof ImmutableList ? this.nodes : ImmutableListHelper.toImmutableList(this.nodes);
        this.nodes = list;
        return (ImmutableList) list;
    }

    private ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel(Parcel parcel) {
        // The elements are MessagingActorIdModel instances, so that class's loader is passed; the
        // list layout matches what writeToParcel writes with writeList.
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(UserInfoModels$MessagingActorIdModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes through getNodes, so a buffer-backed list is read first and a null field is
        // written as an empty list.
        parcel.writeList(getNodes());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // A shallow copy: the buffer, offset and list object are shared with the original.
        return super.clone();
    }

    private ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel(ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel$Builder builder) {
        this.nodes = builder.nodes;
    }

    @Override
    public final int getTypeId() {
        return 48;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel visitedModel = null;
        if (getNodes() != null) {
            // Only a non-null builder from visitList leads to a copy with the rebuilt list; a null
            // result returns this model itself.
            ImmutableList.Builder builder = ModelHelper.visitList(getNodes(), graphQLModelMutatingVisitor);
            if (builder != null) {
                visitedModel = ModelHelper.ensureCopy(null, this);
                visitedModel.nodes = builder.build();
            }
        }
        return visitedModel != null ? visitedModel : this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The list must exist in the buffer before startObject(1) opens this one-field object, so
        // its offset is computed first.
        int nodesOffset = flatBufferBuilder.createModelList(getNodes());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, nodesOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Stores the location only; if nodes was already filled, getNodes keeps that value and
        // ignores this buffer.
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = i;
    }
}
