/*
 * Holds one GraphQL message attachment record that can be filled from JSON, from an Android
 * Parcel, from a builder, or from a table in a flat buffer, and can be written back to a Parcel or
 * a flat buffer. Reference and enum getters load their value lazily from the buffer the first time
 * they see a null field, while initFromBuffer copies the four int fields in eagerly. writeToParcel
 * and pack read through those getters, so lazily held values are loaded before they are written.
 * The Parcel constructor must read in the same order that writeToParcel writes. pack, the getters
 * and initFromBuffer must agree on every slot number. accept makes a copy of the model only when a
 * visitor replaces a nested model.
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
import com.facebook.graphql.enums.GraphQLMessageVideoType;
import com.facebook.graphql.enums.GraphQLObjectType;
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

/**
 * Attachment model that holds its data either in plain fields (JSON, parcel or builder) or, after
 * initFromBuffer, in a flat buffer that reference fields are read from lazily. Several
 * attachment interfaces are served by the one set of fields, and unused groups stay null or 0.
 */
@FragmentModelWithoutBridge
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
@JsonType
@JsonSerialize(
  using = ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModelSerializer.class
)
@JsonDeserialize(
  using = ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModelDeserializer.class
)
public final class ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel
    implements Flattenable,
    MutableFlattenable,
    AppAttributionQueriesInterfaces$AttachmentAttribution,
    ThreadQueriesInterfaces$MessageAnimatedImageAttachment,
    ThreadQueriesInterfaces$MessageImageAttachment,
    ThreadQueriesInterfaces$MessageInfo$BlobAttachments,
    ThreadQueriesInterfaces$MessageVideoAttachment,
    Cloneable {

  // Backing flat buffer; unset fields are read lazily from it at this position.
  private MutableFlatBuffer flatBuffer;
  /**
   * Offset of this model's table inside flatBuffer, passed with every slot read. It has meaning
   * only after initFromBuffer sets flatBuffer. The Parcel and builder constructors never assign
   * it, so there it stays at Java's default of 0 and is never read, because flatBuffer is still
   * null.
   */
  private int bufferPosition;

  /**
   * Delegates to the builder constructor with a fresh builder, so the new model holds whatever
   * values that builder starts with and has no flat buffer behind it. Every lazy getter then
   * returns its field unchanged.
   */
  public ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel() {
    this(new ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$Builder());
  }

  /**
   * The object type is read from JSON as an object and written back as an object holding its name.
   * It is the only field without a lazy flat buffer getter; initFromBuffer fills it from slot
   * 28.
   */
  @JsonProperty("__type__")
  @JsonField(
    fieldName = "__type__",
    serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()",
    valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})"
  )
  @Nullable
  GraphQLObjectType graphQLObjectType;
  /**
   * A JSON null leaves this null. In a buffer-backed model it also stays null until
   * getAttachmentFbid reads slot 0, which is why writeToParcel and pack go through the getter
   * rather than the field.
   */
  @JsonProperty("attachment_fbid")
  @JsonField(
    fieldName = "attachment_fbid",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  String attachmentFbid;
  @JsonProperty("filename")
  @JsonField(
    fieldName = "filename",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  String filename;
  /**
   * A JSON null becomes 0, so a missing size and a real size of 0 cannot be told apart afterwards.
   * An int has no null to mark "not read yet", so initFromBuffer copies slot 2 into this field
   * eagerly instead of the getter loading it.
   */
  @JsonProperty("filesize")
  @JsonField(
    fieldName = "filesize",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}"
  )
  int filesize;
  @JsonProperty("mimetype")
  @JsonField(
    fieldName = "mimetype",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  String mimetype;
  /**
   * Same handling as filesize: a JSON null gives 0, and for a buffer-backed model initFromBuffer
   * fills the field from slot 4.
   */
  @JsonProperty("playable_duration_in_ms")
  @JsonField(
    fieldName = "playable_duration_in_ms",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}"
  )
  int playableDurationInMs;
  /**
   * Loaded lazily from slot 5 as an OriginalDimensionsModel. Once it is cached, accept's identity
   * comparisons see this same instance on every getter call.
   */
  @JsonProperty("original_dimensions")
  @JsonField(
    fieldName = "original_dimensions",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel originalDimensions;
  /**
   * The four plain image sizes, full screen through large preview, take slots 6 to 9 in this
   * order, in pack and in the getters alike.
   */
  @JsonProperty("image_full_screen")
  @JsonField(
    fieldName = "image_full_screen",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  ThreadQueriesModels$ImageInfoModel imageFullScreen;
  @JsonProperty("image_small_preview")
  @JsonField(
    fieldName = "image_small_preview",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  ThreadQueriesModels$ImageInfoModel imageSmallPreview;
  @JsonProperty("image_medium_preview")
  @JsonField(
    fieldName = "image_medium_preview",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  ThreadQueriesModels$ImageInfoModel imageMediumPreview;
  @JsonProperty("image_large_preview")
  @JsonField(
    fieldName = "image_large_preview",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  ThreadQueriesModels$ImageInfoModel imageLargePreview;
  /**
   * Uses its own dimensions model class, unlike the ImageInfoModel fields around it, and lives in
   * slot 10. The four animated sizes follow in slots 11 to 14.
   */
  @JsonProperty("animated_image_original_dimensions")
  @JsonField(
    fieldName = "animated_image_original_dimensions",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel animatedImageOriginalDimensions;
  @JsonProperty("animated_image_full_screen")
  @JsonField(
    fieldName = "animated_image_full_screen",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  ThreadQueriesModels$ImageInfoModel animatedImageFullScreen;
  @JsonProperty("animated_image_small_preview")
  @JsonField(
    fieldName = "animated_image_small_preview",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  ThreadQueriesModels$ImageInfoModel animatedImageSmallPreview;
  @JsonProperty("animated_image_medium_preview")
  @JsonField(
    fieldName = "animated_image_medium_preview",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  ThreadQueriesModels$ImageInfoModel animatedImageMediumPreview;
  @JsonProperty("animated_image_large_preview")
  @JsonField(
    fieldName = "animated_image_large_preview",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  ThreadQueriesModels$ImageInfoModel animatedImageLargePreview;
  /**
   * The four animated static sizes, full screen through large preview, take slots 15 to 18.
   */
  @JsonProperty("animated_static_image_full_screen")
  @JsonField(
    fieldName = "animated_static_image_full_screen",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  ThreadQueriesModels$ImageInfoModel animatedStaticImageFullScreen;
  @JsonProperty("animated_static_image_small_preview")
  @JsonField(
    fieldName = "animated_static_image_small_preview",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  ThreadQueriesModels$ImageInfoModel animatedStaticImageSmallPreview;
  @JsonProperty("animated_static_image_medium_preview")
  @JsonField(
    fieldName = "animated_static_image_medium_preview",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  ThreadQueriesModels$ImageInfoModel animatedStaticImageMediumPreview;
  @JsonProperty("animated_static_image_large_preview")
  @JsonField(
    fieldName = "animated_static_image_large_preview",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  ThreadQueriesModels$ImageInfoModel animatedStaticImageLargePreview;
  /**
   * Its JSON key is written in camel case, unlike the keys around it. The JsonProperty, JsonField
   * and JsonGetter names must all stay identical for JSON to round-trip. The field is held in slot
   * 19.
   */
  @JsonProperty("streamingImageThumbnail")
  @JsonField(
    fieldName = "streamingImageThumbnail",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel streamingImageThumbnail;
  @JsonProperty("attribution_app")
  @JsonField(
    fieldName = "attribution_app",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  AppAttributionQueriesModels$AppAttributionInfoModel attributionApp;
  /**
   * The JSON formatter wraps any parsed list in ImmutableList.copyOf and leaves a null list as
   * null. A builder may still hand in a mutable list, and getAttributionAppScopedIds turns that
   * into an immutable list on first access.
   */
  @JsonProperty("attribution_app_scoped_ids")
  @JsonField(
    fieldName = "attribution_app_scoped_ids",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})"
  )
  @Nullable
  List<AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel> attributionAppScopedIds;
  @JsonProperty("attribution_metadata")
  @JsonField(
    fieldName = "attribution_metadata",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  String attributionMetadata;
  /**
   * JSON text goes through GraphQLMessageVideoType.fromString on the way in, and the enum's
   * toString on the way out. In the flat buffer the value lives in slot 23 and is written through
   * createEnum.
   */
  @JsonProperty("video_type")
  @JsonField(
    fieldName = "video_type",
    serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())",
    valueExtractFormatter = "com.facebook.graphql.enums.GraphQLMessageVideoType.fromString(${parser_object}.getText())"
  )
  @Nullable
  GraphQLMessageVideoType videoType;
  /**
   * Eager int like filesize. A JSON null becomes 0, and initFromBuffer copies it from slot 24.
   */
  @JsonProperty("video_filesize")
  @JsonField(
    fieldName = "video_filesize",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}"
  )
  int videoFilesize;
  @JsonProperty("video_url")
  @JsonField(
    fieldName = "video_url",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}"
  )
  @Nullable
  String videoUrl;
  /**
   * Eager int from slot 26, with a JSON null becoming 0. No range is enforced here, so any int
   * read from JSON, a parcel or the buffer is kept as it is.
   */
  @JsonProperty("rotation")
  @JsonField(
    fieldName = "rotation",
    fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}"
  )
  int rotation;
  /**
   * Parsed from text through GraphQLMessageImageType.fromString. It is stored in slot 27 and, like
   * videoType, never read back as null through its getter.
   */
  @JsonProperty("image_type")
  @JsonField(
    fieldName = "image_type",
    serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())",
    valueExtractFormatter = "com.facebook.graphql.enums.GraphQLMessageImageType.fromString(${parser_object}.getText())"
  )
  @Nullable
  GraphQLMessageImageType imageType;

  /**
   * Returns the field with no buffer lookup. For a buffer-backed model, initFromBuffer has already
   * set it from slot 28, or left it unchanged when that slot held no name.
   */
  @Nullable
  public final GraphQLObjectType getGraphQLObjectType() {
    return this.graphQLObjectType;
  }
  @JsonGetter("attachment_fbid")
  @Nullable
  public final String getAttachmentFbid() {
    // Null doubles as the marker for "not loaded", so a value set through JSON, the builder or
    // accept takes priority over the buffer. If the slot reads back as null, the buffer is read
    // again on every later call.
    if (flatBuffer != null && attachmentFbid == null) {
      attachmentFbid = flatBuffer.getString(bufferPosition, 0);
    }

    return attachmentFbid;
  }
  @JsonGetter("filename")
  @Nullable
  public final String getFilename() {
    if (flatBuffer != null && filename == null) {
      filename = flatBuffer.getString(bufferPosition, 1);
    }

    return filename;
  }
  /**
   * There is no buffer read here. For a buffer-backed model the field was already copied from slot
   * 2 when initFromBuffer ran.
   */
  @JsonGetter("filesize")
  public final int getFilesize() {
    return this.filesize;
  }
  @JsonGetter("mimetype")
  @Nullable
  public final String getMimetype() {
    if (flatBuffer != null && mimetype == null) {
      mimetype = flatBuffer.getString(bufferPosition, 3);
    }

    return mimetype;
  }
  /**
   * Eager like getFilesize. This value comes from slot 4.
   */
  @JsonGetter("playable_duration_in_ms")
  public final int getPlayableDurationInMs() {
    return this.playableDurationInMs;
  }
  @JsonGetter("original_dimensions")
  @Nullable
  public final ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel getOriginalDimensions() {
    // getModel is given the class to build the nested model from. The result is cached in the
    // field, so repeated calls return the same object, which the identity checks in accept depend
    // on.
    if (flatBuffer != null && originalDimensions == null) {
      originalDimensions = flatBuffer.getModel(bufferPosition, 5, ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel.class);
    }

    return originalDimensions;
  }
  @JsonGetter("image_full_screen")
  @Nullable
  public final ThreadQueriesModels$ImageInfoModel getImageFullScreen() {
    // Slots 6 to 9 hold the four plain image sizes, each read as an ImageInfoModel and cached
    // after the first load.
    if (flatBuffer != null && imageFullScreen == null) {
      imageFullScreen = flatBuffer.getModel(bufferPosition, 6, ThreadQueriesModels$ImageInfoModel.class);
    }

    return imageFullScreen;
  }
  @JsonGetter("image_small_preview")
  @Nullable
  public final ThreadQueriesModels$ImageInfoModel getImageSmallPreview() {
    if (flatBuffer != null && imageSmallPreview == null) {
      imageSmallPreview = flatBuffer.getModel(bufferPosition, 7, ThreadQueriesModels$ImageInfoModel.class);
    }

    return imageSmallPreview;
  }
  @JsonGetter("image_medium_preview")
  @Nullable
  public final ThreadQueriesModels$ImageInfoModel getImageMediumPreview() {
    if (flatBuffer != null && imageMediumPreview == null) {
      imageMediumPreview = flatBuffer.getModel(bufferPosition, 8, ThreadQueriesModels$ImageInfoModel.class);
    }

    return imageMediumPreview;
  }
  @JsonGetter("image_large_preview")
  @Nullable
  public final ThreadQueriesModels$ImageInfoModel getImageLargePreview() {
    if (flatBuffer != null && imageLargePreview == null) {
      imageLargePreview = flatBuffer.getModel(bufferPosition, 9, ThreadQueriesModels$ImageInfoModel.class);
    }

    return imageLargePreview;
  }
  @JsonGetter("animated_image_original_dimensions")
  @Nullable
  public final ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel getAnimatedImageOriginalDimensions() {
    if (flatBuffer != null && animatedImageOriginalDimensions == null) {
      // Slot 10 is read with the animated dimensions class, not OriginalDimensionsModel. Using the
      // wrong class here would build the wrong model type from the table.
      animatedImageOriginalDimensions = flatBuffer.getModel(bufferPosition, 10, ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel.class);
    }

    return animatedImageOriginalDimensions;
  }
  @JsonGetter("animated_image_full_screen")
  @Nullable
  public final ThreadQueriesModels$ImageInfoModel getAnimatedImageFullScreen() {
    if (flatBuffer != null && animatedImageFullScreen == null) {
      // Slots 11 to 14 hold the animated sizes and slots 15 to 18 the animated static sizes, all
      // read as ImageInfoModel.
      animatedImageFullScreen = flatBuffer.getModel(bufferPosition, 11, ThreadQueriesModels$ImageInfoModel.class);
    }

    return animatedImageFullScreen;
  }
  @JsonGetter("animated_image_small_preview")
  @Nullable
  public final ThreadQueriesModels$ImageInfoModel getAnimatedImageSmallPreview() {
    if (flatBuffer != null && animatedImageSmallPreview == null) {
      animatedImageSmallPreview = flatBuffer.getModel(bufferPosition, 12, ThreadQueriesModels$ImageInfoModel.class);
    }

    return animatedImageSmallPreview;
  }
  @JsonGetter("animated_image_medium_preview")
  @Nullable
  public final ThreadQueriesModels$ImageInfoModel getAnimatedImageMediumPreview() {
    if (flatBuffer != null && animatedImageMediumPreview == null) {
      animatedImageMediumPreview = flatBuffer.getModel(bufferPosition, 13, ThreadQueriesModels$ImageInfoModel.class);
    }

    return animatedImageMediumPreview;
  }
  @JsonGetter("animated_image_large_preview")
  @Nullable
  public final ThreadQueriesModels$ImageInfoModel getAnimatedImageLargePreview() {
    if (flatBuffer != null && animatedImageLargePreview == null) {
      animatedImageLargePreview = flatBuffer.getModel(bufferPosition, 14, ThreadQueriesModels$ImageInfoModel.class);
    }

    return animatedImageLargePreview;
  }
  @JsonGetter("animated_static_image_full_screen")
  @Nullable
  public final ThreadQueriesModels$ImageInfoModel getAnimatedStaticImageFullScreen() {
    if (flatBuffer != null && animatedStaticImageFullScreen == null) {
      animatedStaticImageFullScreen = flatBuffer.getModel(bufferPosition, 15, ThreadQueriesModels$ImageInfoModel.class);
    }

    return animatedStaticImageFullScreen;
  }
  @JsonGetter("animated_static_image_small_preview")
  @Nullable
  public final ThreadQueriesModels$ImageInfoModel getAnimatedStaticImageSmallPreview() {
    if (flatBuffer != null && animatedStaticImageSmallPreview == null) {
      animatedStaticImageSmallPreview = flatBuffer.getModel(bufferPosition, 16, ThreadQueriesModels$ImageInfoModel.class);
    }

    return animatedStaticImageSmallPreview;
  }
  @JsonGetter("animated_static_image_medium_preview")
  @Nullable
  public final ThreadQueriesModels$ImageInfoModel getAnimatedStaticImageMediumPreview() {
    if (flatBuffer != null && animatedStaticImageMediumPreview == null) {
      animatedStaticImageMediumPreview = flatBuffer.getModel(bufferPosition, 17, ThreadQueriesModels$ImageInfoModel.class);
    }

    return animatedStaticImageMediumPreview;
  }
  @JsonGetter("animated_static_image_large_preview")
  @Nullable
  public final ThreadQueriesModels$ImageInfoModel getAnimatedStaticImageLargePreview() {
    if (flatBuffer != null && animatedStaticImageLargePreview == null) {
      animatedStaticImageLargePreview = flatBuffer.getModel(bufferPosition, 18, ThreadQueriesModels$ImageInfoModel.class);
    }

    return animatedStaticImageLargePreview;
  }
  @JsonGetter("streamingImageThumbnail")
  @Nullable
  public final ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel getStreamingImageThumbnail() {
    if (flatBuffer != null && streamingImageThumbnail == null) {
      // Slot 19 is read with the thumbnail model class used only by this field.
      streamingImageThumbnail = flatBuffer.getModel(bufferPosition, 19, ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel.class);
    }

    return streamingImageThumbnail;
  }
  @JsonGetter("attribution_app")
  @Nullable
  public final AppAttributionQueriesModels$AppAttributionInfoModel getAttributionApp() {
    if (flatBuffer != null && attributionApp == null) {
      // Slot 20 is read as an AppAttributionInfoModel and cached like the other nested models.
      attributionApp = flatBuffer.getModel(bufferPosition, 20, AppAttributionQueriesModels$AppAttributionInfoModel.class);
    }

    return attributionApp;
  }
  /**
   * Unlike the other reference getters this never returns null. An absent value becomes an empty
   * ImmutableList and is cached, so writeToParcel, pack and accept can all use it
   * without a null check.
   */
  @JsonGetter("attribution_app_scoped_ids")
  @Nonnull
  public final ImmutableList<AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel> getAttributionAppScopedIds() {
    if (flatBuffer != null && attributionAppScopedIds == null) {
      // Slot 21 holds a list of models. getModelList builds them with the given class, and the
      // result is made immutable before it is cached.
      attributionAppScopedIds = ImmutableListHelper.toImmutableList(flatBuffer.getModelList(bufferPosition, 21, AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel.class));
    }
    if (attributionAppScopedIds == null) {
      attributionAppScopedIds = ImmutableList.of();
    }
    // Lists set through JSON or a builder may not be immutable yet.
    attributionAppScopedIds = attributionAppScopedIds instanceof ImmutableList ? attributionAppScopedIds
        : ImmutableListHelper.toImmutableList(attributionAppScopedIds);
    return (ImmutableList<AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel>) attributionAppScopedIds;
  }
  @JsonGetter("attribution_metadata")
  @Nullable
  public final String getAttributionMetadata() {
    if (flatBuffer != null && attributionMetadata == null) {
      // Slot 22 is read as a string and cached like the other string fields.
      attributionMetadata = flatBuffer.getString(bufferPosition, 22);
    }

    return attributionMetadata;
  }
  @JsonGetter("video_type")
  @Nullable
  public final GraphQLMessageVideoType getVideoType() {
    if (flatBuffer != null && this.videoType == null) {
      // The enum is kept in the buffer as a string in slot 23 and is turned back into a constant
      // through fromString.
      this.videoType = GraphQLMessageVideoType.fromString(flatBuffer.getString(bufferPosition, 23));
    }

    // Null is replaced with UNSET_OR_UNRECOGNIZED_ENUM_VALUE and cached. Callers never get null
    // despite the Nullable annotation, and writeToParcel and pack store the constant
    // rather than null.
    if (this.videoType == null) {
      this.videoType = GraphQLMessageVideoType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }

    return this.videoType;
  }
  @JsonGetter("video_filesize")
  public final int getVideoFilesize() {
    // Eager int, filled from slot 24 by initFromBuffer.
    return this.videoFilesize;
  }
  @JsonGetter("video_url")
  @Nullable
  public final String getVideoUrl() {
    if (flatBuffer != null && videoUrl == null) {
      // Slot 25 is read as a string and cached, following the same null-means-unloaded rule as
      // getAttachmentFbid.
      videoUrl = flatBuffer.getString(bufferPosition, 25);
    }

    return videoUrl;
  }
  @JsonGetter("rotation")
  public final int getRotation() {
    // Eager int, filled from slot 26 by initFromBuffer.
    return this.rotation;
  }
  @JsonGetter("image_type")
  @Nullable
  public final GraphQLMessageImageType getImageType() {
    if (flatBuffer != null && this.imageType == null) {
      // Slot 27 holds the image type as a string, which fromString converts back to the enum.
      this.imageType = GraphQLMessageImageType.fromString(flatBuffer.getString(bufferPosition, 27));
    }

    if (this.imageType == null) {
      // As in getVideoType, the fallback constant is cached. pack therefore writes it into slot
      // 27, and writeToParcel serializes it, instead of a null.
      this.imageType = GraphQLMessageImageType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }

    return this.imageType;
  }

  /**
   * A Parcel has no field names, so fields are read purely by position, in the exact order
   * writeToParcel writes them. If filesize and playableDurationInMs swapped places on one side
   * only, a 1024-byte file with a 5000 ms duration would come back as filesize 5000 and duration
   * 1024, with no error. No flat buffer is set here.
   */
  private ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel(Parcel parcel) {
    // Each parcelable is read with its own class's class loader, so the creator for that type can
    // be found when the parcel is read.
    this.graphQLObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.attachmentFbid = parcel.readString();
    this.filename = parcel.readString();
    this.filesize = parcel.readInt();
    this.mimetype = parcel.readString();
    this.playableDurationInMs = parcel.readInt();
    this.originalDimensions = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel) parcel.readParcelable(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel.class.getClassLoader());
    this.imageFullScreen = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
    this.imageSmallPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
    this.imageMediumPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
    this.imageLargePreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
    this.animatedImageOriginalDimensions = (ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel) parcel.readParcelable(ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel.class.getClassLoader());
    this.animatedImageFullScreen = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
    this.animatedImageSmallPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
    this.animatedImageMediumPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
    this.animatedImageLargePreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
    this.animatedStaticImageFullScreen = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
    this.animatedStaticImageSmallPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
    this.animatedStaticImageMediumPreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
    this.animatedStaticImageLargePreview = (ThreadQueriesModels$ImageInfoModel) parcel.readParcelable(ThreadQueriesModels$ImageInfoModel.class.getClassLoader());
    this.streamingImageThumbnail = (ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel) parcel.readParcelable(ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel.class.getClassLoader());
    this.attributionApp = (AppAttributionQueriesModels$AppAttributionInfoModel) parcel.readParcelable(AppAttributionQueriesModels$AppAttributionInfoModel.class.getClassLoader());
    // The list is read as an ArrayList and then wrapped as an ImmutableList. writeToParcel always
    // writes a list, never null, because it writes through the getter.
    this.attributionAppScopedIds = ImmutableListHelper.toImmutableList(
            parcel.readArrayList(AppAttributionQueriesModels$AttachmentAttributionModel$AttributionAppScopedIdsModel.class.getClassLoader()));
    this.attributionMetadata = parcel.readString();
    // Read as a Serializable and cast. writeToParcel writes the getter's value, which is never
    // null, so after a round trip this holds a real constant, at least the unset one.
    this.videoType = (GraphQLMessageVideoType) parcel.readSerializable();
    this.videoFilesize = parcel.readInt();
    this.videoUrl = parcel.readString();
    this.rotation = parcel.readInt();
    this.imageType = (GraphQLMessageImageType) parcel.readSerializable();
  }

  /**
   * Returning 0 declares that the parcel holds no special objects such as file descriptors.
   */
  @Override
  public final int describeContents() { return 0; }
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // The object type has no lazy getter, so the field is written directly. For a buffer-backed
    // model it was already filled by initFromBuffer, if the buffer holds a type name.
    parcel.writeParcelable(graphQLObjectType, flags);
    // Writing through the getters makes a buffer-backed model load and write its real values.
    // Writing the raw fields would put null into the parcel for every slot not yet loaded. As a
    // side effect, this caches those values in this model.
    parcel.writeString(getAttachmentFbid());
    parcel.writeString(getFilename());
    parcel.writeInt(getFilesize());
    parcel.writeString(getMimetype());
    parcel.writeInt(getPlayableDurationInMs());
    parcel.writeParcelable(getOriginalDimensions(), flags);
    parcel.writeParcelable(getImageFullScreen(), flags);
    parcel.writeParcelable(getImageSmallPreview(), flags);
    parcel.writeParcelable(getImageMediumPreview(), flags);
    parcel.writeParcelable(getImageLargePreview(), flags);
    parcel.writeParcelable(getAnimatedImageOriginalDimensions(), flags);
    parcel.writeParcelable(getAnimatedImageFullScreen(), flags);
    parcel.writeParcelable(getAnimatedImageSmallPreview(), flags);
    parcel.writeParcelable(getAnimatedImageMediumPreview(), flags);
    parcel.writeParcelable(getAnimatedImageLargePreview(), flags);
    parcel.writeParcelable(getAnimatedStaticImageFullScreen(), flags);
    parcel.writeParcelable(getAnimatedStaticImageSmallPreview(), flags);
    parcel.writeParcelable(getAnimatedStaticImageMediumPreview(), flags);
    parcel.writeParcelable(getAnimatedStaticImageLargePreview(), flags);
    parcel.writeParcelable(getStreamingImageThumbnail(), flags);
    parcel.writeParcelable(getAttributionApp(), flags);
    // writeList writes the never-null list, and the Parcel constructor reads it back with
    // readArrayList.
    parcel.writeList(getAttributionAppScopedIds());
    parcel.writeString(getAttributionMetadata());
    // The enums go in as Serializables, which matches the readSerializable calls in the Parcel
    // constructor.
    parcel.writeSerializable(getVideoType());
    parcel.writeInt(getVideoFilesize());
    parcel.writeString(getVideoUrl());
    parcel.writeInt(getRotation());
    parcel.writeSerializable(getImageType());
  }

  /**
   * Android expects a static CREATOR field on every Parcelable. createFromParcel hands the parcel
   * to the private constructor, and newArray only allocates an empty array of the requested size.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel>() {
    public ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel createFromParcel(Parcel parcel) {
      return new ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel(parcel);
    }

    public ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel[] newArray(int size) {
      return new ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel[size];
    }
  };

  /**
   * A shallow copy. The clone shares the flat buffer, the nested models and the list with this
   * model, and accept's copies rely on that: only the fields assigned after ensureCopy
   * differ.
   */
  @Override
  public final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Copies each builder field across as it is, with no flat buffer. Nullable references stay null,
   * so the lazy getters simply return them.
   */
  private ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$Builder builder) {
    this.graphQLObjectType = builder.graphQLObjectType;
    this.attachmentFbid = builder.attachmentFbid;
    this.filename = builder.filename;
    this.filesize = builder.filesize;
    this.mimetype = builder.mimetype;
    this.playableDurationInMs = builder.playableDurationInMs;
    this.originalDimensions = builder.originalDimensions;
    this.imageFullScreen = builder.imageFullScreen;
    this.imageSmallPreview = builder.imageSmallPreview;
    this.imageMediumPreview = builder.imageMediumPreview;
    this.imageLargePreview = builder.imageLargePreview;
    this.animatedImageOriginalDimensions = builder.animatedImageOriginalDimensions;
    this.animatedImageFullScreen = builder.animatedImageFullScreen;
    this.animatedImageSmallPreview = builder.animatedImageSmallPreview;
    this.animatedImageMediumPreview = builder.animatedImageMediumPreview;
    this.animatedImageLargePreview = builder.animatedImageLargePreview;
    this.animatedStaticImageFullScreen = builder.animatedStaticImageFullScreen;
    this.animatedStaticImageSmallPreview = builder.animatedStaticImageSmallPreview;
    this.animatedStaticImageMediumPreview = builder.animatedStaticImageMediumPreview;
    this.animatedStaticImageLargePreview = builder.animatedStaticImageLargePreview;
    this.streamingImageThumbnail = builder.streamingImageThumbnail;
    this.attributionApp = builder.attributionApp;
    // The builder's list object itself is stored, not a copy. getAttributionAppScopedIds converts
    // it to an ImmutableList the first time it is read.
    this.attributionAppScopedIds = builder.attributionAppScopedIds;
    this.attributionMetadata = builder.attributionMetadata;
    this.videoType = builder.videoType;
    this.videoFilesize = builder.videoFilesize;
    this.videoUrl = builder.videoUrl;
    this.rotation = builder.rotation;
    this.imageType = builder.imageType;
  }

  @Override
  public final int getTypeId() {
    // A fixed value for this class that does not depend on any field or on the buffer.
    return 783;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // Stays null until a visitor returns a different nested model. The model is copied only then,
    // so a visit that changes nothing returns this model itself.
    ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel model = null;

    // Calling the getter also loads the nested model from the buffer into this model. A copy made
    // later therefore starts with the field already filled.
    if (getOriginalDimensions() != null) {
      ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel originalDimensions = (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel) visitor.visit(this.getOriginalDimensions());
      // The check compares references. A visitor that returns the same instance causes no copy,
      // while any new instance causes one, even if it is equal to the old.
      if (getOriginalDimensions() != originalDimensions) {
        // Passing null signals that no copy exists yet. Every later branch passes model back in,
        // so each replaced field is set on the copy and the original keeps its own references. For
        // example, if only imageSmallPreview is replaced, just that branch assigns a field, and
        // the copy is returned.
        model = ModelHelper.ensureCopy(null, this);
        model.originalDimensions = originalDimensions;
      }
    }

    if (getImageFullScreen() != null) {
      ThreadQueriesModels$ImageInfoModel imageFullScreen = (ThreadQueriesModels$ImageInfoModel) visitor.visit(this.getImageFullScreen());
      if (getImageFullScreen() != imageFullScreen) {
        model = ModelHelper.ensureCopy(model, this);
        model.imageFullScreen = imageFullScreen;
      }
    }

    if (getImageSmallPreview() != null) {
      ThreadQueriesModels$ImageInfoModel imageSmallPreview = (ThreadQueriesModels$ImageInfoModel) visitor.visit(this.getImageSmallPreview());
      if (getImageSmallPreview() != imageSmallPreview) {
        model = ModelHelper.ensureCopy(model, this);
        model.imageSmallPreview = imageSmallPreview;
      }
    }

    if (getImageMediumPreview() != null) {
      ThreadQueriesModels$ImageInfoModel imageMediumPreview = (ThreadQueriesModels$ImageInfoModel) visitor.visit(this.getImageMediumPreview());
      if (getImageMediumPreview() != imageMediumPreview) {
        model = ModelHelper.ensureCopy(model, this);
        model.imageMediumPreview = imageMediumPreview;
      }
    }

    if (getImageLargePreview() != null) {
      ThreadQueriesModels$ImageInfoModel imageLargePreview = (ThreadQueriesModels$ImageInfoModel) visitor.visit(this.getImageLargePreview());
      if (getImageLargePreview() != imageLargePreview) {
        model = ModelHelper.ensureCopy(model, this);
        model.imageLargePreview = imageLargePreview;
      }
    }

    if (getAnimatedImageOriginalDimensions() != null) {
      ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel animatedImageOriginalDimensions = (ThreadQueriesModels$MessageAnimatedImageAttachmentModel$AnimatedImageOriginalDimensionsModel) visitor.visit(this.getAnimatedImageOriginalDimensions());
      if (getAnimatedImageOriginalDimensions() != animatedImageOriginalDimensions) {
        model = ModelHelper.ensureCopy(model, this);
        model.animatedImageOriginalDimensions = animatedImageOriginalDimensions;
      }
    }

    if (getAnimatedImageFullScreen() != null) {
      ThreadQueriesModels$ImageInfoModel animatedImageFullScreen = (ThreadQueriesModels$ImageInfoModel) visitor.visit(this.getAnimatedImageFullScreen());
      if (getAnimatedImageFullScreen() != animatedImageFullScreen) {
        model = ModelHelper.ensureCopy(model, this);
        model.animatedImageFullScreen = animatedImageFullScreen;
      }
    }

    if (getAnimatedImageSmallPreview() != null) {
      ThreadQueriesModels$ImageInfoModel animatedImageSmallPreview = (ThreadQueriesModels$ImageInfoModel) visitor.visit(this.getAnimatedImageSmallPreview());
      if (getAnimatedImageSmallPreview() != animatedImageSmallPreview) {
        model = ModelHelper.ensureCopy(model, this);
        model.animatedImageSmallPreview = animatedImageSmallPreview;
      }
    }

    if (getAnimatedImageMediumPreview() != null) {
      ThreadQueriesModels$ImageInfoModel animatedImageMediumPreview = (ThreadQueriesModels$ImageInfoModel) visitor.visit(this.getAnimatedImageMediumPreview());
      if (getAnimatedImageMediumPreview() != animatedImageMediumPreview) {
        model = ModelHelper.ensureCopy(model, this);
        model.animatedImageMediumPreview = animatedImageMediumPreview;
      }
    }

    if (getAnimatedImageLargePreview() != null) {
      ThreadQueriesModels$ImageInfoModel animatedImageLargePreview = (ThreadQueriesModels$ImageInfoModel) visitor.visit(this.getAnimatedImageLargePreview());
      if (getAnimatedImageLargePreview() != animatedImageLargePreview) {
        model = ModelHelper.ensureCopy(model, this);
        model.animatedImageLargePreview = animatedImageLargePreview;
      }
    }

    if (getAnimatedStaticImageFullScreen() != null) {
      ThreadQueriesModels$ImageInfoModel animatedStaticImageFullScreen = (ThreadQueriesModels$ImageInfoModel) visitor.visit(this.getAnimatedStaticImageFullScreen());
      if (getAnimatedStaticImageFullScreen() != animatedStaticImageFullScreen) {
        model = ModelHelper.ensureCopy(model, this);
        model.animatedStaticImageFullScreen = animatedStaticImageFullScreen;
      }
    }

    if (getAnimatedStaticImageSmallPreview() != null) {
      ThreadQueriesModels$ImageInfoModel animatedStaticImageSmallPreview = (ThreadQueriesModels$ImageInfoModel) visitor.visit(this.getAnimatedStaticImageSmallPreview());
      if (getAnimatedStaticImageSmallPreview() != animatedStaticImageSmallPreview) {
        model = ModelHelper.ensureCopy(model, this);
        model.animatedStaticImageSmallPreview = animatedStaticImageSmallPreview;
      }
    }

    if (getAnimatedStaticImageMediumPreview() != null) {
      ThreadQueriesModels$ImageInfoModel animatedStaticImageMediumPreview = (ThreadQueriesModels$ImageInfoModel) visitor.visit(this.getAnimatedStaticImageMediumPreview());
      if (getAnimatedStaticImageMediumPreview() != animatedStaticImageMediumPreview) {
        model = ModelHelper.ensureCopy(model, this);
        model.animatedStaticImageMediumPreview = animatedStaticImageMediumPreview;
      }
    }

    if (getAnimatedStaticImageLargePreview() != null) {
      ThreadQueriesModels$ImageInfoModel animatedStaticImageLargePreview = (ThreadQueriesModels$ImageInfoModel) visitor.visit(this.getAnimatedStaticImageLargePreview());
      if (getAnimatedStaticImageLargePreview() != animatedStaticImageLargePreview) {
        model = ModelHelper.ensureCopy(model, this);
        model.animatedStaticImageLargePreview = animatedStaticImageLargePreview;
      }
    }

    if (getStreamingImageThumbnail() != null) {
      ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel streamingImageThumbnail = (ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel) visitor.visit(this.getStreamingImageThumbnail());
      if (getStreamingImageThumbnail() != streamingImageThumbnail) {
        model = ModelHelper.ensureCopy(model, this);
        model.streamingImageThumbnail = streamingImageThumbnail;
      }
    }

    if (getAttributionApp() != null) {
      AppAttributionQueriesModels$AppAttributionInfoModel attributionApp = (AppAttributionQueriesModels$AppAttributionInfoModel) visitor.visit(this.getAttributionApp());
      if (getAttributionApp() != attributionApp) {
        model = ModelHelper.ensureCopy(model, this);
        model.attributionApp = attributionApp;
      }
    }

    if (getAttributionAppScopedIds() != null) {
      // visitList visits every element. A non-null builder is taken to mean that some element
      // changed, and the rebuilt list then replaces the copy's list. A null builder leaves the
      // list untouched.
      ImmutableList.Builder builder = ModelHelper.visitList(getAttributionAppScopedIds(), visitor);
      if (builder != null) {
        model = ModelHelper.ensureCopy(model, this);
        model.attributionAppScopedIds = builder.build();
      }
    }

    // Returns this model when nothing was replaced, otherwise the copy, which also carries the
    // buffer reference and position of this model.
    return model == null ? this : model;
  }

  /**
   * Writes this model as one flat buffer table, using the slot numbers the getters and
   * initFromBuffer read back. Slot n here must stay slot n there. For example, filename goes
   * to slot 1 and getFilename() reads slot 1. If the numbers disagree, every reader gets another
   * field's data.
   */
  @Override
  public final int pack(FlatBufferBuilder builder) {
    // FlatBuffers requires strings, nested tables and lists to be finished before startObject
    // begins this table, so all offsets are gathered first and only then placed in their slots.
    int attachmentFbid_offset = builder.createString(getAttachmentFbid());
    int filename_offset = builder.createString(getFilename());
    int mimetype_offset = builder.createString(getMimetype());
    int originalDimensions_offset = builder.createModel(getOriginalDimensions());
    int imageFullScreen_offset = builder.createModel(getImageFullScreen());
    int imageSmallPreview_offset = builder.createModel(getImageSmallPreview());
    int imageMediumPreview_offset = builder.createModel(getImageMediumPreview());
    int imageLargePreview_offset = builder.createModel(getImageLargePreview());
    int animatedImageOriginalDimensions_offset = builder.createModel(getAnimatedImageOriginalDimensions());
    int animatedImageFullScreen_offset = builder.createModel(getAnimatedImageFullScreen());
    int animatedImageSmallPreview_offset = builder.createModel(getAnimatedImageSmallPreview());
    int animatedImageMediumPreview_offset = builder.createModel(getAnimatedImageMediumPreview());
    int animatedImageLargePreview_offset = builder.createModel(getAnimatedImageLargePreview());
    int animatedStaticImageFullScreen_offset = builder.createModel(getAnimatedStaticImageFullScreen());
    int animatedStaticImageSmallPreview_offset = builder.createModel(getAnimatedStaticImageSmallPreview());
    int animatedStaticImageMediumPreview_offset = builder.createModel(getAnimatedStaticImageMediumPreview());
    int animatedStaticImageLargePreview_offset = builder.createModel(getAnimatedStaticImageLargePreview());
    int streamingImageThumbnail_offset = builder.createModel(getStreamingImageThumbnail());
    int attributionApp_offset = builder.createModel(getAttributionApp());
    // The getter never returns null, so a model with no scoped ids writes an empty list into slot
    // 21 rather than nothing.
    int attributionAppScopedIds_offset = builder.createModelList(getAttributionAppScopedIds());
    int attributionMetadata_offset = builder.createString(getAttributionMetadata());
    // createEnum receives the getter's value, which is never null. An unset type is therefore
    // written as the unset constant.
    int videoType_offset = builder.createEnum(getVideoType());
    int videoUrl_offset = builder.createString(getVideoUrl());
    int imageType_offset = builder.createEnum(getImageType());
    // The object type is stored by its name as a symbol, or as null when unset. initFromBuffer
    // reads it back from slot 28 and rebuilds it from that name.
    int graphQLObjectType_offset = builder.createString(graphQLObjectType != null ? graphQLObjectType.getName() : null);
    // The table has 29 slots, 0 through 28. A new field needs a new slot number, this count raised
    // to match, and the same slot used in the getter and in initFromBuffer.
    builder.startObject(29);
    builder.addReference(0, attachmentFbid_offset);
    builder.addReference(1, filename_offset);
    // The int fields are written straight from the fields, which is correct because they are
    // always current: initFromBuffer fills them eagerly and they are never loaded lazily.
    builder.addInt(2, this.filesize);
    builder.addReference(3, mimetype_offset);
    builder.addInt(4, this.playableDurationInMs);
    builder.addReference(5, originalDimensions_offset);
    builder.addReference(6, imageFullScreen_offset);
    builder.addReference(7, imageSmallPreview_offset);
    builder.addReference(8, imageMediumPreview_offset);
    builder.addReference(9, imageLargePreview_offset);
    builder.addReference(10, animatedImageOriginalDimensions_offset);
    builder.addReference(11, animatedImageFullScreen_offset);
    builder.addReference(12, animatedImageSmallPreview_offset);
    builder.addReference(13, animatedImageMediumPreview_offset);
    builder.addReference(14, animatedImageLargePreview_offset);
    builder.addReference(15, animatedStaticImageFullScreen_offset);
    builder.addReference(16, animatedStaticImageSmallPreview_offset);
    builder.addReference(17, animatedStaticImageMediumPreview_offset);
    builder.addReference(18, animatedStaticImageLargePreview_offset);
    builder.addReference(19, streamingImageThumbnail_offset);
    builder.addReference(20, attributionApp_offset);
    builder.addReference(21, attributionAppScopedIds_offset);
    builder.addReference(22, attributionMetadata_offset);
    builder.addReference(23, videoType_offset);
    builder.addInt(24, this.videoFilesize);
    builder.addReference(25, videoUrl_offset);
    builder.addInt(26, this.rotation);
    builder.addReference(27, imageType_offset);
    builder.addReference(28, graphQLObjectType_offset);
    // endObject closes the table and returns its offset in the builder's output, for the caller to
    // reference.
    return builder.endObject();
  }

  @Override
  public final void initFromBuffer(MutableFlatBuffer flatBuffer, int bufferPosition) {
    // Saves the buffer and position so that each lazy getter can read its slot later. Reference
    // fields already set are not cleared, so they keep priority over the buffer's data.
    this.flatBuffer = flatBuffer;
    this.bufferPosition = bufferPosition;
    // These four ints have no lazy getters, so slots 2, 4, 24 and 26 must be copied here. Without
    // this step a buffer-backed model would report each of them as 0.
    this.filesize = flatBuffer.getInt(bufferPosition, 2);
    this.playableDurationInMs = flatBuffer.getInt(bufferPosition, 4);
    this.videoFilesize = flatBuffer.getInt(bufferPosition, 24);
    this.rotation = flatBuffer.getInt(bufferPosition, 26);

    // Slot 28 holds the object type's name, as written by pack. A null result leaves any existing
    // graphQLObjectType unchanged.
    String __type__ = flatBuffer.getString(bufferPosition, 28);
    if (__type__ != null) {
      // The type is rebuilt from the stored name through the GraphQLObjectType constructor.
      graphQLObjectType = new GraphQLObjectType(__type__);
    }
  }
}
