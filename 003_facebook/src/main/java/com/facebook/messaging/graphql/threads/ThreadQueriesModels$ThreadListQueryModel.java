/*
 * Wraps one message threads page as the result of a thread list query and carries it through JSON,
 * Parcel, Builder and flatbuffer forms. initFromBuffer only records the buffer and offset;
 * getMessageThreads reads slot 0 as a MessageThreadsModel on first call and caches it. pack writes
 * the child first and stores its offset in slot 0. accept swaps in a visited child by copying this
 * model.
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
@JsonDeserialize(using = ThreadQueriesModels_ThreadListQueryModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadListQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$ThreadListQueryModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$ThreadListQuery, Cloneable {
    /**
     * Android rebuilds the query model through this creator, which hands the Parcel to the private
     * constructor.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ThreadListQueryModel>() {
        @Override
        public ThreadQueriesModels$ThreadListQueryModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$ThreadListQueryModel(parcel);
        }

        @Override
        public ThreadQueriesModels$ThreadListQueryModel[] newArray(int i) {
            return new ThreadQueriesModels$ThreadListQueryModel[i];
        }
    };
    /**
     * Set only by initFromBuffer; while it is non-null, getMessageThreads loads its child from
     * this buffer at bufferOffset.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    /**
     * A JSON null leaves the child null; getMessageThreads then returns null unless a bound buffer
     * supplies one.
     */
    @JsonProperty("message_threads")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "message_threads")
    @Nullable
    ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel messageThreads;

    /**
     * Takes the child from a fresh Builder, so its default is whatever that Builder starts with.
     */
    public ThreadQueriesModels$ThreadListQueryModel() {
        this(new ThreadQueriesModels$ThreadListQueryModel$Builder());
    }

    @JsonGetter("message_threads")
    @Nullable
    public final ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel getMessageThreads() {
        // Lookup runs only with a bound buffer and an empty field, so a child set by JSON, a
        // Parcel, a Builder or accept is never overwritten; slot 0 must match the addReference
        // index in pack.
        if (this.flatBuffer != null && this.messageThreads == null) {
            this.messageThreads = this.flatBuffer.getModel(this.bufferOffset, 0, ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel.class);
        }
        return this.messageThreads;
    }

    private ThreadQueriesModels$ThreadListQueryModel(Parcel parcel) {
        // Reads the one Parcelable that writeToParcel wrote; the class loader lets Parcel find
        // MessageThreadsModel and its creator.
        this.messageThreads = (ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel) parcel.readParcelable(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The getter loads the child from a bound buffer first, so a buffer-backed model is
        // parceled with its content rather than null.
        parcel.writeParcelable(getMessageThreads(), i);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow, so the clone shares the buffer, offset and child model with
        // this one.
        return super.clone();
    }

    private ThreadQueriesModels$ThreadListQueryModel(ThreadQueriesModels$ThreadListQueryModel$Builder builder) {
        this.messageThreads = builder.messageThreads;
    }

    @Override
    public final int getTypeId() {
        return 1657;
    }

    // Returns a copy holding the visited child, or this model when nothing changed.
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // Stays null unless the visitor returns a different child, in which case only the copy
        // gets it and this model is left as it was.
        ThreadQueriesModels$ThreadListQueryModel copy = null;
        if (getMessageThreads() != null) {
            ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel visitedMessageThreads = (ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel) graphQLModelMutatingVisitor.visit(getMessageThreads());
            // Identity comparison: returning the same object means no change.
            if (getMessageThreads() != visitedMessageThreads) {
                copy = ModelHelper.ensureCopy(null, this);
                copy.messageThreads = visitedMessageThreads;
            }
        }
        return copy == null ? this : copy;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The child is written before startObject, because a table cannot have other objects built
        // inside it.
        int messageThreadsOffset = flatBufferBuilder.createModel(getMessageThreads());
        // One slot, index 0, holding the reference to the child table.
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, messageThreadsOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.flatBuffer = mutableFlatBuffer;
        // Nothing is read here; the only field is a reference, loaded on demand by
        // getMessageThreads.
        this.bufferOffset = i;
    }
}
