/*
 * Models an entity with an object type, id, name, tag and url, filled from a builder, a parcel,
 * the generated JSON code or a flat buffer. The four strings are read lazily from buffer slots 0
 * to 3 on the first getter call and then cached. The object type is stored by name in slot 4 and,
 * unlike the strings, is resolved eagerly in initFromBuffer. pack writes slots 0 to 4 in that same
 * layout, so the getters, initFromBuffer and pack must keep their indices in step. getModelId
 * exposes the id, and the visitor has no children to walk.
 */
package com.facebook.graphql.querybuilder.common;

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

@FragmentModelWithoutBridge
@JsonDeserialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModelDeserializer.class)
@JsonSerialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel_EntityModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel implements Flattenable, MutableFlattenable, CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges$Entity, Cloneable {
  /**
   * The generated writer emits an object with a single name field, and the generated reader builds
   * the value through GraphQLObjectType.createFromObject.
   */
  @JsonProperty("__type__")
  @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
  @Nullable
  GraphQLObjectType graphQLObjectType;
  /**
   * A JSON null becomes a null field. The same holds for name, tag and url below.
   */
  @JsonProperty("id")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
  @Nullable
  String id;
  @JsonProperty("name")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "name")
  @Nullable
  String name;
  @JsonProperty("tag")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "tag")
  @Nullable
  String tag;
  @JsonProperty("url")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "url")
  @Nullable
  String url;
  private MutableFlatBuffer flatBuffer;
  private int bufferPosition;
  /**
   * Delegates to the builder constructor with a fresh builder, so all five fields start from the
   * builder's values.
   */
  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel() {
    this(new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel$Builder());
  }

  @Nullable
  public final GraphQLObjectType getGraphQLObjectType() {
    // There is no lazy lookup here, because the type is set directly by the constructors or by
    // initFromBuffer.
    return graphQLObjectType;
  }

  @JsonGetter("id")
  @Nullable
  public final String getId() {
    if (flatBuffer != null && id == null) {
      // Slot 0. A null result is not cached, so each later call repeats the lookup.
      id = flatBuffer.getString(bufferPosition, 0);
    }

    return id;
  }

  @JsonGetter("name")
  @Nullable
  public final String getName2() {
    if (flatBuffer != null && name == null) {
      // Slot 1, with the same caching rule as getId.
      name = flatBuffer.getString(bufferPosition, 1);
    }

    return name;
  }

  @JsonGetter("tag")
  @Nullable
  public final String getTag() {
    if (flatBuffer != null && tag == null) {
      // Slot 2.
      tag = flatBuffer.getString(bufferPosition, 2);
    }

    return tag;
  }

  @JsonGetter("url")
  @Nullable
  public final String getUrl() {
    if (flatBuffer != null && url == null) {
      // Slot 3.
      url = flatBuffer.getString(bufferPosition, 3);
    }

    return url;
  }

  /**
   * Reads the fields in the order writeToParcel writes them: type, id, name, tag, url. The type is
   * restored through its own parcel code using its class loader.
   */
  private CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel(Parcel jsonParser) {
    this.graphQLObjectType = (GraphQLObjectType) jsonParser.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = jsonParser.readString();
    this.name = jsonParser.readString();
    this.tag = jsonParser.readString();
    this.url = jsonParser.readString();
  }
  public static final Parcelable.Creator<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel> CREATOR = new Parcelable.Creator<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel>() {
    public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel createFromParcel(Parcel jsonParser) {
      return new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel(jsonParser);
    }

    public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel[] newArray(int size) {
      return new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel[size];
    }
  };
  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel jsonGenerator, int flag) {
    // The type is written from the field because it is resolved eagerly. The strings go through
    // their getters so that buffer-backed values are fetched before they are written.
    jsonGenerator.writeParcelable(graphQLObjectType, flag);
    jsonGenerator.writeString(getId());
    jsonGenerator.writeString(getName2());
    jsonGenerator.writeString(getTag());
    jsonGenerator.writeString(getUrl());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Shallow copy, so the clone shares the type instance and the buffer reference.
    return super.clone();
  }

  private CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel$Builder builder) {
    this.graphQLObjectType = builder.graphQLObjectType;
    this.id = builder.id;
    this.name = builder.name;
    this.tag = builder.tag;
    this.url = builder.url;
  }

  @Override
  @Nullable
  public final String getModelId() {
    // Delegates to getId, so on a buffer-backed model this call may be the first read of slot 0.
    return getId();
  }

  @Override
  public final int getTypeId() {
    return 323;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // There are no nested models to visit, so this instance is always returned.
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder flatBufferBuilder) {
    int offset_id = flatBufferBuilder.createString(getId());
    int offset_name = flatBufferBuilder.createString(getName2());
    int offset_tag = flatBufferBuilder.createString(getTag());
    int offset_url = flatBufferBuilder.createString(getUrl());
    // Only the type's name is stored. When no type is set, null is passed to createString, and
    // initFromBuffer then leaves the field untouched.
    int offset_graphQLObjectType = flatBufferBuilder.createString(graphQLObjectType != null ? graphQLObjectType.getName() : null);

    // Five slots: indices 0 to 3 hold the strings the getters read, and index 4 holds the type
    // name that initFromBuffer reads.
    flatBufferBuilder.startObject(5);
    flatBufferBuilder.addReference(0, offset_id);
    flatBufferBuilder.addReference(1, offset_name);
    flatBufferBuilder.addReference(2, offset_tag);
    flatBufferBuilder.addReference(3, offset_url);
    flatBufferBuilder.addReference(4, offset_graphQLObjectType);
    return flatBufferBuilder.endObject();
  }

  @Override
  public final void initFromBuffer(MutableFlatBuffer buf, int offset) {
    this.flatBuffer = buf;
    this.bufferPosition = offset;

    // The object type is stored by name in slot 4
    String s = buf.getString(offset, 4);
    if (s != null) {
      // A new GraphQLObjectType is built from the stored name. When slot 4 yields null, any type
      // already in the field is kept.
      graphQLObjectType = new GraphQLObjectType(s);
    }
  }

}
