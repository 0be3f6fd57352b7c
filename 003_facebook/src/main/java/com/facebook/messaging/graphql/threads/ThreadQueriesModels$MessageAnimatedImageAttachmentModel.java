/*
 * Holds an animated image attachment's nine child image models and its GraphQL type, and lets one
 * instance be filled from a builder, an Android parcel, JSON or a flat buffer. Once initFromBuffer
 * has supplied a buffer, each getter reads its child lazily from a fixed slot (0 to 8) and caches
 * it in the field. Without a buffer, the getters simply return the fields. pack writes the same
 * slots plus the type name in slot 9, so pack, initFromBuffer and the getters must share one slot
 * numbering. writeToParcel and the parcel constructor share a separate order, and accept builds a
 * copy only when the visitor replaces a child.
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
 * The field order in this class has no bearing on the buffer slot numbers or on the parcel order;
 * those are fixed by the getters, pack and writeToParcel.
 */
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = ThreadQueriesModels_MessageAnimatedImageAttachmentModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageAnimatedImageAttachmentModelSerializer.class)
@JsonType
public final class ThreadQueriesModels$MessageAnimatedImageAttachmentModel implements Flattenable, MutableFlattenable,
        ThreadQueriesInterfaces$MessageAnimatedImageAttachment, Cloneable {
    /**
     * Android rebuilds instances through this creator, which hands the parcel to the private
     * constructor that reads values in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$MessageAnimatedImageAttachmentModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$MessageAnimatedImageAttachmentModel>() {
        @Override // android.os.Parcelable.Creator
        public ThreadQueriesModels$MessageAnimatedImageAttachmentModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$MessageAnimatedImageAttachmentModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ThreadQueriesModels$MessageAnimatedImageAttachmentModel[] newArray(int size) {
            // The new array's elements are all null, which is what Parcelable.Creator expects from
            // newArray.
            return new ThreadQueriesModels$MessageAnimatedImageAttachmentModel[size];
        }
    };
    /**
     * Null unless initFromBuffer has run; while it is null, every getter returns its field without
     * touching any buffer.
     */
    private MutableFlatBuffer buffer;
    /**
     * Position of this model's table inside buffer; each getter passes it together with its slot
     * index to read a child.
     */
    private int bufferOffset;
    /**
     * A JSON null token assigns null here, and the same rule applies to each child field below.
     * Each child field also serves as the cache a lazy getter fills from the buffer.
     */
    @JsonProperty("animated_image_original_dimensions")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "animated_image_original_dimensions")
    @Nullable
    ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel animatedImageOriginalDimensions;
    @JsonProperty("animated_image_full_screen")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "animated_image_full_screen")
    @Nullable
    ThreadQueriesModels$ImageInfoModel animatedImageFullScreen;
    @JsonProperty("animated_image_large_preview")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "animated_image_large_preview")
    @Nullable
    ThreadQueriesModels$ImageInfoModel animatedImageLargePreview;
    @JsonProperty("animated_image_medium_preview")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "animated_image_medium_preview")
    @Nullable
    ThreadQueriesModels$ImageInfoModel animatedImageMediumPreview;
    @JsonProperty("animated_image_small_preview")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "animated_image_small_preview")
    @Nullable
    ThreadQueriesModels$ImageInfoModel animatedImageSmallPreview;
    @JsonProperty("animated_static_image_full_screen")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "animated_static_image_full_screen")
    @Nullable
    ThreadQueriesModels$ImageInfoModel animatedStaticImageFullScreen;
    @JsonProperty("animated_static_image_large_preview")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "animated_static_image_large_preview")
    @Nullable
    ThreadQueriesModels$ImageInfoModel animatedStaticImageLargePreview;
    @JsonProperty("animated_static_image_medium_preview")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "animated_static_image_medium_preview")
    @Nullable
    ThreadQueriesModels$ImageInfoModel animatedStaticImageMediumPreview;
    @JsonProperty("animated_static_image_small_preview")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "animated_static_image_small_preview")
    @Nullable
    ThreadQueriesModels$ImageInfoModel animatedStaticImageSmallPreview;
    /**
     * Written to JSON as an object with a single "name" entry and read back through
     * GraphQLObjectType.createFromObject; in the flat buffer only that name string is kept, in
     * slot 9.
     */
    @JsonProperty("__type__")
    @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
    @Nullable
    GraphQLObjectType graphQLObjectType;

    /**
     * Delegates to the builder constructor with a fresh builder, so the new model has no buffer
     * and starts with whatever values an untouched builder carries.
     */
    public ThreadQueriesModels$MessageAnimatedImageAttachmentModel() {
        this(new ThreadQueriesModels$MessageAnimatedImageAttachmentModel$Builder());
    }

    /**
     * Returns the field directly with no buffer lookup, because initFromBuffer fills it eagerly
     * from slot 9 instead of lazily.
     */
    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return this.graphQLObjectType;
    }

    /**
     * All nine child getters follow this pattern. With no buffer, or once the field is cached, the
     * field is returned as it is; otherwise the child is read from this table's slot and stored.
     * If the buffer yields null, the field stays null and the next call reads the buffer again.
     */
    @JsonGetter("animated_image_original_dimensions")
    @Nullable
    public final ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel getAnimatedImageOriginalDimensions() {
        if (this.buffer == null || this.animatedImageOriginalDimensions != null) {
            return this.animatedImageOriginalDimensions;
        }
        this.animatedImageOriginalDimensions = this.buffer.getModel(this.bufferOffset, 0, ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel.class);
        return this.animatedImageOriginalDimensions;
    }

    @JsonGetter("animated_image_full_screen")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getAnimatedImageFullScreen() {
        if (this.buffer == null || this.animatedImageFullScreen != null) {
            return this.animatedImageFullScreen;
        }
        this.animatedImageFullScreen = this.buffer.getModel(this.bufferOffset, 1, ThreadQueriesModels$ImageInfoModel.class);
        return this.animatedImageFullScreen;
    }

    /**
     * Slot 2 holds the small preview even though the large preview's field is declared earlier.
     * Slots follow the order full screen, small, medium, large, as in pack and writeToParcel.
     */
    @JsonGetter("animated_image_small_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getAnimatedImageSmallPreview() {
        if (this.buffer == null || this.animatedImageSmallPreview != null) {
            return this.animatedImageSmallPreview;
        }
        this.animatedImageSmallPreview = this.buffer.getModel(this.bufferOffset, 2, ThreadQueriesModels$ImageInfoModel.class);
        return this.animatedImageSmallPreview;
    }

    @JsonGetter("animated_image_medium_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getAnimatedImageMediumPreview() {
        if (this.buffer == null || this.animatedImageMediumPreview != null) {
            return this.animatedImageMediumPreview;
        }
        this.animatedImageMediumPreview = this.buffer.getModel(this.bufferOffset, 3, ThreadQueriesModels$ImageInfoModel.class);
        return this.animatedImageMediumPreview;
    }

    @JsonGetter("animated_image_large_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getAnimatedImageLargePreview() {
        if (this.buffer == null || this.animatedImageLargePreview != null) {
            return this.animatedImageLargePreview;
        }
        this.animatedImageLargePreview = this.buffer.getModel(this.bufferOffset, 4, ThreadQueriesModels$ImageInfoModel.class);
        return this.animatedImageLargePreview;
    }

    /**
     * The static variants continue the numbering at slots 5 to 8, in the same full screen, small,
     * medium, large order.
     */
    @JsonGetter("animated_static_image_full_screen")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getAnimatedStaticImageFullScreen() {
        if (this.buffer == null || this.animatedStaticImageFullScreen != null) {
            return this.animatedStaticImageFullScreen;
        }
        this.animatedStaticImageFullScreen = this.buffer.getModel(this.bufferOffset, 5, ThreadQueriesModels$ImageInfoModel.class);
        return this.animatedStaticImageFullScreen;
    }

    @JsonGetter("animated_static_image_small_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getAnimatedStaticImageSmallPreview() {
        if (this.buffer == null || this.animatedStaticImageSmallPreview != null) {
            return this.animatedStaticImageSmallPreview;
        }
        this.animatedStaticImageSmallPreview = this.buffer.getModel(this.bufferOffset, 6, ThreadQueriesModels$ImageInfoModel.class);
        return this.animatedStaticImageSmallPreview;
    }

    @JsonGetter("animated_static_image_medium_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getAnimatedStaticImageMediumPreview() {
        if (this.buffer == null || this.animatedStaticImageMediumPreview != null) {
            return this.animatedStaticImageMediumPreview;
        }
        this.animatedStaticImageMediumPreview = this.buffer.getModel(this.bufferOffset, 7, ThreadQueriesModels$ImageInfoModel.class);
        return this.animatedStaticImageMediumPreview;
    }

    @JsonGetter("animated_static_image_large_preview")
    @Nullable
    public final ThreadQueriesModels$ImageInfoModel getAnimatedStaticImageLargePreview() {
        if (this.buffer == null || this.animatedStaticImageLargePreview != null) {
            return this.animatedStaticImageLargePreview;
        }
        this.animatedStaticImageLargePreview = this.buffer.getModel(this.bufferOffset, 8, ThreadQueriesModels$ImageInfoModel.class);
        return this.animatedStaticImageLargePreview;
    }

    /**
     * Reads in exactly the order writeToParcel writes: the type, the dimensions, then full screen,
     * small, medium and large for the animated images, then the same four for the static ones.
     * Reordering either side would put values into the wrong fields. The buffer stays null, so the
     * getters return these fields directly.
     */
    private ThreadQueriesModels$MessageAnimatedImageAttachmentModel(Parcel parcel) {
        this.graphQLObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.animatedImageOriginalDimensions = (ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel) parcel.readParcelable(ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel.class.getClassLoader());
        this.animatedImageFullScreen = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.animatedImageSmallPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.animatedImageMediumPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.animatedImageLargePreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.animatedStaticImageFullScreen = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.animatedStaticImageSmallPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.animatedStaticImageMediumPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
        this.animatedStaticImageLargePreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
    }

    /**
     * Zero declares that the parcelled form contains no file descriptors or other special objects.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Children go through the getters so that a buffer-backed model copies its lazily read
     * children into the parcel. The type is taken from the field, which initFromBuffer has already
     * set.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphQLObjectType, flags);
        parcel.writeParcelable(getAnimatedImageOriginalDimensions(), flags);
        parcel.writeParcelable(getAnimatedImageFullScreen(), flags);
        parcel.writeParcelable(getAnimatedImageSmallPreview(), flags);
        parcel.writeParcelable(getAnimatedImageMediumPreview(), flags);
        parcel.writeParcelable(getAnimatedImageLargePreview(), flags);
        parcel.writeParcelable(getAnimatedStaticImageFullScreen(), flags);
        parcel.writeParcelable(getAnimatedStaticImageSmallPreview(), flags);
        parcel.writeParcelable(getAnimatedStaticImageMediumPreview(), flags);
        parcel.writeParcelable(getAnimatedStaticImageLargePreview(), flags);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the buffer reference and the child
     * model instances with this object.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Copies the builder's values one to one. No buffer is set, so the getters treat these fields
     * as the final values.
     */
    private ThreadQueriesModels$MessageAnimatedImageAttachmentModel(ThreadQueriesModels$MessageAnimatedImageAttachmentModel$Builder builder) {
        this.graphQLObjectType = builder.graphQLObjectType;
        this.animatedImageOriginalDimensions = builder.animatedImageOriginalDimensions;
        this.animatedImageFullScreen = builder.animatedImageFullScreen;
        this.animatedImageSmallPreview = builder.animatedImageSmallPreview;
        this.animatedImageMediumPreview = builder.animatedImageMediumPreview;
        this.animatedImageLargePreview = builder.animatedImageLargePreview;
        this.animatedStaticImageFullScreen = builder.animatedStaticImageFullScreen;
        this.animatedStaticImageSmallPreview = builder.animatedStaticImageSmallPreview;
        this.animatedStaticImageMediumPreview = builder.animatedStaticImageMediumPreview;
        this.animatedStaticImageLargePreview = builder.animatedStaticImageLargePreview;
    }

    @Override
    public final int getTypeId() {
        return 783;
    }

    /**
     * Each child is visited only when it is non-null, and a replacement is detected by reference,
     * so a visitor that returns the same instance causes no copy. Children are visited in slot
     * order and the type is never visited. This object is not modified; replaced children are set
     * on the copy.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel originalDimensions;
        ThreadQueriesModels$ImageInfoModel staticLargePreview;
        ThreadQueriesModels$ImageInfoModel staticMediumPreview;
        ThreadQueriesModels$ImageInfoModel staticSmallPreview;
        ThreadQueriesModels$ImageInfoModel staticFullScreen;
        ThreadQueriesModels$ImageInfoModel largePreview;
        ThreadQueriesModels$ImageInfoModel mediumPreview;
        ThreadQueriesModels$ImageInfoModel smallPreview;
        ThreadQueriesModels$ImageInfoModel fullScreen;
        // Copied lazily, only once a child model is replaced by the visitor
        ThreadQueriesModels$MessageAnimatedImageAttachmentModel mutatedModel = null;
        // mutatedModel is still null at this point, so null is passed. Each later branch passes
        // the current mutatedModel and assigns its replacement to the result.
        if (getAnimatedImageOriginalDimensions() != null && getAnimatedImageOriginalDimensions() != (originalDimensions = (ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel) graphQLModelMutatingVisitor.visit(getAnimatedImageOriginalDimensions()))) {
            mutatedModel = ModelHelper.ensureCopy(null, this);
            mutatedModel.animatedImageOriginalDimensions = originalDimensions;
        }
        if (getAnimatedImageFullScreen() != null && getAnimatedImageFullScreen() != (fullScreen = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getAnimatedImageFullScreen()))) {
            mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
            mutatedModel.animatedImageFullScreen = fullScreen;
        }
        if (getAnimatedImageSmallPreview() != null && getAnimatedImageSmallPreview() != (smallPreview = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getAnimatedImageSmallPreview()))) {
            mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
            mutatedModel.animatedImageSmallPreview = smallPreview;
        }
        if (getAnimatedImageMediumPreview() != null && getAnimatedImageMediumPreview() != (mediumPreview = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getAnimatedImageMediumPreview()))) {
            mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
            mutatedModel.animatedImageMediumPreview = mediumPreview;
        }
        if (getAnimatedImageLargePreview() != null && getAnimatedImageLargePreview() != (largePreview = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getAnimatedImageLargePreview()))) {
            mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
            mutatedModel.animatedImageLargePreview = largePreview;
        }
        if (getAnimatedStaticImageFullScreen() != null && getAnimatedStaticImageFullScreen() != (staticFullScreen = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getAnimatedStaticImageFullScreen()))) {
            mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
            mutatedModel.animatedStaticImageFullScreen = staticFullScreen;
        }
        if (getAnimatedStaticImageSmallPreview() != null && getAnimatedStaticImageSmallPreview() != (staticSmallPreview = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getAnimatedStaticImageSmallPreview()))) {
            mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
            mutatedModel.animatedStaticImageSmallPreview = staticSmallPreview;
        }
        if (getAnimatedStaticImageMediumPreview() != null && getAnimatedStaticImageMediumPreview() != (staticMediumPreview = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getAnimatedStaticImageMediumPreview()))) {
            mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
            mutatedModel.animatedStaticImageMediumPreview = staticMediumPreview;
        }
        if (getAnimatedStaticImageLargePreview() != null && getAnimatedStaticImageLargePreview() != (staticLargePreview = (ThreadQueriesModels$ImageInfoModel) graphQLModelMutatingVisitor.visit(getAnimatedStaticImageLargePreview()))) {
            mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
            mutatedModel.animatedStaticImageLargePreview = staticLargePreview;
        }
        // When no child was replaced, the original instance is returned rather than a copy.
        return mutatedModel != null ? mutatedModel : this;
    }

    /**
     * Every child and the type-name string are written to the builder before startObject opens
     * this table, because the table only records offsets to data that has already been written.
     */
    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Children are taken through the getters so that buffer-backed values are read first. A
        // null child still has createModel's result stored in its slot.
        int originalDimensionsOffset = flatBufferBuilder.createModel(getAnimatedImageOriginalDimensions());
        int fullScreenOffset = flatBufferBuilder.createModel(getAnimatedImageFullScreen());
        int smallPreviewOffset = flatBufferBuilder.createModel(getAnimatedImageSmallPreview());
        int mediumPreviewOffset = flatBufferBuilder.createModel(getAnimatedImageMediumPreview());
        int largePreviewOffset = flatBufferBuilder.createModel(getAnimatedImageLargePreview());
        int staticFullScreenOffset = flatBufferBuilder.createModel(getAnimatedStaticImageFullScreen());
        int staticSmallPreviewOffset = flatBufferBuilder.createModel(getAnimatedStaticImageSmallPreview());
        int staticMediumPreviewOffset = flatBufferBuilder.createModel(getAnimatedStaticImageMediumPreview());
        int staticLargePreviewOffset = flatBufferBuilder.createModel(getAnimatedStaticImageLargePreview());
        // When no type is set, null is passed instead of a name.
        int typeNameOffset = flatBufferBuilder.createString(this.graphQLObjectType != null ? this.graphQLObjectType.getName() : null);
        // Ten slots: 0 to 8 hold the children and 9 holds the type name. The getters and
        // initFromBuffer read this same numbering back.
        flatBufferBuilder.startObject(10);
        flatBufferBuilder.addReference(0, originalDimensionsOffset);
        flatBufferBuilder.addReference(1, fullScreenOffset);
        flatBufferBuilder.addReference(2, smallPreviewOffset);
        flatBufferBuilder.addReference(3, mediumPreviewOffset);
        flatBufferBuilder.addReference(4, largePreviewOffset);
        flatBufferBuilder.addReference(5, staticFullScreenOffset);
        flatBufferBuilder.addReference(6, staticSmallPreviewOffset);
        flatBufferBuilder.addReference(7, staticMediumPreviewOffset);
        flatBufferBuilder.addReference(8, staticLargePreviewOffset);
        flatBufferBuilder.addReference(9, typeNameOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Only the buffer and offset are recorded here, plus the type, which is rebuilt from the name
     * in slot 9. Children are read later, on the first call to each getter. When slot 9 gives
     * null, graphQLObjectType keeps whatever value it already had.
     */
    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        this.buffer = mutableFlatBuffer;
        this.bufferOffset = offset;
        String typeName = mutableFlatBuffer.getString(offset, 9);
        if (typeName != null) {
            this.graphQLObjectType = new GraphQLObjectType(typeName);
        }
    }
}
