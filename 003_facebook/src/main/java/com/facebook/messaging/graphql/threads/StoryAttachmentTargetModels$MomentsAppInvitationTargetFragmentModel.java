/*
 * Keeps one invitation target, made of a nullable object type, a nullable url and a photo count,
 * and carries it across JSON (through the generated serializer classes), Android parcels and flat
 * buffer tables. initFromBuffer stores the buffer and the table offset, and getUrl uses them to
 * fill url the first time it is read. pack and writeToParcel both call getUrl, so a url still held
 * in the buffer is loaded before it is written anywhere else. The parcel constructor must read
 * values in the same order that writeToParcel writes them.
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

/**
 * Model of the invitation target fragment, filled from a builder, a parcel or a flat buffer. Only
 * url is read lazily from the buffer; the count and type are copied eagerly in initFromBuffer.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = StoryAttachmentTargetModels_MomentsAppInvitationTargetFragmentModelDeserializer.class)
@JsonSerialize(using = StoryAttachmentTargetModels_MomentsAppInvitationTargetFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel implements Flattenable, MutableFlattenable, StoryAttachmentTargetInterfaces$MomentsAppInvitationTargetFragment, Cloneable {
    /**
     * Android finds this static field by name when it rebuilds an instance from a parcel.
     */
    public static final Parcelable.Creator<StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel> CREATOR = new StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel$1();
    /**
     * In JSON the type is an object with a name key, and it is read back through
     * GraphQLObjectType.createFromObject.
     */
    @JsonProperty("__type__")
    @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
    @Nullable
    GraphQLObjectType graphQLObjectType;
    /**
     * An int cannot hold null, so a JSON null leaves the count at 0.
     */
    @JsonProperty("invitation_photo_count")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "invitation_photo_count")
    int invitationPhotoCount;
    @JsonProperty("url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "url")
    @Nullable
    String url;
    /**
     * Only initFromBuffer sets this. While it is null, getUrl returns the field as it is and never
     * looks anything up.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;

    /**
     * The byte is ignored; this constructor only forwards to the private parcel constructor.
     */
    StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * The fields take whatever a new Builder holds.
     */
    public StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel() {
        this(new StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel$Builder());
    }

    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return this.graphQLObjectType;
    }

    @Override
    public final Object getFieldValue(String fieldName) {
        return null;
    }

    @Override
    public final void setFieldValue(String fieldName, Object fieldValue, boolean isCacheable) {
    }

    @Nullable
    @JsonGetter("url")
    public final String getUrl() {
        // Read lazily from the backing flat buffer when one is attached
        if (this.flatBuffer != null && this.url == null) {
            // Slot 0 must match the index pack uses for url. A null url in the buffer is read
            // again on every call, since null is also the "not yet loaded" marker.
            this.url = this.flatBuffer.getString(this.bufferOffset, 0);
        }
        return this.url;
    }

    /**
     * No buffer lookup is needed here, because initFromBuffer has already copied the count from
     * slot 1.
     */
    @JsonGetter("invitation_photo_count")
    public final int getInvitationPhotoCount() {
        return this.invitationPhotoCount;
    }

    /**
     * Values are read as type, url, then count, the same order writeToParcel writes them. If only
     * one side changes, every later value is read into the wrong field.
     */
    private StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel(Parcel parcel) {
        this.graphQLObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.url = parcel.readString();
        this.invitationPhotoCount = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The type is written straight from the field. The url goes through getUrl, so a value
        // still in the flat buffer is loaded first.
        parcel.writeParcelable(this.graphQLObjectType, flags);
        parcel.writeString(getUrl());
        parcel.writeInt(getInvitationPhotoCount());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel(StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel$Builder builder) {
        this.graphQLObjectType = builder.graphQLObjectType;
        this.url = builder.url;
        this.invitationPhotoCount = builder.count;
    }

    @Override
    public final int getTypeId() {
        return 892;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor modelVisitor) {
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Both strings are created in the builder before the table is opened, and the table stores
        // only their offsets. Calling getUrl here means an instance backed by a buffer still
        // repacks its url.
        int urlOffset = builder.createString(getUrl());
        int typeNameOffset = builder.createString(this.graphQLObjectType != null ? this.graphQLObjectType.getName() : null);
        // Fields: 0 = url, 1 = invitation_photo_count, 2 = __type__
        builder.startObject(3);
        builder.addReference(0, urlOffset);
        builder.addInt(1, this.invitationPhotoCount);
        builder.addReference(2, typeNameOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = offset;
        this.invitationPhotoCount = mutableFlatBuffer.getInt(offset, 1);
        // The type is kept by name. When slot 2 holds no name, graphQLObjectType keeps whatever
        // value it had before. url is not cleared here either, so a url that is already set is
        // returned without reading this buffer.
        String typeName = mutableFlatBuffer.getEnumString(offset, 2);
        if (typeName != null) {
            this.graphQLObjectType = new GraphQLObjectType(typeName);
        }
    }
}
