/*
 * Holds one action link, with a title, a URL and an optional GraphQL object type, and converts it
 * between JSON, Android parcels and a flat buffer table. initFromBuffer only records the buffer
 * and offset and rebuilds the type from slot 2 at once. The title and URL are fetched from slots 0
 * and 1 the first time their getters run, then cached in the fields. writeToParcel and pack read
 * through the getters, so a buffer-backed instance loads its strings before writing them. The slot
 * numbers in pack, initFromBuffer and the getters must stay in step, and so must the field order
 * in the two parcel methods.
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
import com.facebook.graphql.enums.GraphQLObjectType;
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
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_ActionLinksModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_ActionLinksModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$AttachmentStoryFields$ActionLinks, Cloneable {
    /**
     * Android rebuilds instances through this creator, handing the parcel to the private
     * constructor that reads type, title and URL in writeToParcel's order.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel>() {
        @Override
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel(parcel);
        }

        @Override
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel[] newArray(int size) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel[size];
        }
    };
    /**
     * Backing table recorded by initFromBuffer. While it is null, the getters return only what the
     * fields already hold.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    @Nullable
    @JsonProperty("__type__")
    @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
    GraphQLObjectType graphQLObjectType;
    /**
     * A JSON null stores null here, and the getter then treats the title as not yet loaded.
     */
    @Nullable
    @JsonProperty("title")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "title")
    String title;
    @Nullable
    @JsonProperty("url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "url")
    String url;

    ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel(Parcel p, byte b) {
        this(p);
    }

    public ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel() {
        this(new ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel$Builder());
    }

    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return this.graphQLObjectType;
    }

    // Reads the value lazily from the backing flat buffer, if any.
    @JsonGetter("title")
    @Nullable
    public final String getTitle() {
        // The buffer is read only when one is attached and the field is still null. For example,
        // after initFromBuffer on a table whose slot 0 holds "Open", the first call reads and
        // caches "Open" and later calls skip the buffer. If the slot is empty, the field stays
        // null and every call reads the buffer again.
        if (!(this.flatBuffer == null || this.title != null || this.flatBuffer == null)) {
            this.title = this.flatBuffer.getString(this.bufferOffset, 0);
        }
        return this.title;
    }

    @JsonGetter("url")
    @Nullable
    public final String getUrl() {
        // Same rule as getTitle, applied to slot 1.
        if (!(this.flatBuffer == null || this.url != null || this.flatBuffer == null)) {
            this.url = this.flatBuffer.getString(this.bufferOffset, 1);
        }
        return this.url;
    }

    /**
     * Reads type, title and URL in the order writeToParcel writes them; readString returns null
     * for a string written as null.
     */
    private ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel(Parcel p) {
        this.graphQLObjectType = (GraphQLObjectType) p.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.title = p.readString();
        this.url = p.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphQLObjectType, flags);
        // Uses the getter rather than the field, so a value still held only in the buffer is
        // loaded before it is written.
        parcel.writeString(getTitle());
        parcel.writeString(getUrl());
    }

    /**
     * Shallow copy: the clone shares the flat buffer and any strings already cached, and loads the
     * rest through its own getters.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel(ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel$Builder builder) {
        this.graphQLObjectType = builder.graphQLObjectType;
        this.title = builder.title;
        this.url = builder.url;
    }

    @Override
    public final int getTypeId() {
        return 1437;
    }

    /**
     * There are no nested models to visit, so the visitor is never called and the same instance is
     * returned.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // All three strings are created before startObject so their offsets exist when the slots
        // reference them. Calling the getters here also pulls any lazily held title or URL out of
        // the old buffer first.
        int titleOffset = flatBufferBuilder.createString(getTitle());
        int urlOffset = flatBufferBuilder.createString(getUrl());
        String typeName = null;
        if (this.graphQLObjectType != null) {
            typeName = this.graphQLObjectType.getName();
        }
        int typeNameOffset = flatBufferBuilder.createString(typeName);
        // Slot 0 holds the title, slot 1 the URL and slot 2 the type name, the same numbers read
        // by the getters and initFromBuffer.
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReference(0, titleOffset);
        flatBufferBuilder.addReference(1, urlOffset);
        flatBufferBuilder.addReference(2, typeNameOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = offset;
        // Only the type is decoded here; the strings wait for their getters. A missing name leaves
        // the current type unchanged.
        String typeName = mutableFlatBuffer.getString(offset, 2);
        if (typeName != null) {
            this.graphQLObjectType = new GraphQLObjectType(typeName);
        }
    }
}
