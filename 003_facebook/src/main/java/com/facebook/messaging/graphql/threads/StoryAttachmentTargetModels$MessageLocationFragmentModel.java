/*
 * Holds a message location fragment: a URL, a current-location flag, coordinates and place child
 * models, and its GraphQL object type. It can be filled from JSON, from a Parcel, from a builder
 * or from a flat buffer. After initFromBuffer, the flag and the type are read at once, while the
 * URL and both children are read lazily by their getters and cached in the fields. pack writes the
 * same five slots that the getters and initFromBuffer read, so the slot indices in these methods
 * must stay in step. accept lets a visitor replace the child models.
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
@JsonDeserialize(using = StoryAttachmentTargetModels_MessageLocationFragmentModelDeserializer.class)
@JsonSerialize(using = StoryAttachmentTargetModels_MessageLocationFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class StoryAttachmentTargetModels$MessageLocationFragmentModel implements Flattenable, MutableFlattenable, StoryAttachmentTargetInterfaces$MessageLocationFragment, Cloneable {
  /**
   * Rebuilds a model through the private Parcel constructor, which reads the values in the order
   * writeToParcel writes them.
   */
  public static final Parcelable.Creator<StoryAttachmentTargetModels$MessageLocationFragmentModel> CREATOR = new Parcelable.Creator<StoryAttachmentTargetModels$MessageLocationFragmentModel>() {
    public StoryAttachmentTargetModels$MessageLocationFragmentModel createFromParcel(Parcel source) {
      return new StoryAttachmentTargetModels$MessageLocationFragmentModel(source);
    }

    public StoryAttachmentTargetModels$MessageLocationFragmentModel[] newArray(int size) {
      return new StoryAttachmentTargetModels$MessageLocationFragmentModel[size];
    }
  };

  /**
   * Serialized as a JSON object holding only the type's name, and parsed back with
   * GraphQLObjectType.createFromObject. For a buffer-backed model, initFromBuffer fills this from
   * slot 4 at once rather than lazily.
   */
  @JsonProperty("__type__") @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); " +
  "${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); " +
  "${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})") @Nullable GraphQLObjectType graphQLObjectType;
  /**
   * A JSON null leaves the URL null. After initFromBuffer, a null here means getUrl has not yet
   * read slot 0.
   */
  @JsonProperty("url") @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "url") @Nullable String url;
  /**
   * A JSON null sets false. Unlike the other values, this is read at once from slot 1 in
   * initFromBuffer, so isCurrentLocation never consults the buffer.
   */
  @JsonProperty("is_current_location") @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "is_current_location") boolean isCurrentLocation;
  @JsonProperty("coordinates") @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "coordinates") @Nullable StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel coordinates;
  @JsonProperty("place") @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "place") @Nullable StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel place;

  @Nullable
  public final GraphQLObjectType getGraphQLObjectType() {
    return this.graphQLObjectType;
  }

  /**
   * Returns null for every field name, so no value of this model can be reached by name.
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
    // Reads slot 0 only while the cached value is null, so a URL absent from the buffer is looked
    // up again on each call.
    if (this.flatBuffer != null && this.url == null) {
      this.url = this.flatBuffer.getString(this.bufferOffset, 0);
    }
    return this.url;
  }

  @JsonGetter("is_current_location")
  public final boolean isCurrentLocation() {
    return this.isCurrentLocation;
  }

  @JsonGetter("coordinates")
  @Nullable
  public final StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel getCoordinates() {
    if (this.flatBuffer != null && this.coordinates == null) {
      // Coordinates are held in slot 2 of the table written by pack. Slot 1 holds the boolean,
      // which is read eagerly in initFromBuffer.
      this.coordinates = flatBuffer.getModel(this.bufferOffset, 2, StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel.class);
    }
    return this.coordinates;
  }

  @JsonGetter("place")
  @Nullable
  public final StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel getPlace() {
    if (this.flatBuffer != null && this.place == null) {
      // Slot 3 matches builder.addReference(3, placeOffset) in pack. Both indices must change
      // together.
      this.place = flatBuffer.getModel(this.bufferOffset, 3, StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel.class);
    }
    return this.place;
  }

  //<editor-fold desc="Boilerplate">
  private StoryAttachmentTargetModels$MessageLocationFragmentModel(StoryAttachmentTargetModels$MessageLocationFragmentModel$Builder builder) {
    this.graphQLObjectType = builder.graphQLObjectType;
    this.url = builder.url;
    this.isCurrentLocation = builder.isCurrentLocation;
    this.coordinates = builder.coordinates;
    this.place = builder.place;
  }

  /**
   * Starts from a fresh builder, so each field takes that builder's initial value and no flat
   * buffer is attached.
   */
  public StoryAttachmentTargetModels$MessageLocationFragmentModel() {
    this(new StoryAttachmentTargetModels$MessageLocationFragmentModel$Builder());
  }

  /**
   * Reads the fields in the exact order writeToParcel writes them, and the flag comes back true
   * only for byte 1. No buffer is attached, so the getters return these values as read.
   */
  private StoryAttachmentTargetModels$MessageLocationFragmentModel(Parcel parcel) {
    this.graphQLObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.url = parcel.readString();
    this.isCurrentLocation = parcel.readByte() == 1;
    this.coordinates = (StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel) parcel.readParcelable(StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel.class.getClassLoader());
    this.place = (StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel) parcel.readParcelable(StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Writes through the getters, so a buffer-backed model copies its lazily read values into the
    // parcel. The order must match the Parcel constructor.
    parcel.writeParcelable(this.graphQLObjectType, flags);
    parcel.writeString(getUrl());
    parcel.writeByte((byte) (isCurrentLocation() ? 1 : 0));
    parcel.writeParcelable(getCoordinates(), flags);
    parcel.writeParcelable(getPlace(), flags);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone gives a shallow copy that shares the flat buffer, the offset and the child
    // models with this one.
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 892;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // Copy this model only when a visited child model was replaced
    StoryAttachmentTargetModels$MessageLocationFragmentModel copy = null;
    if (getCoordinates() != null) {
      StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel visitedCoordinates = (StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel) visitor.visit(getCoordinates());
      if (getCoordinates() != visitedCoordinates) {
        copy = ModelHelper.ensureCopy(null, this);
        copy.coordinates = visitedCoordinates;
      }
    }
    // Passes any copy made for coordinates to ensureCopy, so a replaced place is set on the copy
    // that call returns. A child counts as replaced only when the visitor returns a different
    // instance.
    if (getPlace() != null) {
      StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel visitedPlace = (StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel) visitor.visit(getPlace());
      if (getPlace() != visitedPlace) {
        copy = ModelHelper.ensureCopy(copy, this);
        copy.place = visitedPlace;
      }
    }
    return copy != null ? copy : this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // All strings and child models are written before startObject, because the table built next
    // can only reference offsets already in the buffer. A null type stores a null name.
    int urlOffset = builder.createString(getUrl());
    int coordinatesOffset = builder.createModel(getCoordinates());
    int placeOffset = builder.createModel(getPlace());
    int typeNameOffset = builder.createString(this.graphQLObjectType != null ? this.graphQLObjectType.getName() : null);
    // Five slots: 0 URL, 1 flag, 2 coordinates, 3 place, 4 type name. The getters and
    // initFromBuffer read these same indices.
    builder.startObject(5);
    builder.addReference(0, urlOffset);
    builder.addBoolean(1, this.isCurrentLocation);
    builder.addReference(2, coordinatesOffset);
    builder.addReference(3, placeOffset);
    builder.addReference(4, typeNameOffset);
    return builder.endObject();
  }

  /**
   * Null until initFromBuffer is called. While it is null, the getters return only the fields set
   * by a builder, by JSON or by a Parcel.
   */
  private MutableFlatBuffer flatBuffer;
  private int bufferOffset;
  @Override
  public final void initFromBuffer(MutableFlatBuffer flatBuffer, int bufferOffset) {
    this.flatBuffer = flatBuffer;
    this.bufferOffset = bufferOffset;
    this.isCurrentLocation = flatBuffer.getBoolean(this.bufferOffset, 1);
    // The type name that pack stores in slot 4 is turned back into a GraphQLObjectType. When the
    // slot is null, any existing type is left as it was.
    String str = flatBuffer.getEnumString(this.bufferOffset, 4);
    if (str != null) {
      this.graphQLObjectType = new GraphQLObjectType(str);
    }
  }
  //</editor-fold>
}
