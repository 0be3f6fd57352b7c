/*
 * Carries the text of a thread's last message, which can come from JSON, a Parcel, a builder or a
 * flat buffer. getText lazily decodes slot 0 of an attached buffer and caches the string, and pack
 * writes it back to slot 0. The Parcel constructor reads exactly the one string that writeToParcel
 * writes. The last-message nodes model keeps one of these in its slot 1 and hands it to the
 * visitor in accept.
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
@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModel_MessageModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_LastMessageModel_NodesModel_MessageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$ThreadInfo$LastMessage$Nodes$Message, Cloneable {
    /**
     * Android finds this static field to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel> CREATOR = new ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel$1();
    @JsonProperty("text")
    @Nullable
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "text")
    String text;
    private MutableFlatBuffer buffer;
    private int offset;

    ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel(Parcel parcel, byte b) {
        this(parcel);
    }

    @JsonGetter("text")
    @Nullable
    public final String getText() {
        // Decodes only when a buffer is attached and nothing is cached, so text set by a
        // constructor takes precedence.
        if (!(this.buffer == null || this.text != null)) {
            this.text = this.buffer.getString(this.offset, 0);
        }
        return this.text;
    }

    public ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel() {
        this(new ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel$Builder());
    }

    private ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel(Parcel parcel) {
        this.text = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Read through getText so that buffer-backed text is decoded before it is written.
        parcel.writeString(getText());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel(ThreadQueriesModels$ThreadInfoModel$LastMessageModel$NodesModel$MessageModel$Builder builder) {
        this.text = builder.text;
    }

    @Override
    public final int getTypeId() {
        return 1548;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        // There are no child models, so there is nothing for the visitor to replace.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Created before startObject, as FlatBuffers does not allow nested building while a table
        // is open; a null text is passed to createString unchanged.
        int textOffset = builder.createString(getText());
        builder.startObject(1);
        builder.addReference(0, textOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer buffer, int offset) {
        // Only records where the data lives; getText does the actual read later.
        this.buffer = buffer;
        this.offset = offset;
    }
}
