/*
 * Holds the fields of a story attachment and moves them between a Builder, a flat buffer, an
 * Android Parcel and JSON through the annotated serializers. The fields are strings, a list of
 * style enums, nested description, media, source and target models, and three model lists. Each
 * getter returns its field; when the field is null and initFromBuffer has supplied a buffer, it
 * first fetches the value from the buffer slot that pack wrote and caches it. pack, writeToParcel
 * and accept all go through these getters, so a buffer-backed model is fully read out whenever it
 * is packed, parcelled or visited. Three orders must stay in step: buffer slots 0 to 12, the
 * parcel write order and the parcel read order.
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
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.instagram.common.json.annotation.JsonField;
import com.instagram.common.json.annotation.JsonType;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$AttachmentStoryFieldsModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$AttachmentStoryFields, Cloneable {
    /**
     * Android looks up this static field to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel> CREATOR = new ThreadQueriesModels$AttachmentStoryFieldsModel$1();
    /**
     * Set only by initFromBuffer; while null, getters return just the plain fields.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Position of this model's table inside flatBuffer, meaningful only once flatBuffer is set;
     * every getter passes it together with its own slot index.
     */
    private int bufferOffset;
    /**
     * For list fields, JSON deserialization wraps the extracted list in an ImmutableList copy and
     * keeps null as null; the getter later turns null into an empty list.
     */
    @JsonProperty("action_links")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "action_links")
    @Nullable
    List<ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel> actionLinks;
    /**
     * For single-valued fields the formatter stores null when the current JSON token is a literal
     * null instead of extracting a value.
     */
    @JsonProperty("deduplication_key")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "deduplication_key")
    @Nullable
    String deduplicationKey;
    @JsonProperty("description")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "description")
    @Nullable
    ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel description;
    @JsonProperty("media")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "media")
    @Nullable
    ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel media;
    @JsonProperty("properties")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "properties")
    @Nullable
    List<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel> properties;
    @JsonProperty("source")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "source")
    @Nullable
    ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel source;
    /**
     * Style enums travel as strings in JSON: each element is written with toString and read back
     * with fromString on the parser text.
     */
    @JsonProperty("style_list")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "style_list", serializeCodeFormatter = "${generator_object}.writeString(element.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLStoryAttachmentStyle.fromString(${parser_object}.getText())")
    @Nullable
    List<GraphQLStoryAttachmentStyle> styleList;
    @JsonProperty("subattachments")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "subattachments")
    @Nullable
    List<ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel> subattachments;
    @JsonProperty("subtitle")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "subtitle")
    @Nullable
    String subtitle;
    @JsonProperty("target")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "target")
    @Nullable
    StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel target;
    @JsonProperty("title")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "title")
    @Nullable
    String title;
    @JsonProperty("tracking")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "tracking")
    @Nullable
    String tracking;
    @JsonProperty("url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "url")
    @Nullable
    String url;

    /**
     * Package-private overload that only forwards to the private parcel constructor; the byte
     * argument is ignored.
     */
    ThreadQueriesModels$AttachmentStoryFieldsModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Starts from a fresh Builder, so the new model holds whatever that Builder holds by default
     * and has no buffer attached.
     */
    public ThreadQueriesModels$AttachmentStoryFieldsModel() {
        this(new ThreadQueriesModels$AttachmentStoryFieldsModel$Builder());
    }

    @Nullable
    @JsonGetter("deduplication_key")
    public final String getDeduplicationKey() {
        // The buffer is read only when one is attached and nothing is cached yet, so a value set
        // directly or read earlier takes precedence. Slot 0 matches addReference(0, ...) in pack.
        // A slot that holds null leaves the field null, so it is looked up again on the next call.
        if (this.flatBuffer != null && this.deduplicationKey == null) {
            this.deduplicationKey = this.flatBuffer.getString(this.bufferOffset, 0);
        }
        return this.deduplicationKey;
    }

    @Nonnull
    @JsonGetter("style_list")
    public final ImmutableList<GraphQLStoryAttachmentStyle> getStyleList() {
        if (this.flatBuffer != null && this.styleList == null) {
            // Slot 1 holds the enum list, which is converted to an ImmutableList before it is
            // cached.
            this.styleList = ImmutableListHelper.toImmutableList(this.flatBuffer.getEnumList(this.bufferOffset, 1, GraphQLStoryAttachmentStyle.class));
        }
        // Never returns null: a missing list becomes an empty one, so callers and pack need no
        // null check.
        if (this.styleList == null) {
            this.styleList = ImmutableList.of();
        }
        // A list set through the Builder may be any List; the first call replaces it with an
        // immutable copy, which is what makes the cast on the next line hold.
        this.styleList = this.styleList instanceof ImmutableList ? this.styleList : ImmutableListHelper.toImmutableList(this.styleList);
        return (ImmutableList<GraphQLStoryAttachmentStyle>) this.styleList;
    }

    @Nullable
    @JsonGetter("subtitle")
    public final String getSubtitle() {
        // Slots 2 to 5 hold subtitle, title, tracking and url, in the same order pack writes them.
        if (this.flatBuffer != null && this.subtitle == null) {
            this.subtitle = this.flatBuffer.getString(this.bufferOffset, 2);
        }
        return this.subtitle;
    }

    @Nullable
    @JsonGetter("title")
    public final String getTitle() {
        if (this.flatBuffer != null && this.title == null) {
            this.title = this.flatBuffer.getString(this.bufferOffset, 3);
        }
        return this.title;
    }

    @Nullable
    @JsonGetter("tracking")
    public final String getTracking() {
        if (this.flatBuffer != null && this.tracking == null) {
            this.tracking = this.flatBuffer.getString(this.bufferOffset, 4);
        }
        return this.tracking;
    }

    @Nullable
    @JsonGetter("url")
    public final String getUrl() {
        if (this.flatBuffer != null && this.url == null) {
            this.url = this.flatBuffer.getString(this.bufferOffset, 5);
        }
        return this.url;
    }

    @Nonnull
    @JsonGetter("action_links")
    public final ImmutableList<ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel> getActionLinks() {
        if (this.flatBuffer != null && this.actionLinks == null) {
            // Slot 6 matches the addOffset index in pack; the two must change together.
            this.actionLinks = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.bufferOffset, 6, ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel.class));
        }
        if (this.actionLinks == null) {
            this.actionLinks = ImmutableList.of();
        }
        this.actionLinks = this.actionLinks instanceof ImmutableList ? this.actionLinks : ImmutableListHelper.toImmutableList(this.actionLinks);
        return (ImmutableList<ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel>) this.actionLinks;
    }

    @Nullable
    @JsonGetter("description")
    public final ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel getDescription() {
        if (this.flatBuffer != null && this.description == null) {
            // Nested models are read with getModel, which is given the model class for slot 7;
            // media, source and target use slots 8, 10 and 11 the same way.
            this.description = this.flatBuffer.getModel(this.bufferOffset, 7, ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel.class);
        }
        return this.description;
    }

    @Nullable
    @JsonGetter("media")
    public final ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel getMedia() {
        if (this.flatBuffer != null && this.media == null) {
            this.media = this.flatBuffer.getModel(this.bufferOffset, 8, ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel.class);
        }
        return this.media;
    }

    @Nonnull
    @JsonGetter("properties")
    public final ImmutableList<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel> getProperties() {
        if (this.flatBuffer != null && this.properties == null) {
            this.properties = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.bufferOffset, 9, ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class));
        }
        if (this.properties == null) {
            this.properties = ImmutableList.of();
        }
        this.properties = this.properties instanceof ImmutableList ? this.properties : ImmutableListHelper.toImmutableList(this.properties);
        return (ImmutableList<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel>) this.properties;
    }

    @Nullable
    @JsonGetter("source")
    public final ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel getSource() {
        if (this.flatBuffer != null && this.source == null) {
            this.source = this.flatBuffer.getModel(this.bufferOffset, 10, ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel.class);
        }
        return this.source;
    }

    @Nullable
    @JsonGetter("target")
    public final StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel getTarget() {
        if (this.flatBuffer != null && this.target == null) {
            this.target = this.flatBuffer.getModel(this.bufferOffset, 11, StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class);
        }
        return this.target;
    }

    @Nonnull
    @JsonGetter("subattachments")
    public final ImmutableList<ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel> getSubattachments() {
        if (this.flatBuffer != null && this.subattachments == null) {
            // Slot 12 is the last of the 13 slots opened by startObject(13) in pack.
            this.subattachments = ImmutableListHelper.toImmutableList(this.flatBuffer.getModelList(this.bufferOffset, 12, ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel.class));
        }
        if (this.subattachments == null) {
            this.subattachments = ImmutableList.of();
        }
        this.subattachments = this.subattachments instanceof ImmutableList ? this.subattachments : ImmutableListHelper.toImmutableList(this.subattachments);
        return (ImmutableList<ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel>) this.subattachments;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; Parcel data carries no
     * field names, so reordering one side assigns values to the wrong fields. Lists arrive as
     * ArrayList and are wrapped as ImmutableList. flatBuffer stays null, so the getters return
     * these values directly.
     */
    private ThreadQueriesModels$AttachmentStoryFieldsModel(Parcel parcel) {
        this.deduplicationKey = parcel.readString();
        // Each list or Parcelable is read with its element class's loader, which Parcel needs to
        // rebuild those objects.
        this.styleList = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryAttachmentStyle.class.getClassLoader()));
        this.subtitle = parcel.readString();
        this.title = parcel.readString();
        this.tracking = parcel.readString();
        this.url = parcel.readString();
        this.actionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel.class.getClassLoader()));
        this.description = (ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel) parcel.readParcelable(ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel.class.getClassLoader());
        this.media = (ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel) parcel.readParcelable(ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel.class.getClassLoader());
        this.properties = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class.getClassLoader()));
        this.source = (ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel) parcel.readParcelable(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel.class.getClassLoader());
        this.target = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) parcel.readParcelable(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel.class.getClassLoader());
        this.subattachments = ImmutableListHelper.toImmutableList(parcel.readArrayList(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Getters are used instead of fields so that values still held only in the flat buffer are
        // pulled out before writing. The list getters also turn null into an empty list, so the
        // reading side always gets a list back.
        parcel.writeString(getDeduplicationKey());
        parcel.writeList(getStyleList());
        parcel.writeString(getSubtitle());
        parcel.writeString(getTitle());
        parcel.writeString(getTracking());
        parcel.writeString(getUrl());
        parcel.writeList(getActionLinks());
        parcel.writeParcelable(getDescription(), i);
        parcel.writeParcelable(getMedia(), i);
        parcel.writeList(getProperties());
        parcel.writeParcelable(getSource(), i);
        parcel.writeParcelable(getTarget(), i);
        parcel.writeList(getSubattachments());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the buffer, offset, nested models
        // and lists with this instance.
        return super.clone();
    }

    /**
     * Copies references from the builder without converting them; list fields may stay mutable
     * lists until a getter converts them.
     */
    private ThreadQueriesModels$AttachmentStoryFieldsModel(ThreadQueriesModels$AttachmentStoryFieldsModel$Builder builder) {
        this.deduplicationKey = builder.deduplicationKey;
        this.styleList = builder.styleList;
        this.subtitle = builder.subtitle;
        this.title = builder.title;
        this.tracking = builder.tracking;
        this.url = builder.url;
        this.actionLinks = builder.actionLinks;
        this.description = builder.description;
        this.media = builder.media;
        this.properties = builder.properties;
        this.source = builder.source;
        this.target = builder.target;
        this.subattachments = builder.subattachments;
    }

    @Override
    public final int getTypeId() {
        // Returns the same constant for every instance of this class, whatever its content.
        return 1438;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // Copy-on-write walk over the child models that never modifies this instance. The first
        // changed child calls ensureCopy with null. Later changes pass the copy made so far, so
        // every replacement lands on one model. If no child changes, the original instance is
        // returned.
        ThreadQueriesModels$AttachmentStoryFieldsModel threadQueriesModels$AttachmentStoryFieldsModel = this;
        ImmutableList.Builder builder;
        ThreadQueriesModels$AttachmentStoryFieldsModel graphQLVisitableModel;
        // getActionLinks never returns null, so only the builder decides here. A non-null builder
        // is taken to mean the visitor replaced something, and the copy gets the rebuilt list.
        if (getActionLinks() != null && (builder = ModelHelper.visitList(getActionLinks(), graphQLModelMutatingVisitor)) != null) {
            graphQLVisitableModel = ModelHelper.ensureCopy(null, this);
            graphQLVisitableModel.actionLinks = builder.build();
        } else {
            graphQLVisitableModel = null;
        }
        if (getDescription() != null) {
            ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel threadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel = (ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel) graphQLModelMutatingVisitor.visit(getDescription());
            // Identity comparison: only a different object returned by the visitor counts as a
            // change, so a visitor that returns its argument causes no copy.
            if (getDescription() != threadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel) {
                graphQLVisitableModel = ModelHelper.ensureCopy(graphQLVisitableModel, this);
                graphQLVisitableModel.description = threadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel;
            }
        }
        if (getMedia() != null) {
            ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel threadQueriesModels$AttachmentStoryFieldsModel$MediaModel = (ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel) graphQLModelMutatingVisitor.visit(getMedia());
            if (getMedia() != threadQueriesModels$AttachmentStoryFieldsModel$MediaModel) {
                graphQLVisitableModel = ModelHelper.ensureCopy(graphQLVisitableModel, this);
                graphQLVisitableModel.media = threadQueriesModels$AttachmentStoryFieldsModel$MediaModel;
            }
        }
        if (getProperties() != null) {
            ImmutableList.Builder propertiesBuilder = ModelHelper.visitList(getProperties(), graphQLModelMutatingVisitor);
            if (propertiesBuilder != null) {
                graphQLVisitableModel = ModelHelper.ensureCopy(graphQLVisitableModel, this);
                graphQLVisitableModel.properties = propertiesBuilder.build();
            }
        }
        if (getSource() != null) {
            ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel threadQueriesModels$AttachmentStoryFieldsModel$SourceModel = (ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel) graphQLModelMutatingVisitor.visit(getSource());
            if (getSource() != threadQueriesModels$AttachmentStoryFieldsModel$SourceModel) {
                graphQLVisitableModel = ModelHelper.ensureCopy(graphQLVisitableModel, this);
                graphQLVisitableModel.source = threadQueriesModels$AttachmentStoryFieldsModel$SourceModel;
            }
        }
        if (getTarget() != null) {
            StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel storyAttachmentTargetModels$StoryAttachmentTargetFragmentModel = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) graphQLModelMutatingVisitor.visit(getTarget());
            if (getTarget() != storyAttachmentTargetModels$StoryAttachmentTargetFragmentModel) {
                graphQLVisitableModel = ModelHelper.ensureCopy(graphQLVisitableModel, this);
                graphQLVisitableModel.target = storyAttachmentTargetModels$StoryAttachmentTargetFragmentModel;
            }
        }
        if (getSubattachments() != null) {
            ImmutableList.Builder subattachmentsBuilder = ModelHelper.visitList(getSubattachments(), graphQLModelMutatingVisitor);
            if (subattachmentsBuilder != null) {
                graphQLVisitableModel = ModelHelper.ensureCopy(graphQLVisitableModel, this);
                graphQLVisitableModel.subattachments = subattachmentsBuilder.build();
            }
        }
        // A null copy means no child changed.
        return graphQLVisitableModel != null ? graphQLVisitableModel : threadQueriesModels$AttachmentStoryFieldsModel;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Every child is written to the builder before startObject, and only its offset is kept,
        // because in FlatBuffers a table cannot be open while its children are being written.
        int deduplicationKeyOffset = flatBufferBuilder.createString(getDeduplicationKey());
        int styleListOffset = flatBufferBuilder.createEnumStringList(getStyleList());
        int subtitleOffset = flatBufferBuilder.createString(getSubtitle());
        int titleOffset = flatBufferBuilder.createString(getTitle());
        int trackingOffset = flatBufferBuilder.createString(getTracking());
        int urlOffset = flatBufferBuilder.createString(getUrl());
        int actionLinksOffset = flatBufferBuilder.createModelList(getActionLinks());
        int descriptionOffset = flatBufferBuilder.createModel(getDescription());
        int mediaOffset = flatBufferBuilder.createModel(getMedia());
        int propertiesOffset = flatBufferBuilder.createModelList(getProperties());
        int sourceOffset = flatBufferBuilder.createModel(getSource());
        int targetOffset = flatBufferBuilder.createModel(getTarget());
        int subattachmentsOffset = flatBufferBuilder.createModelList(getSubattachments());
        // There are 13 slots, indexes 0 to 12, and each index is the one the matching getter
        // reads. Renumbering one side without the other makes getters read the wrong field.
        flatBufferBuilder.startObject(13);
        flatBufferBuilder.addReference(0, deduplicationKeyOffset);
        flatBufferBuilder.addReference(1, styleListOffset);
        flatBufferBuilder.addReference(2, subtitleOffset);
        flatBufferBuilder.addReference(3, titleOffset);
        flatBufferBuilder.addReference(4, trackingOffset);
        flatBufferBuilder.addReference(5, urlOffset);
        flatBufferBuilder.addReference(6, actionLinksOffset);
        flatBufferBuilder.addReference(7, descriptionOffset);
        flatBufferBuilder.addReference(8, mediaOffset);
        flatBufferBuilder.addReference(9, propertiesOffset);
        flatBufferBuilder.addReference(10, sourceOffset);
        flatBufferBuilder.addReference(11, targetOffset);
        flatBufferBuilder.addReference(12, subattachmentsOffset);
        // Returns the offset of the finished table, which a containing model stores the same way
        // this one stores the offsets that createModel returns for its children.
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Only records where to read; nothing is decoded here. Fields already set are not cleared,
        // so they keep precedence over the buffer, and each remaining field is read on the first
        // call to its getter.
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = i;
    }
}
