/*
 * Holds one pinned-threads result: an update time and a list of thread info models. The model can
 * be filled from a builder, from JSON through the annotated fields, from an Android Parcel or from
 * a flat buffer. Once initFromBuffer has run, the update time is read at once, while the list is
 * read on the first getNodes call and cached in the field. pack writes the same two slots that
 * initFromBuffer and getNodes read, so the slot numbers in all three places must agree. accept
 * lets a mutating visitor rewrite the list; when the list changes, the new list goes on the object
 * that ModelHelper.ensureCopy returns, and that object is returned instead of this.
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
@JsonDeserialize(using = ThreadQueriesModels_PinnedThreadsQueryModel_PinnedMessageThreadsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_PinnedThreadsQueryModel_PinnedMessageThreadsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$PinnedThreadsQuery$PinnedMessageThreads, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel> CREATOR = new ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel$1();
    /**
     * Set only by initFromBuffer, and null otherwise, in which case the getters use the field
     * values alone. Together with bufferOffset it locates this object's table for lazy reads.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    /**
     * This is a primitive, so the assignment formatter stores a JSON null as 0 instead of leaving
     * the field unset.
     */
    @JsonProperty("update_time")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0l : ${extracted_value}", fieldName = "update_time")
    long updateTime;
    /**
     * Null means not yet read or never set. getNodes never returns null and may replace this with
     * an immutable copy.
     */
    @JsonProperty("nodes")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "nodes")
    @Nullable
    List<ThreadQueriesModels$ThreadInfoModel> nodes;

    // Used by the parcelable creator.
    ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    public ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel() {
        this(new ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel$Builder());
    }

    @JsonGetter("update_time")
    public final long getUpdateTime() {
        return this.updateTime;
    }

    @JsonGetter("nodes")
    @Nonnull
    public final ImmutableList<ThreadQueriesModels$ThreadInfoModel> getNodes() {
        // Reads slot 1 only when a buffer is attached and no list is cached yet, so a list set by
        // the builder, JSON or Parcel is kept.
        if (this.flatBuffer != null && this.nodes == null) {
            this.nodes = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.bufferOffset, 1, ThreadQueriesModels$ThreadInfoModel.class));
        }
        // An absent list becomes an empty one, so callers, pack and writeToParcel never receive
        // null.
        if (this.nodes == null) {
            this.nodes = ImmutableList.of();
        }
        // A mutable list from JSON or the builder is converted here once and stored back, so later
        // calls skip the conversion.
        this.nodes = this.nodes instanceof ImmutableList ? this.nodes : ImmutableListHelper.toImmutableList(this.nodes);
        return (ImmutableList) this.nodes;
    }

    /**
     * Reads in the order writeToParcel writes: the long first, then the list. No buffer is
     * attached, so getNodes returns the parcelled list.
     */
    private ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel(Parcel p) {
        this.updateTime = p.readLong();
        this.nodes = ImmutableListHelper.toImmutableList(p.readArrayList(ThreadQueriesModels$ThreadInfoModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Goes through getNodes, so a buffer-backed list is read before writing and a missing list
        // is written as an empty one.
        parcel.writeLong(getUpdateTime());
        parcel.writeList(getNodes());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel(ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel$Builder builder) {
        this.updateTime = builder.updateTime;
        this.nodes = builder.nodes;
    }

    @Override
    public final int getTypeId() {
        return 1050;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel model = null;
        // getNodes never returns null, so this branch always runs and the list is always handed to
        // the visitor.
        if (getNodes() != null) {
            ImmutableList.Builder builder = ModelHelper.visitList(getNodes(), visitor);
            // A copy is made only for a non-null builder; with null, model stays null and accept
            // returns this.
            if (builder != null) {
                ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel copy = ModelHelper.ensureCopy(null, this);
                copy.nodes = builder.build();
                model = copy;
            }
        }
        return model == null ? this : model;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // The child list is written before startObject opens this object's table.
        int nodesOffset = builder.createModelList(getNodes());
        builder.startObject(2);
        // The slot numbers here must match the reads: slot 0 is read in initFromBuffer
        // and slot 1 in getNodes. A zero update_time equals the default and may be omitted, and it
        // reads back as 0.
        builder.addLong(0, this.updateTime, 0L);
        builder.addReference(1, nodesOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = offset;
        // Only the long is read here; the list waits for getNodes. The default of 0 matches the
        // default that pack passes.
        this.updateTime = mutableFlatBuffer.getLong(offset, 0, 0L);
    }
}
