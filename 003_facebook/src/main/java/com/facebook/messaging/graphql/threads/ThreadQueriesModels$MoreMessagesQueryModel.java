/*
 * Holds the result of a GraphQL query whose single field is a messages model, and moves it between
 * four forms: JSON through the generated serializer and deserializer named in the annotations, an
 * Android Parcel, a flatbuffer written by pack, and a flatbuffer view attached by initFromBuffer.
 * Once a buffer is attached, getMessages reads slot 0 from it on first use and keeps the result in
 * the field. writeToParcel, accept and pack all read through getMessages, so buffer-backed data
 * and directly set data are treated the same way.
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
@JsonDeserialize(using = ThreadQueriesModels_MoreMessagesQueryModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MoreMessagesQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$MoreMessagesQueryModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$MoreMessagesQuery, Cloneable {
    /**
     * Null until it is set by the builder, JSON, a Parcel or a lazy buffer read; a JSON null token
     * stores null here.
     */
    @JsonProperty(value = "messages")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "messages")
    @Nullable
    ThreadQueriesModels$MessagesModel messages;
    /**
     * Set together with bufferOffset only by initFromBuffer; while it is null, getMessages returns
     * the field as it is.
     */
    private MutableFlatBuffer buffer;
    private int bufferOffset;
    public static final Parcelable.Creator<ThreadQueriesModels$MoreMessagesQueryModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$MoreMessagesQueryModel>() {
        public ThreadQueriesModels$MoreMessagesQueryModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$MoreMessagesQueryModel(parcel);
        }

        public ThreadQueriesModels$MoreMessagesQueryModel[] newArray(int size) {
            return new ThreadQueriesModels$MoreMessagesQueryModel[size];
        }
    };

    private ThreadQueriesModels$MoreMessagesQueryModel(ThreadQueriesModels$MoreMessagesQueryModel$Builder builder) {
        this.messages = builder.messages;
    }

    public ThreadQueriesModels$MoreMessagesQueryModel() {
        // Delegates to the builder constructor with a fresh Builder, so default values come from
        // Builder.
        this(new ThreadQueriesModels$MoreMessagesQueryModel$Builder());
    }

    @Nullable
    @JsonGetter("messages")
    public final ThreadQueriesModels$MessagesModel getMessages() {
        // Reads only when nothing is cached, so a value set directly wins over the buffer
        // contents; a null read is not cached, so an empty slot 0 is read again on each call.
        if (this.buffer != null && this.messages == null) {
            this.messages = this.buffer.getModel(this.bufferOffset, 0, ThreadQueriesModels$MessagesModel.class);
        }
        return this.messages;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Must mirror the Parcel constructor, which reads back exactly one parcelable; a null
        // messages value round-trips as null.
        parcel.writeParcelable(getMessages(), flags);
    }

    private ThreadQueriesModels$MoreMessagesQueryModel(Parcel source) {
        this.messages = (ThreadQueriesModels$MessagesModel) source.readParcelable(ThreadQueriesModels$MessagesModel.class.getClassLoader());
    }

    @Override
    public final int getTypeId() {
        return 789;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        ThreadQueriesModels$MoreMessagesQueryModel graphQLModel;
        if (getMessages() != null) {
            // The visitor may return the same object or a replacement; only an identity change
            // leads to a model from ModelHelper.ensureCopy, so an untouched child leaves this as
            // the result.
            ThreadQueriesModels$MessagesModel messages = (ThreadQueriesModels$MessagesModel) visitor.visit(getMessages());
            if (getMessages() != messages) {
                graphQLModel = ModelHelper.ensureCopy(null, this);
                graphQLModel.messages = messages;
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
        // The child offset is made before startObject because a nested object can't be built while
        // this table is open; slot 0 here matches the slot getMessages reads.
        int messagesOffset = builder.createModel(getMessages());
        builder.startObject(1);
        builder.addReference(0, messagesOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer buffer, int offset) {
        this.buffer = buffer;
        this.bufferOffset = offset;
    }
}
