/*
 * Models a media entry that holds an optional image child and an optional GraphQL object type. The
 * image is read lazily from slot 0 of a flat buffer on the first getImage call and then cached.
 * The type name is read eagerly from slot 1 in initFromBuffer and wrapped in a GraphQLObjectType.
 * pack writes the same two-slot layout, and accept hands the image to a mutating visitor,
 * returning a copy only when a different image instance comes back. Parcelling writes the type
 * first and the image second, and the Parcel constructor reads them back in that same order.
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel_MediaModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel_MediaModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$AttachmentStoryFields$Subattachments$Media, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel>() {
        @Override
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel(parcel);
        }

        @Override
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel[] newArray(int i) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel[i];
        }
    };
    /**
     * A JSON null token sets the field to null. A non-null value keeps getImage from reading the
     * buffer.
     */
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "image")
    @Nullable
    @JsonProperty("image")
    ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel image;
    /**
     * Serialized as a nested object with one name field taken from getName, and parsed back
     * through GraphQLObjectType.createFromObject.
     */
    @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
    @Nullable
    @JsonProperty("__type__")
    GraphQLObjectType graphQLObjectType;
    /**
     * Set only by initFromBuffer and used for the lazy image lookup. The type field no longer
     * depends on it once initFromBuffer returns.
     */
    private MutableFlatBuffer mutableFlatBuffer;
    private int position;

    public ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel() {
        this(new ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$Builder());
    }

    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return this.graphQLObjectType;
    }

    // Lazily reads the value from the backing flat buffer, if any.
    @Nullable
    @JsonGetter("image")
    public final ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel getImage() {
        if (this.mutableFlatBuffer != null && this.image == null) {
            this.image = this.mutableFlatBuffer.getModel(this.position, 0, ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel.class);
        }
        return this.image;
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel(Parcel parcel) {
        // These reads must follow the write order in writeToParcel, type first and image second.
        // Swapping them would cast the wrong object.
        this.graphQLObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.image = (ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel) parcel.readParcelable(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphQLObjectType, i);
        // getImage is used instead of the field, so a buffer-backed image is read out before it is
        // written.
        parcel.writeParcelable(getImage(), i);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the image instance, the type
        // object and the buffer reference.
        return super.clone();
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$Builder builder) {
        this.graphQLObjectType = builder.graphQLObjectType;
        this.image = builder.image;
    }

    @Override
    public final int getTypeId() {
        return 767;
    }

    // Returns a copy only when the visitor replaced the child model.
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // Stays null unless the visitor returns a different image, which is how the unchanged case
        // ends up returning this.
        ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel mediaModel = null;
        if (getImage() != null) {
            ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel imageModel = (ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel) graphQLModelMutatingVisitor.visit(getImage());
            // This is an identity comparison, not equals, so an equal but distinct image still
            // triggers a copy. It works because the second getImage call returns the instance
            // cached by the first.
            if (getImage() != imageModel) {
                mediaModel = ModelHelper.ensureCopy(null, this);
                // Assigns the field directly on the copy rather than through getImage, replacing
                // any image the copy had cached.
                mediaModel.image = imageModel;
            }
        }
        return mediaModel != null ? mediaModel : this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The child image is packed before the parent table is started, and its offset goes into
        // slot 0.
        int imageOffset = flatBufferBuilder.createModel(getImage());
        // A null type writes a null name, and initFromBuffer then leaves
        // graphQLObjectType unset.
        int typeNameOffset = flatBufferBuilder.createString(this.graphQLObjectType != null ? this.graphQLObjectType.getName() : null);
        // Two slots: 0 is the image and 1 is the type name. These indices must match getImage and
        // initFromBuffer.
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, imageOffset);
        flatBufferBuilder.addReference(1, typeNameOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.mutableFlatBuffer = mutableFlatBuffer;
        this.position = i;
        // Unlike the image, the type is decoded right away, so getGraphQLObjectType never needs
        // the buffer. A name found here replaces any type already held.
        String typeName = mutableFlatBuffer.getString(i, 1);
        if (typeName != null) {
            this.graphQLObjectType = new GraphQLObjectType(typeName);
        }
    }
}
