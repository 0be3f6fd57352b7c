/*
 * Holds one image attachment of a message: its image type, original dimensions, four image
 * renditions and a GraphQL object type. Instances are filled from a builder, from an Android
 * Parcel or from a flat buffer. When built from a flat buffer, initFromBuffer stores the buffer
 * and table offset and reads only the type name; each getter then reads its own slot the first
 * time it finds its field null and caches the result. pack writes slots 0 to 6 in the order the
 * getters read them, and writeToParcel goes through the getters so buffer-backed values are copied
 * out before the parcel constructor reads them back in the same sequence.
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
import com.facebook.graphql.enums.GraphQLMessageImageType;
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
@JsonDeserialize(using = ThreadQueriesModels_MessageImageAttachmentModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageImageAttachmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$MessageImageAttachmentModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$MessageImageAttachment, Cloneable {
    /**
     * Android rebuilds instances through this creator, which hands the parcel to the reader
     * constructor; newArray only allocates a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$MessageImageAttachmentModel> CREATOR;
    /**
     * A JSON null leaves this rendition null, and the same rule holds for the other renditions and
     * original dimensions; from a buffer it comes from slot 2, with small, medium and large in
     * slots 3, 4 and 5 and original dimensions in slot 1.
     */
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "image_full_screen")
    @Nullable
    @JsonProperty("image_full_screen")
    ThreadQueriesModels$ImageInfoModel imageFullScreen;
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "image_large_preview")
    @Nullable
    @JsonProperty("image_large_preview")
    ThreadQueriesModels$ImageInfoModel imageLargePreview;
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "image_medium_preview")
    @Nullable
    @JsonProperty("image_medium_preview")
    ThreadQueriesModels$ImageInfoModel imageMediumPreview;
    @Nullable
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "image_small_preview")
    @JsonProperty("image_small_preview")
    ThreadQueriesModels$ImageInfoModel imageSmallPreview;
    /**
     * Parsed from the JSON text with GraphQLMessageImageType.fromString and written back in its
     * toString form; getImageType turns a null here into the unset enum value before returning.
     */
    @JsonProperty("image_type")
    @JsonField(fieldName = "image_type", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLMessageImageType.fromString(${parser_object}.getText())")
    @Nullable
    GraphQLMessageImageType imageType;
    @JsonProperty("original_dimensions")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "original_dimensions")
    @Nullable
    ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel originalDimensions;
    // Backing flat buffer and table position; fields are read from it lazily.
    private MutableFlatBuffer buffer;
    private int bufferOffset;
    /**
     * Not read lazily: initFromBuffer builds it at once from the string in slot 6, and pack stores
     * only its name, so after a trip through a buffer it is rebuilt from that name alone.
     */
    @JsonProperty("__type__")
    @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
    @Nullable
    GraphQLObjectType graphQLObjectType;

    static {
        CREATOR = new Parcelable.Creator<ThreadQueriesModels$MessageImageAttachmentModel>() {
            @Override
            public final ThreadQueriesModels$MessageImageAttachmentModel createFromParcel(Parcel parcel) {
                return new ThreadQueriesModels$MessageImageAttachmentModel(parcel, (byte) 0);
            }

            @Override
            public final ThreadQueriesModels$MessageImageAttachmentModel[] newArray(int i) {
                return new ThreadQueriesModels$MessageImageAttachmentModel[i];
            }
        };
    }

    /**
     * The byte argument is unused; this package-visible overload only delegates to the private
     * parcel reader.
     */
    ThreadQueriesModels$MessageImageAttachmentModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Copies whatever a fresh builder holds; with no buffer attached, the getters return those
     * values directly.
     */
    public ThreadQueriesModels$MessageImageAttachmentModel() {
        this(new ThreadQueriesModels$MessageImageAttachmentModel$Builder());
    }

    /**
     * Returns the field with no buffer read, because initFromBuffer already filled it from slot 6.
     */
    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return this.graphQLObjectType;
    }

    @JsonGetter("image_type")
    @Nullable
    public final GraphQLMessageImageType getImageType() {
        // Reads slot 0 only while a buffer is attached and no value is cached; once the field is
        // set, later calls skip the buffer.
        if (!(this.buffer == null || this.imageType != null)) {
            this.imageType = GraphQLMessageImageType.fromString(this.buffer.getString(this.bufferOffset, 0));
        }
        // A null from the buffer, the parcel or the builder becomes
        // UNSET_OR_UNRECOGNIZED_ENUM_VALUE and is cached, so this getter does not return null and
        // pack and writeToParcel always receive a value.
        if (this.imageType == null) {
            this.imageType = GraphQLMessageImageType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.imageType;
    }

    @JsonGetter("original_dimensions")
    @Nullable
    public final ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel getOriginalDimensions() {
        // Slot 1 holds a nested table that getModel reads as an OriginalDimensionsModel; if it
        // yields null, the field stays null and the next call reads the buffer again.
        if (!(this.buffer == null || this.originalDimensions != null)) {
            this.originalDimensions = this.buffer.getModel(this.bufferOffset, 1, ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel.class);
        }
        return this.originalDimensions;
    }

    @JsonGetter("image_full_screen")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getImageFullScreen() {
        // Same lazy pattern as the other renditions: full screen reads slot 2, small 3, medium 4,
        // large 5, matching the slot numbers used by pack.
        if (!(this.buffer == null || this.imageFullScreen != null)) {
            this.imageFullScreen = this.buffer.getModel(this.bufferOffset, 2, ThreadQueriesModels$ImageInfoModel.class);
        }
        return this.imageFullScreen;
    }

    @JsonGetter("image_small_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getImageSmallPreview() {
        if (!(this.buffer == null || this.imageSmallPreview != null)) {
            this.imageSmallPreview = this.buffer.getModel(this.bufferOffset, 3, ThreadQueriesModels$ImageInfoModel.class);
        }
        return this.imageSmallPreview;
    }

    @JsonGetter("image_medium_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getImageMediumPreview() {
        if (!(this.buffer == null || this.imageMediumPreview != null)) {
            this.imageMediumPreview = this.buffer.getModel(this.bufferOffset, 4, ThreadQueriesModels$ImageInfoModel.class);
        }
        return this.imageMediumPreview;
    }

    @JsonGetter("image_large_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getImageLargePreview() {
        if (!(this.buffer == null || this.imageLargePreview != null)) {
            this.imageLargePreview = this.buffer.getModel(this.bufferOffset, 5, ThreadQueriesModels$ImageInfoModel.class);
        }
        return this.imageLargePreview;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field. The buffer stays null, so the getters return these values
     * directly.
     */
    private ThreadQueriesModels$MessageImageAttachmentModel(Parcel parcel) {
        this.graphQLObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        // The enum travels as a Serializable, unlike the other fields, which are read as
        // Parcelables.
        this.imageType = (GraphQLMessageImageType) parcel.readSerializable();
        this.originalDimensions = (ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel) parcel.readParcelable(ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel.class.getClassLoader());
        this.imageFullScreen = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.imageSmallPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.imageMediumPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.imageLargePreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphQLObjectType, i);
        // Getters are used instead of fields so values still held only in the flat buffer are read
        // out first; the object type has no lazy path and is written from its field.
        parcel.writeSerializable(getImageType());
        parcel.writeParcelable(getOriginalDimensions(), i);
        parcel.writeParcelable(getImageFullScreen(), i);
        parcel.writeParcelable(getImageSmallPreview(), i);
        parcel.writeParcelable(getImageMediumPreview(), i);
        parcel.writeParcelable(getImageLargePreview(), i);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone shares the buffer, the offset and the
        // same child model instances.
        return super.clone();
    }

    /**
     * Takes the builder's references as they are; no buffer is attached, so the lazy getters never
     * read one.
     */
    private ThreadQueriesModels$MessageImageAttachmentModel(ThreadQueriesModels$MessageImageAttachmentModel$Builder builder) {
        this.graphQLObjectType = builder.graphQLObjectType;
        this.imageType = builder.imageType;
        this.originalDimensions = builder.originalDimensions;
        this.imageFullScreen = builder.imageFullScreen;
        this.imageSmallPreview = builder.imageSmallPreview;
        this.imageMediumPreview = builder.imageMediumPreview;
        this.imageLargePreview = builder.imageLargePreview;
    }

    @Override
    public final int getTypeId() {
        return 783;
    }

    // Visits each child model; a copy of this model is made only when a child is replaced.
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        ThreadQueriesModels$MessageImageAttachmentModel mutatedModel = null;
        // Each getter call here may trigger a lazy buffer read, so this check also loads the child
        // that is then passed to the visitor.
        if (getOriginalDimensions() != null) {
            ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel originalDimensionsModel = (ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel) graphQLModelMutatingVisitor.visit(getOriginalDimensions());
            // The comparison is by identity: a visitor that returns the same instance leaves this
            // model uncopied, while an equal but new instance causes a copy.
            if (getOriginalDimensions() != originalDimensionsModel) {
                // The first replacement passes null to obtain a copy; later branches pass the
                // current result, so every replacement lands on the object that is finally
                // returned.
                mutatedModel = ModelHelper.ensureCopy(null, this);
                mutatedModel.originalDimensions = originalDimensionsModel;
            }
        }
        if (getImageFullScreen() != null) {
            ThreadQueriesModels$ImageInfoModel imageInfoModel = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getImageFullScreen());
            if (getImageFullScreen() != imageInfoModel) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.imageFullScreen = imageInfoModel;
            }
        }
        if (getImageSmallPreview() != null) {
            ThreadQueriesModels$ImageInfoModel imageInfoModel = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getImageSmallPreview());
            if (getImageSmallPreview() != imageInfoModel) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.imageSmallPreview = imageInfoModel;
            }
        }
        if (getImageMediumPreview() != null) {
            ThreadQueriesModels$ImageInfoModel imageInfoModel = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getImageMediumPreview());
            if (getImageMediumPreview() != imageInfoModel) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.imageMediumPreview = imageInfoModel;
            }
        }
        if (getImageLargePreview() != null) {
            ThreadQueriesModels$ImageInfoModel imageInfoModel = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getImageLargePreview());
            if (getImageLargePreview() != imageInfoModel) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.imageLargePreview = imageInfoModel;
            }
        }
        // When no child was replaced, the original instance itself is returned.
        return mutatedModel != null ? mutatedModel : this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The enum, every child offset and the type-name string are created before startObject, so
        // none of them is built while this table is open.
        int imageTypeOffset = flatBufferBuilder.createEnum(getImageType());
        int originalDimensionsOffset = flatBufferBuilder.createModel(getOriginalDimensions());
        int imageFullScreenOffset = flatBufferBuilder.createModel(getImageFullScreen());
        int imageSmallPreviewOffset = flatBufferBuilder.createModel(getImageSmallPreview());
        int imageMediumPreviewOffset = flatBufferBuilder.createModel(getImageMediumPreview());
        int imageLargePreviewOffset = flatBufferBuilder.createModel(getImageLargePreview());
        // With no object type, null is passed for slot 6; initFromBuffer sets the type only when
        // slot 6 yields a non-null string.
        int typeNameOffset = flatBufferBuilder.createString(this.graphQLObjectType != null ? this.graphQLObjectType.getName() : null);
        // Seven slots: 0 to 5 for the getter-backed values, in the order the getters read them,
        // and 6 for the type name.
        flatBufferBuilder.startObject(7);
        flatBufferBuilder.addReference(0, imageTypeOffset);
        flatBufferBuilder.addReference(1, originalDimensionsOffset);
        flatBufferBuilder.addReference(2, imageFullScreenOffset);
        flatBufferBuilder.addReference(3, imageSmallPreviewOffset);
        flatBufferBuilder.addReference(4, imageMediumPreviewOffset);
        flatBufferBuilder.addReference(5, imageLargePreviewOffset);
        flatBufferBuilder.addReference(6, typeNameOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Only the type name is read now; the other six values are read on their first getter
        // call, so this model keeps the buffer referenced for those later reads.
        this.buffer = mutableFlatBuffer;
        this.bufferOffset = i;
        String typeName = mutableFlatBuffer.getString(i, 6);
        // A null name leaves any object type already held in place instead of clearing it.
        if (typeName != null) {
            this.graphQLObjectType = new GraphQLObjectType(typeName);
        }
    }
}
