/*
 * Wraps the pinned-threads query result: a single nullable child model that holds the pinned
 * threads. The model can be loaded from a builder, from JSON, from a Parcel or from a flat buffer.
 * initFromBuffer only records the buffer and offset. getPinnedMessageThreads reads slot 0 on first
 * use and caches it, and pack writes the child into that same slot. accept hands the child to a
 * mutating visitor; if a different instance comes back, it is stored on the object from
 * ModelHelper.ensureCopy, and that object is returned instead of this.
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
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonField;
import com.instagram.common.json.annotation.JsonType;

import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_PinnedThreadsQueryModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_PinnedThreadsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$PinnedThreadsQueryModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$PinnedThreadsQuery, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$PinnedThreadsQueryModel> CREATOR = new ThreadQueriesModels$PinnedThreadsQueryModel$1();
    /**
     * Non-null only after initFromBuffer, and the getter reads the child from it lazily.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    /**
     * Unlike the list in the child model, this value stays nullable: a JSON null stores null, and
     * the getter can return it.
     */
    @JsonProperty("pinned_message_threads")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "pinned_message_threads")
    @Nullable
    ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel pinnedMessageThreads;

    // Used by the parcelable creator.
    ThreadQueriesModels$PinnedThreadsQueryModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    public ThreadQueriesModels$PinnedThreadsQueryModel() {
        this(new ThreadQueriesModels$PinnedThreadsQueryModel$Builder());
    }

    @JsonGetter("pinned_message_threads")
    @Nullable
    public final ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel getPinnedMessageThreads() {
        // Reads the buffer only while nothing is cached, so a child set by the builder, JSON or
        // Parcel takes priority over the buffer.
        if (this.flatBuffer != null && this.pinnedMessageThreads == null) {
            this.pinnedMessageThreads = this.flatBuffer.getModel(this.bufferOffset, 0, ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel.class);
        }
        return this.pinnedMessageThreads;
    }

    private ThreadQueriesModels$PinnedThreadsQueryModel(Parcel p) {
        // Reads the single value that writeToParcel writes. The child class's loader is passed so
        // that its Parcelable class can be resolved.
        this.pinnedMessageThreads = (ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel) p.readParcelable(ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Uses the getter, so a buffer-backed child is decoded before it is parcelled.
        parcel.writeParcelable(getPinnedMessageThreads(), flags);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$PinnedThreadsQueryModel(ThreadQueriesModels$PinnedThreadsQueryModel$Builder builder) {
        this.pinnedMessageThreads = builder.pinnedMessageThreads;
    }

    @Override
    public final int getTypeId() {
        return 1657;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        ThreadQueriesModels$PinnedThreadsQueryModel model = null;
        if (getPinnedMessageThreads() != null) {
            ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel visitedThreads = (ThreadQueriesModels$PinnedThreadsQueryModel$PinnedMessageThreadsModel) visitor.visit(getPinnedMessageThreads());
            // The comparison is by identity, so a visitor that returns a new but equal instance
            // still causes a copy. The getter caches its result, so calling it twice yields the
            // same object.
            if (getPinnedMessageThreads() != visitedThreads) {
                ThreadQueriesModels$PinnedThreadsQueryModel copy = ModelHelper.ensureCopy(null, this);
                copy.pinnedMessageThreads = visitedThreads;
                model = copy;
            }
        }
        return model == null ? this : model;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // The child table is built before startObject opens this table, and slot 0 here is the
        // slot the getter reads.
        int threadsOffset = builder.createModel(getPinnedMessageThreads());
        builder.startObject(1);
        builder.addReference(0, threadsOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        // Nothing is decoded eagerly; the child is read from slot 0 only when the getter runs.
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = offset;
    }
}
