/*
 * Represents a place by its id and its object type. The values are either set from a builder, a
 * Parcel or JSON, or backed by a flat buffer table that initFromBuffer attaches. getId reads the
 * id lazily from slot 0 and caches it. The type name in slot 1 becomes a GraphQLObjectType as soon
 * as the buffer is attached. getModelId exposes the same id. pack writes both slots back, and the
 * Parcel order is type, then id.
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
@JsonDeserialize(using = StoryAttachmentTargetModels_MessageLocationFragmentModel_PlaceModelDeserializer.class)
@JsonSerialize(using = StoryAttachmentTargetModels_MessageLocationFragmentModel_PlaceModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel implements Flattenable,
        MutableFlattenable, StoryAttachmentTargetInterfaces$MessageLocationFragment$Place, Cloneable {
    public static final Parcelable.Creator<StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel> CREATOR = new StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel$1();
    private MutableFlatBuffer flatBuffer;
    /**
     * In JSON the type is an object with one name field, and parsing goes through
     * GraphQLObjectType.createFromObject.
     */
    @JsonProperty("__type__")
    @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
    @Nullable
    GraphQLObjectType graphQLObjectType;
    @JsonProperty("id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
    @Nullable
    String id;
    /**
     * Position of the table in flatBuffer, used only after initFromBuffer has run.
     */
    private int offset;

    // Used by CREATOR.
    StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        // Never reads the buffer; the value is filled by a constructor or by initFromBuffer.
        return this.graphQLObjectType;
    }

    @Override
    public final Object getFieldValue(String str) {
        // Returns null for any name, and setFieldValue below does nothing.
        return null;
    }

    @Override
    public final void setFieldValue(String str, Object obj, boolean z) {
    }

    @JsonGetter("id")
    @Nullable
    public final String getId() {
        // A null id in the buffer is not cached, so each call reads slot 0 again.
        if (this.flatBuffer != null && this.id == null) {
            this.id = this.flatBuffer.getString(this.offset, 0);
        }
        return this.id;
    }

    public StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel() {
        this(new StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel$Builder());
    }

    private StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel(Parcel parcel) {
        // Reads the type and then the id, mirroring writeToParcel.
        this.graphQLObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphQLObjectType, flags);
        // Uses getId so that a buffer-backed id is resolved before it is written.
        parcel.writeString(getId());
    }

    private StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel(StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel$Builder builder) {
        this.graphQLObjectType = builder.graphQLObjectType;
        this.id = builder.id;
    }

    @Override
    @Nullable
    public final String getModelId() {
        // The model id is the place id, with the same null handling and lazy read.
        return getId();
    }

    @Override
    public final int getTypeId() {
        return 1052;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        // There are no child models to pass to the visitor, so the instance is returned as is.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Both offsets are created before startObject. Slot 0 holds the id, matching getId, and
        // slot 1 holds the type name read back in initFromBuffer.
        int idOffset = builder.createString(getId());
        // A null type passes a null name to createString instead of calling getName on null.
        int typeNameOffset = builder.createString(this.graphQLObjectType != null ? this.graphQLObjectType.getName() : null);
        builder.startObject(2);
        builder.addReference(0, idOffset);
        builder.addReference(1, typeNameOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        this.flatBuffer = flatBuffer;
        this.offset = offset;
        // Slot 1 holds the object type name.
        String typeName = flatBuffer.getString(offset, 1);
        // If slot 1 is empty, the previous type value is left in place.
        if (typeName != null) {
            this.graphQLObjectType = new GraphQLObjectType(typeName);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Shallow copy that shares the buffer and any cached id.
        return super.clone();
    }
}
