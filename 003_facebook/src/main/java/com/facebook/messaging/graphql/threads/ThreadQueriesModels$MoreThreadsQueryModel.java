/*
 * Wraps the top-level result of a query for more threads, whose single field is the page of
 * threads held by the message threads model. It converts that result between JSON (through the
 * generated classes named in the annotations), an Android Parcel, and a flatbuffer. pack writes
 * the child into slot 0, and after initFromBuffer attaches a buffer, getMessageThreads reads the
 * same slot on first use and keeps it. Parcel writing, visiting and packing all call
 * getMessageThreads, so a buffer-backed instance behaves like one built directly.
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
@JsonDeserialize(using = ThreadQueriesModels_MoreThreadsQueryModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MoreThreadsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$MoreThreadsQueryModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$MoreThreadsQuery, Cloneable {
    /**
     * A JSON null token stores null; accept never reassigns this field on this instance, only on
     * the model it gets from ModelHelper.ensureCopy.
     */
    @JsonProperty(value = "message_threads")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "message_threads")
    @Nullable
    ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel messageThreads;
    /**
     * Non-null only after initFromBuffer; together with bufferOffset it locates this object's
     * table for lazy reads.
     */
    private MutableFlatBuffer buffer;
    private int bufferOffset;
    public static final Parcelable.Creator<ThreadQueriesModels$MoreThreadsQueryModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$MoreThreadsQueryModel>() {
        public ThreadQueriesModels$MoreThreadsQueryModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$MoreThreadsQueryModel(parcel);
        }

        public ThreadQueriesModels$MoreThreadsQueryModel[] newArray(int size) {
            return new ThreadQueriesModels$MoreThreadsQueryModel[size];
        }
    };

    private ThreadQueriesModels$MoreThreadsQueryModel(ThreadQueriesModels$MoreThreadsQueryModel$Builder builder) {
        this.messageThreads = builder.messageThreads;
    }

    public ThreadQueriesModels$MoreThreadsQueryModel() {
        // Delegates to the builder constructor with a fresh Builder, so default values come from
        // Builder.
        this(new ThreadQueriesModels$MoreThreadsQueryModel$Builder());
    }

    @Nullable
    @JsonGetter("message_threads")
    public final ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel getMessageThreads() {
        // Reads only when nothing is cached, so a value set directly wins over the buffer
        // contents; a null read is tried again on the next call.
        if (this.buffer != null && this.messageThreads == null) {
            this.messageThreads = this.buffer.getModel(this.bufferOffset, 0, ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel.class);
        }
        return this.messageThreads;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes one parcelable, possibly null, which the Parcel constructor reads back with the
        // child class's loader.
        parcel.writeParcelable(getMessageThreads(), flags);
    }

    private ThreadQueriesModels$MoreThreadsQueryModel(Parcel source) {
        this.messageThreads = (ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel) source.readParcelable(ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel.class.getClassLoader());
    }

    @Override
    public final int getTypeId() {
        return 1657;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        ThreadQueriesModels$MoreThreadsQueryModel graphQLModel;
        if (getMessageThreads() != null) {
            // Only an identity change leads to a new model through ModelHelper.ensureCopy; when
            // the visitor returns the same child, or there is no child, this itself is returned.
            ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel messageThreads = (ThreadQueriesModels$MoreThreadsQueryModel$MessageThreadsModel) visitor.visit(getMessageThreads());
            if (getMessageThreads() != messageThreads) {
                graphQLModel = ModelHelper.ensureCopy(null, this);
                graphQLModel.messageThreads = messageThreads;
            } else {
                graphQLModel = null;
            }
        } else {
            graphQLModel = null;
        }
        if (graphQLModel == null) {
            graphQLModel = this;
        }
        return graphQLModel;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy that shares the buffer, the offset and the child
        // model.
        return super.clone();
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // The child must be serialized before startObject opens this table, and slot 0 is the slot
        // getMessageThreads reads back.
        int messageThreadsOffset = builder.createModel(getMessageThreads());
        builder.startObject(1);
        builder.addReference(0, messageThreadsOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer buffer, int offset) {
        this.buffer = buffer;
        this.bufferOffset = offset;
    }
}
