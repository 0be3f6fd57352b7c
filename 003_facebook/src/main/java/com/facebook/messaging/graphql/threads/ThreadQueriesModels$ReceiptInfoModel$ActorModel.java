/*
 * Represents the actor of a receipt: an optional GraphQL object type and an optional id. It can be
 * filled from a builder, from JSON, from a Parcel or from a flat buffer. In the buffer, the id
 * sits in slot 0 and the type name in slot 1. initFromBuffer rebuilds the type from slot 1 at
 * once, while getId reads slot 0 on first use and caches it. getModelId returns the id, accept
 * returns this without visiting anything, and getFieldValue and setFieldValue do nothing with
 * their arguments.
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
@JsonDeserialize(using = ThreadQueriesModels_ReceiptInfoModel_ActorModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ReceiptInfoModel_ActorModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$ReceiptInfoModel$ActorModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$ReceiptInfo$Actor, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$ReceiptInfoModel$ActorModel> CREATOR = new ThreadQueriesModels$ReceiptInfoModel$ActorModel$1();
    /**
     * Set only in initFromBuffer; getId uses it, together with bufferOffset, for its lazy read.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    /**
     * Written to JSON as an object holding only a name field, and read back through
     * GraphQLObjectType.createFromObject.
     */
    @JsonProperty("__type__")
    @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
    @Nullable
    GraphQLObjectType graphQLObjectType;
    /**
     * Null until it is set or read. A JSON null keeps it null.
     */
    @JsonProperty("id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
    @Nullable
    String id;

    // Used by the parcelable creator.
    ThreadQueriesModels$ReceiptInfoModel$ActorModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    public ThreadQueriesModels$ReceiptInfoModel$ActorModel() {
        this(new ThreadQueriesModels$ReceiptInfoModel$ActorModel$Builder());
    }

    /**
     * There is no buffer fallback here, because the type is decoded eagerly in
     * initFromBuffer.
     */
    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return this.graphQLObjectType;
    }

    @Override
    public final Object getFieldValue(String str) {
        // Returns null for every field name, and setFieldValue below ignores all three of its
        // arguments.
        return null;
    }

    @Override
    public final void setFieldValue(String str, Object obj, boolean flag) {
    }

    @JsonGetter("id")
    @Nullable
    public final String getId() {
        // The buffer is read only while id is null, so an id from the builder, JSON or Parcel is
        // never replaced by this getter.
        if (this.flatBuffer != null && this.id == null) {
            this.id = this.flatBuffer.getString(this.bufferOffset, 0);
        }
        return this.id;
    }

    /**
     * Reads the type and then the id, the same order in which writeToParcel writes them; swapping
     * the order would misread the parcel.
     */
    private ThreadQueriesModels$ReceiptInfoModel$ActorModel(Parcel p) {
        this.graphQLObjectType = (GraphQLObjectType) p.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = p.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The type is written straight from the field because its getter has no buffer path. The
        // id goes through getId, so a buffer-backed id is read first.
        parcel.writeParcelable(this.graphQLObjectType, flags);
        parcel.writeString(getId());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$ReceiptInfoModel$ActorModel(ThreadQueriesModels$ReceiptInfoModel$ActorModel$Builder builder) {
        this.graphQLObjectType = builder.graphQLObjectType;
        this.id = builder.id;
    }

    @Override
    @Nullable
    public final String getModelId() {
        // Delegates to getId, so the model id also follows the lazy buffer read.
        return getId();
    }

    @Override
    public final int getTypeId() {
        return 5;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // This model has no child models, so the visitor is never called and no copy is ever made.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Both strings are created before startObject opens the table that references them.
        int idOffset = builder.createString(getId());
        // The type name goes into slot 1; a null type writes a null name, which
        // initFromBuffer then skips.
        int typeOffset = builder.createString(this.graphQLObjectType != null ? this.graphQLObjectType.getName() : null);
        builder.startObject(2);
        builder.addReference(0, idOffset);
        builder.addReference(1, typeOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = offset;
        // Slot 1 must match the one written in pack. With no name stored, graphQLObjectType
        // keeps its current value.
        String typeName = mutableFlatBuffer.getString(offset, 1);
        if (typeName != null) {
            // Each call with a stored name builds a new GraphQLObjectType from that name, which
            // replaces any type set earlier by the builder, JSON or Parcel.
            this.graphQLObjectType = new GraphQLObjectType(typeName);
        }
    }
}
