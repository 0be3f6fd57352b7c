/*
 * Holds a moments app folder fragment: a URL, a child model with the folder's photo count, and the
 * GraphQL object type. It can be filled from JSON, from a Parcel, from a builder or from a flat
 * buffer. After initFromBuffer only the type is read at once; getUrl and getMomentsAppFolderPhotos
 * read their slots lazily and cache the result in the fields. pack lays out three slots (URL,
 * photos, type name), which those readers must match. accept lets a visitor swap the photos child.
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
@JsonDeserialize(using = StoryAttachmentTargetModels_MomentsAppFolderFragmentModelDeserializer.class)
@JsonSerialize(using = StoryAttachmentTargetModels_MomentsAppFolderFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class StoryAttachmentTargetModels$MomentsAppFolderFragmentModel implements Flattenable, MutableFlattenable, StoryAttachmentTargetInterfaces$MomentsAppFolderFragment, Cloneable {
  /**
   * Rebuilds through the private Parcel constructor, which reads the type, the URL and the photos
   * in writeToParcel's order.
   */
  public static final Parcelable.Creator<StoryAttachmentTargetModels$MomentsAppFolderFragmentModel> CREATOR = new Parcelable.Creator<StoryAttachmentTargetModels$MomentsAppFolderFragmentModel>() {
    public StoryAttachmentTargetModels$MomentsAppFolderFragmentModel createFromParcel(Parcel source) {
      return new StoryAttachmentTargetModels$MomentsAppFolderFragmentModel(source);
    }

    public StoryAttachmentTargetModels$MomentsAppFolderFragmentModel[] newArray(int size) {
      return new StoryAttachmentTargetModels$MomentsAppFolderFragmentModel[size];
    }
  };

  /**
   * Serialized as a JSON object with just the type name, and parsed by createFromObject. A
   * buffer-backed model gets it from slot 2 in initFromBuffer.
   */
  @JsonProperty("__type__") @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); " +
  "${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); " +
  "${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})") @Nullable GraphQLObjectType graphQLObjectType;
  /**
   * A JSON null leaves this null. After initFromBuffer, null means getUrl still has to read slot
   * 0.
   */
  @JsonProperty("url") @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "url") @Nullable String url;
  /**
   * A JSON null leaves the child null, and getMomentsAppFolderPhotos then falls back to slot 1
   * when a buffer is attached.
   */
  @JsonProperty("moments_app_folder_photos") @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "moments_app_folder_photos") @Nullable StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel momentsAppFolderPhotos;

  @Nullable
  public final GraphQLObjectType getGraphQLObjectType() {
    return this.graphQLObjectType;
  }

  /**
   * Returns null for any field name, so nothing here can be read by name.
   */
  @Override
  public final Object getFieldValue(String fieldName) {
    return null;
  }

  @Override
  public final void setFieldValue(String fieldName, Object value, boolean isCacheableEntity) {
    // This model has no mutable fields
  }
  @JsonGetter("url")
  @Nullable
  public final String getUrl() {
    if (this.flatBuffer != null && this.url == null) {
      // Slot 0 matches addOffset(0, urlOffset) in pack. A null value is read again on each
      // call.
      this.url = this.flatBuffer.getString(this.bufferOffset, 0);
    }
    return this.url;
  }

  @JsonGetter("moments_app_folder_photos")
  @Nullable
  public final StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel getMomentsAppFolderPhotos() {
    if (this.flatBuffer != null && this.momentsAppFolderPhotos == null) {
      // The photos child sits in slot 1. Changing this index without changing pack would read
      // the wrong field.
      this.momentsAppFolderPhotos = flatBuffer.getModel(this.bufferOffset, 1, StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel.class);
    }
    return this.momentsAppFolderPhotos;
  }

  //<editor-fold desc="Boilerplate">
  private StoryAttachmentTargetModels$MomentsAppFolderFragmentModel(StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$Builder builder) {
    this.graphQLObjectType = builder.graphQLObjectType;
    this.url = builder.url;
    this.momentsAppFolderPhotos = builder.momentsAppFolderPhotos;
  }

  /**
   * Starts from a fresh builder. No buffer is attached, so the getters return the builder's
   * values.
   */
  public StoryAttachmentTargetModels$MomentsAppFolderFragmentModel() {
    this(new StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$Builder());
  }

  /**
   * Reads in writeToParcel's order. Nothing is read from a buffer afterwards, since none is
   * attached.
   */
  private StoryAttachmentTargetModels$MomentsAppFolderFragmentModel(Parcel parcel) {
    this.graphQLObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.url = parcel.readString();
    this.momentsAppFolderPhotos = (StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel) parcel.readParcelable(StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Uses the getters for the URL and the photos, so lazily read buffer values are written out.
    // The type field is set at once, so it is written directly.
    parcel.writeParcelable(this.graphQLObjectType, flags);
    parcel.writeString(getUrl());
    parcel.writeParcelable(getMomentsAppFolderPhotos(), flags);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Shallow copy that shares the buffer, the offset and the photos child.
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 892;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // Copy this model only when the visited photos model was replaced
    StoryAttachmentTargetModels$MomentsAppFolderFragmentModel copy = null;
    // Skipped when there is no photos child. A visitor that returns the same instance leaves this
    // model to be returned as is.
    if (getMomentsAppFolderPhotos() != null) {
      StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel visitedPhotos = (StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel) visitor.visit(getMomentsAppFolderPhotos());
      if (getMomentsAppFolderPhotos() != visitedPhotos) {
        copy = ModelHelper.ensureCopy(null, this);
        copy.momentsAppFolderPhotos = visitedPhotos;
      }
    }
    return copy != null ? copy : this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // The URL, the photos child and the type name are written before startObject, since the table
    // can only point at data already in the buffer. A null type stores a null name.
    int urlOffset = builder.createString(getUrl());
    int photosOffset = builder.createModel(getMomentsAppFolderPhotos());
    int typeNameOffset = builder.createString(this.graphQLObjectType != null ? this.graphQLObjectType.getName() : null);
    // Three slots: 0 URL, 1 photos, 2 type name. getUrl, getMomentsAppFolderPhotos and
    // initFromBuffer read these indices.
    builder.startObject(3);
    builder.addReference(0, urlOffset);
    builder.addReference(1, photosOffset);
    builder.addReference(2, typeNameOffset);
    return builder.endObject();
  }

  /**
   * Null until initFromBuffer is called; after that, it is the source the lazy getters read from.
   */
  private MutableFlatBuffer flatBuffer;
  private int bufferOffset;
  @Override
  public final void initFromBuffer(MutableFlatBuffer flatBuffer, int bufferOffset) {
    this.flatBuffer = flatBuffer;
    this.bufferOffset = bufferOffset;
    // Only the type is read at once. A null slot leaves any existing type untouched.
    String str = flatBuffer.getEnumString(this.bufferOffset, 2);
    if (str != null) {
      this.graphQLObjectType = new GraphQLObjectType(str);
    }
  }
  //</editor-fold>
}
