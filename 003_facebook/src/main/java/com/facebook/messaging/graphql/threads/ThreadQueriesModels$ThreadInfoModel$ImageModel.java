/*
 * Wraps a single image URI string for thread info, which can come from JSON, a Parcel, a builder
 * or a flat buffer. getUri decodes slot 0 of an attached buffer on first use and caches it, and
 * pack writes the string back to that same slot. initFromBuffer only records the position, so
 * nothing is read until the getter runs.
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
@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_ImageModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_ImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$ThreadInfoModel$ImageModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$ThreadInfo$Image, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$ImageModel> CREATOR = new ThreadQueriesModels$ThreadInfoModel$ImageModel$1();
    @JsonProperty("uri")
    @Nullable
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "uri")
    String uri;
    private MutableFlatBuffer buffer;
    private int offset;

    ThreadQueriesModels$ThreadInfoModel$ImageModel(Parcel parcel, byte b) {
        this(parcel);
    }

    @JsonGetter("uri")
    @Nullable
    public final String getUri() {
        // The buffer is consulted only when attached and no URI is cached; a null result leaves
        // the field null, so the next call reads the buffer again.
        if (!(this.buffer == null || this.uri != null)) {
            this.uri = this.buffer.getString(this.offset, 0);
        }
        return this.uri;
    }

    public ThreadQueriesModels$ThreadInfoModel$ImageModel() {
        this(new ThreadQueriesModels$ThreadInfoModel$ImageModel$Builder());
    }

    private ThreadQueriesModels$ThreadInfoModel$ImageModel(Parcel parcel) {
        // Must read fields in the same order writeToParcel writes them, which here is just the one
        // string.
        this.uri = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Uses getUri rather than the field so that a buffer-backed value is decoded before
        // writing.
        parcel.writeString(getUri());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the buffer and offset, so both read the same underlying
        // data.
        return super.clone();
    }

    private ThreadQueriesModels$ThreadInfoModel$ImageModel(ThreadQueriesModels$ThreadInfoModel$ImageModel$Builder builder) {
        this.uri = builder.uri;
    }

    @Override
    public final int getTypeId() {
        return 684;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        // There are no nested models to visit, so the visitor cannot change anything and this
        // instance is returned.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // The string is created before startObject, since FlatBuffers forbids building it while
        // the table is open.
        int uriOffset = builder.createString(getUri());
        builder.startObject(1);
        builder.addReference(0, uriOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer buffer, int offset) {
        this.buffer = buffer;
        this.offset = offset;
    }
}
