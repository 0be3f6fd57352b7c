/*
 * Holds an attachment's media as a type name, a nested image model and a playable URL, which
 * arrive from JSON, a Builder, a Parcel or a flat buffer. Once initFromBuffer records the buffer
 * and table position, the URL and image getters fill their fields from slots 0 and 1 on first use,
 * while the type name in slot 2 is read at once. pack writes the same three slots, writeToParcel
 * and the Parcel constructor share one field order, and accept lets a visitor replace the image.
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

/**
 * Model for an attachment's media. Each field is read either from JSON, from a parcel, or lazily
 * from a flat buffer slot once initFromBuffer has attached one.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$AttachmentStoryFields$Media, Cloneable {
    /**
     * Android's Parcelable contract requires this public static creator for reading models back
     * out of a Parcel.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel> CREATOR = new ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$1();
    /**
     * Stays null until initFromBuffer runs; while it is null every getter returns its field as set
     * by JSON, a Builder or a Parcel.
     */
    private MutableFlatBuffer mutableFlatBuffer;
    /**
     * Offset of this model's table inside mutableFlatBuffer; every slot index used by the getters
     * and initFromBuffer is relative to it.
     */
    private int position;
    /**
     * In JSON the type is written as an object holding only its name, and read back through
     * GraphQLObjectType.createFromObject.
     */
    @JsonProperty("__type__")
    @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
    @Nullable
    GraphQLObjectType graphQLObjectType;
    /**
     * A JSON null token leaves the image null; any other value is assigned the extracted image
     * model.
     */
    @JsonProperty("image")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "image")
    @Nullable
    ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel image;
    @JsonProperty("playable_url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "playable_url")
    @Nullable
    String playableUrl;

    /**
     * Only the image is offered to the visitor, never the type or URL. If the visitor returns a
     * different instance (compared by identity), the new image is set on the model that
     * ModelHelper.ensureCopy returns and that model is returned; otherwise, including when there
     * is no image, this model comes back unchanged.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel model = this;
        ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel copy;
        if (getImage() != null) {
            ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel visitedImage = (ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel) visitor.visit(getImage());
            if (getImage() != visitedImage) {
                copy = ModelHelper.ensureCopy(null, this);
                copy.image = visitedImage;
            } else {
                copy = null;
            }
        } else {
            copy = null;
        }
        return copy != null ? copy : model;
    }

    @JsonGetter("playable_url")
    @Nullable
    public final String getPlayableUrl() {
        // Read lazily from the flat buffer when one is attached.
        if (this.mutableFlatBuffer != null && this.playableUrl == null) {
            // Only a null field is filled, so a URL set from JSON or a Parcel is never replaced by
            // the buffer value, and a slot that yields null is looked up again on every call.
            this.playableUrl = this.mutableFlatBuffer.getString(this.position, 0);
        }
        return this.playableUrl;
    }

    @JsonGetter("image")
    @Nullable
    public final ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel getImage() {
        // Slot 1 holds a nested table that getModel turns into an ImageModel; as with the URL, a
        // non-null field wins over the buffer.
        if (this.mutableFlatBuffer != null && this.image == null) {
            this.image = this.mutableFlatBuffer.getModel(this.position, 1, ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel.class);
        }
        return this.image;
    }

    /**
     * Unlike the other getters this never touches the buffer; the type is filled eagerly in
     * initFromBuffer.
     */
    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return this.graphQLObjectType;
    }

    @Override
    public final int getTypeId() {
        return 767;
    }

    /**
     * Goes through the getters so a buffer-backed model still writes values it never read, but
     * takes the type straight from the field because initFromBuffer has already filled it.
     */
    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Strings and the nested image are created before startObject because a FlatBuffers table
        // cannot have other objects written into it while it is open.
        int playableUrlOffset = builder.createString(getPlayableUrl());
        int imageOffset = builder.createModel(getImage());
        int typeNameOffset = builder.createString(this.graphQLObjectType != null ? this.graphQLObjectType.getName() : null);
        // Slot indices 0, 1 and 2 must match the reads in getPlayableUrl, getImage and
        // initFromBuffer.
        builder.startObject(3);
        builder.addReference(0, playableUrlOffset);
        builder.addReference(1, imageOffset);
        builder.addReference(2, typeNameOffset);
        return builder.endObject();
    }

    /**
     * Must run before the getters can see buffer data. Only the type name is read here; the URL
     * and image are fetched later on demand. If slot 2 holds no name, graphQLObjectType keeps its
     * earlier value.
     */
    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        this.mutableFlatBuffer = mutableFlatBuffer;
        this.position = position;
        String typeName = mutableFlatBuffer.getString(position, 2);
        if (typeName != null) {
            this.graphQLObjectType = new GraphQLObjectType(typeName);
        }
    }

    public ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel() {
        this(new ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$Builder());
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel(ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$Builder builder) {
        this.graphQLObjectType = builder.graphQLObjectType;
        this.playableUrl = builder.playableUrl;
        this.image = builder.image;
    }

    /**
     * The byte is never read; it only gives this package-private constructor a signature distinct
     * from the private Parcel one it delegates to.
     */
    ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel(Parcel parcel) {
        // Reads must follow the order writeToParcel writes: type, URL, image, each Parcelable
        // loaded with its own class's ClassLoader.
        this.graphQLObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.playableUrl = parcel.readString();
        this.image = (ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel) parcel.readParcelable(ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel.class.getClassLoader());
    }

    /**
     * The getters make a buffer-backed model write its real URL and image rather than still-null
     * fields.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphQLObjectType, flags);
        parcel.writeString(getPlayableUrl());
        parcel.writeParcelable(getImage(), flags);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Zero declares no special contents such as file descriptors.
        return 0;
    }

    /**
     * Object.clone is shallow, so the clone shares the buffer, position and image instance with
     * this model.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
