/*
 * Holds one video attachment of a message as a GraphQL model that can be built from a builder,
 * restored from a Parcel, or laid over a flat buffer. When initFromBuffer attaches a buffer, it
 * copies the int fields and the type name at once. The enum, strings and child models stay null
 * until their getter reads the matching slot and caches the value. pack writes the same nine slots
 * that the getters and initFromBuffer read, and writeToParcel and the Parcel constructor must keep
 * one field order. accept lets a visitor swap the two child models and returns a new object only
 * when one changed.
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
import com.facebook.graphql.enums.GraphQLMessageVideoType;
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
 @JsonDeserialize(using = ThreadQueriesModels_MessageVideoAttachmentModelDeserializer.class)
 @JsonSerialize(using = ThreadQueriesModels_MessageVideoAttachmentModelSerializer.class)
 @AutoGenJsonDeserializer
 @AutoGenJsonSerializer
 @JsonType
public final class ThreadQueriesModels$MessageVideoAttachmentModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$MessageVideoAttachment, Cloneable {
  /**
   * Parcel factory; createFromParcel hands off to the private Parcel constructor, which reads
   * fields in the order writeToParcel writes them.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$MessageVideoAttachmentModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$MessageVideoAttachmentModel>() {
    @Override
    public final ThreadQueriesModels$MessageVideoAttachmentModel createFromParcel(Parcel parcel) {
      return new ThreadQueriesModels$MessageVideoAttachmentModel(parcel);
    }

    @Override
    public final ThreadQueriesModels$MessageVideoAttachmentModel[] newArray(int size) {
      return new ThreadQueriesModels$MessageVideoAttachmentModel[size];
    }
  };
  /**
   * Set only by initFromBuffer; while flatBuffer is null, every getter returns its field as it
   * stands, and offset locates this object's table inside the buffer.
   */
  private MutableFlatBuffer flatBuffer;
  private int offset;
  /**
   * Serialized to JSON as an object holding just the type name, and parsed back through
   * GraphQLObjectType.createFromObject.
   */
  @JsonProperty("__type__")
  @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
  @Nullable
  GraphQLObjectType graphQLObjectType;
  @JsonProperty("video_type")
  @JsonField(fieldName = "video_type", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLMessageVideoType.fromString(${parser_object}.getText())")
  @Nullable
  GraphQLMessageVideoType videoType;

  @JsonProperty("filename")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "filename")
  @Nullable
  String filename;
  /**
   * A JSON null is stored as 0 here, as in the other two int fields, so 0 cannot be told apart
   * from a null value.
   */
  @JsonProperty("video_filesize")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "video_filesize")
  int videoFilesize;

  @JsonProperty("video_url")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "video_url")
  @Nullable
  String videoUrl;
  @JsonProperty("playable_duration_in_ms")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "playable_duration_in_ms")
  int playableDurationInMs;
  @JsonProperty("rotation")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "rotation")
  int rotation;

  @JsonProperty("streamingImageThumbnail")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "streamingImageThumbnail")
  @Nullable
  ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel streamingImageThumbnail;

  @JsonProperty("original_dimensions")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "original_dimensions")
  @Nullable
  ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel originalDimensions;

  /**
   * The byte argument is ignored; this constructor only forwards to the private Parcel
   * constructor.
   */
  ThreadQueriesModels$MessageVideoAttachmentModel(Parcel parcel, byte b) {
    this(parcel);
  }

  /**
   * Goes through a fresh builder, so the new instance has no buffer and holds whatever values that
   * builder starts with.
   */
  public ThreadQueriesModels$MessageVideoAttachmentModel() {
    this(new ThreadQueriesModels$MessageVideoAttachmentModel$Builder());
  }

  @Nullable
  public final GraphQLObjectType getGraphQLObjectType() {
    return this.graphQLObjectType;
  }

  /**
   * Reads slot 0 only when a buffer is attached and no value is cached yet. If the result is still
   * null afterwards, the placeholder UNSET_OR_UNRECOGNIZED_ENUM_VALUE is cached, so this getter
   * never returns null. For example, a builder-made model with no video type returns the
   * placeholder on the first call and keeps it.
   */
  @JsonGetter("video_type")
  @Nullable
  public final GraphQLMessageVideoType getVideoType() {
    int i = 0;
    if (this.flatBuffer != null) {
      if (this.videoType == null) {
        i = 1;
      }
    }
    if (i != 0) {
      this.videoType = GraphQLMessageVideoType.fromString(this.flatBuffer.getEnumString(this.offset, 0));
    }
    if (this.videoType == null) {
      this.videoType = GraphQLMessageVideoType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }
    return this.videoType;
  }

  /**
   * Caches the slot 1 string on first read; a slot that yields null is read again on every call,
   * since only a non-null field stops the lookup.
   */
  @Nullable
  @JsonGetter("filename")
  public final String getFilename() {
    if (this.flatBuffer != null) {
      if (this.filename == null) {
        this.filename = this.flatBuffer.getString(this.offset, 1);
      }
    }
    return this.filename;
  }

  /**
   * The three int getters just return their fields, because initFromBuffer copies slots 2, 4 and 5
   * eagerly.
   */
  @JsonGetter("video_filesize")
  public final int getVideoFilesize() {
    return this.videoFilesize;
  }

  @Nullable
  @JsonGetter("video_url")
  public final String getVideoUrl() {
    if (this.flatBuffer != null) {
      if (this.videoUrl == null) {
        this.videoUrl = this.flatBuffer.getString(this.offset, 3);
      }
    }
    return this.videoUrl;
  }

  @JsonGetter("playable_duration_in_ms")
  public final int getPlayableDurationInMs() {
    return this.playableDurationInMs;
  }

  @JsonGetter("rotation")
  public final int getRotation() {
    return this.rotation;
  }

  /**
   * Child models come from slot 6 here and slot 7 below; getModel builds them the first time they
   * are asked for, and later calls reuse them.
   */
  @Nullable
  @JsonGetter("streamingImageThumbnail")
  public final ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel getStreamingImageThumbnail() {
    if (this.flatBuffer != null) {
      if (this.streamingImageThumbnail == null) {
        this.streamingImageThumbnail = this.flatBuffer.getModel(this.offset, 6, ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel.class);
      }
    }
    return this.streamingImageThumbnail;
  }

  @Nullable
  @JsonGetter("original_dimensions")
  public final ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel getOriginalDimensions() {
    if (this.flatBuffer != null) {
      if (this.originalDimensions == null) {
        this.originalDimensions = this.flatBuffer.getModel(this.offset, 7, ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel.class);
      }
    }
    return this.originalDimensions;
  }

  /**
   * Read order must match writeToParcel exactly: type, video type, filename, file size, URL,
   * duration, rotation, thumbnail, dimensions. Swapping any two reads would assign values to the
   * wrong fields.
   */
  private ThreadQueriesModels$MessageVideoAttachmentModel(Parcel parcel) {
    this.graphQLObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.videoType = (GraphQLMessageVideoType) parcel.readSerializable();
    this.filename = parcel.readString();
    this.videoFilesize = parcel.readInt();
    this.videoUrl = parcel.readString();
    this.playableDurationInMs = parcel.readInt();
    this.rotation = parcel.readInt();
    this.streamingImageThumbnail = (ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel) parcel.readParcelable(ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel.class.getClassLoader());
    this.originalDimensions = (ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel) parcel.readParcelable(ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * Uses the getters rather than the fields so that buffer-backed values are loaded before
   * writing; the restored copy carries no buffer. graphQLObjectType is written straight from its
   * field.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.graphQLObjectType, flags);
    parcel.writeSerializable(getVideoType());
    parcel.writeString(getFilename());
    parcel.writeInt(getVideoFilesize());
    parcel.writeString(getVideoUrl());
    parcel.writeInt(getPlayableDurationInMs());
    parcel.writeInt(getRotation());
    parcel.writeParcelable(getStreamingImageThumbnail(), flags);
    parcel.writeParcelable(getOriginalDimensions(), flags);
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the buffer, offset and any cached child
   * models with this instance.
   */
  @Override
  public final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Copies every builder field; flatBuffer stays null, so these values are exactly what the
   * getters return.
   */
  private ThreadQueriesModels$MessageVideoAttachmentModel(ThreadQueriesModels$MessageVideoAttachmentModel$Builder builder) {
    this.graphQLObjectType = builder.graphQLObjectType;
    this.videoType = builder.videoType;
    this.filename = builder.filename;
    this.videoFilesize = builder.videoFilesize;
    this.videoUrl = builder.videoUrl;
    this.playableDurationInMs = builder.playableDurationInMs;
    this.rotation = builder.rotation;
    this.streamingImageThumbnail = builder.streamingImageThumbnail;
    this.originalDimensions = builder.originalDimensions;
  }

  @Override
  public final int getTypeId() {
    return 783;
  }

  /**
   * Each child is handed to the visitor and compared by reference with what comes back. On the
   * first change, ensureCopy gets null, and its result receives the new child. A second change
   * passes that result back in, so both replacements are set on the object returned. If the
   * visitor returns the same thumbnail but a new dimensions model, only the second branch assigns,
   * and the copy carries the new dimensions. If nothing changes, this itself is returned.
   */
  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    ThreadQueriesModels$MessageVideoAttachmentModel result = null;
    if (getStreamingImageThumbnail() != null) {
      ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel streamingImageThumbnailModel = (ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel) visitor.visit(getStreamingImageThumbnail());
      if (getStreamingImageThumbnail() != streamingImageThumbnailModel) {
        result = ModelHelper.ensureCopy(null, this);
        result.streamingImageThumbnail = streamingImageThumbnailModel;
      }
    }
    if (getOriginalDimensions() != null) {
      ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel originalDimensionsModel = (ThreadQueriesModels$MessageVideoAttachmentModel$OriginalDimensionsModel) visitor.visit(getOriginalDimensions());
      if (getOriginalDimensions() != originalDimensionsModel) {
        result = ModelHelper.ensureCopy(result, this);
        result.originalDimensions = originalDimensionsModel;
      }
    }
    if (result != null) {
      return result;
    }
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // The enum, strings and child models are written before startObject because their offsets must
    // exist before the table that refers to them is opened.
    int videoTypeOffset = builder.createEnum(getVideoType());
    int filenameOffset = builder.createString(getFilename());
    int videoUrlOffset = builder.createString(getVideoUrl());
    int streamingImageThumbnailOffset = builder.createModel(getStreamingImageThumbnail());
    int originalDimensionsOffset = builder.createModel(getOriginalDimensions());
    // Slot 8 holds only the type's name; initFromBuffer rebuilds a GraphQLObjectType from that
    // name.
    int typeNameOffset = builder.createString(this.graphQLObjectType != null ? this.graphQLObjectType.getName() : null);
    // Slot indices match the ones the getters read back from the buffer.
    builder.startObject(9);
    builder.addReference(0, videoTypeOffset);
    builder.addReference(1, filenameOffset);
    builder.addInt(2, this.videoFilesize);
    builder.addReference(3, videoUrlOffset);
    builder.addInt(4, this.playableDurationInMs);
    builder.addInt(5, this.rotation);
    builder.addReference(6, streamingImageThumbnailOffset);
    builder.addReference(7, originalDimensionsOffset);
    builder.addReference(8, typeNameOffset);
    return builder.endObject();
  }

  /**
   * Stores the buffer and offset so the lazy getters can find their slots, and copies the three
   * ints at once. Getters only read a slot while their field is null, so reference values already
   * set on this instance before the call stay in effect.
   */
  @Override
  public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
    this.flatBuffer = mutableFlatBuffer;
    this.offset = offset;
    this.videoFilesize = mutableFlatBuffer.getInt(offset, 2);
    this.playableDurationInMs = mutableFlatBuffer.getInt(offset, 4);
    this.rotation = mutableFlatBuffer.getInt(offset, 5);
    // When slot 8 yields null, the existing graphQLObjectType is left untouched rather than
    // cleared.
    String objValue = mutableFlatBuffer.getEnumString(offset, 8);
    if (objValue != null) {
      this.graphQLObjectType = new GraphQLObjectType(objValue);
    }
  }
}
