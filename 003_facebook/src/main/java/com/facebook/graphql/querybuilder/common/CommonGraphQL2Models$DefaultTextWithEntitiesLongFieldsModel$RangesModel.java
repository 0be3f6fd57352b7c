/*
 * Describes a span of text by an integer offset and length, plus an optional nested entity model.
 * The two ints are copied eagerly from buffer slots 0 and 1 in initFromBuffer, while the entity in
 * slot 2 is resolved lazily by getEntity and cached. accept passes the entity to the visitor and,
 * when the visitor returns a different object, returns a copy that holds the new entity. Otherwise
 * it returns this same instance. pack builds the entity first and then writes the two ints and the
 * entity reference, in the slot layout that is read back here.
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
@JsonDeserialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModelDeserializer.class)
@JsonSerialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel implements Flattenable, MutableFlattenable, CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges, Cloneable {
  /**
   * A JSON null becomes 0, so afterwards a null offset cannot be told apart from an offset of 0.
   * The length field follows the same rule.
   */
  @JsonProperty("offset")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "offset")
  int offset;
  @JsonProperty("length")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "length")
  int length;
  /**
   * A JSON null becomes a null entity.
   */
  @JsonProperty("entity")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "entity")
  @Nullable
  CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel entity;
  private MutableFlatBuffer flatBuffer;
  private int bufferPosition;
  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel() {
    this(new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$Builder());
  }

  @JsonGetter("offset")
  public final int getOffset() {
    // A plain field read. For buffer-backed instances the value was already copied in
    // initFromBuffer.
    return offset;
  }

  @JsonGetter("length")
  public final int getLength() {
    return length;
  }

  @JsonGetter("entity")
  @Nullable
  public final CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel getEntity() {
    if (flatBuffer != null && entity == null) {
      // Slot 2, built as an EntityModel. A null result is not cached, so later calls look it up
      // again.
      entity = flatBuffer.getModel(bufferPosition, 2, CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class);
    }

    return entity;
  }

  /**
   * Reads in the order writeToParcel writes: offset, length, entity. The entity is restored
   * through its own CREATOR using its class loader.
   */
  private CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel(Parcel jsonParser) {
    this.offset = jsonParser.readInt();
    this.length = jsonParser.readInt();
    this.entity = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel) jsonParser.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel.class.getClassLoader());
  }
  public static final Parcelable.Creator<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel> CREATOR = new Parcelable.Creator<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel>() {
    public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel createFromParcel(Parcel jsonParser) {
      return new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel(jsonParser);
    }

    public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel[] newArray(int size) {
      return new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel[size];
    }
  };
  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel jsonGenerator, int flag) {
    jsonGenerator.writeInt(getOffset());
    jsonGenerator.writeInt(getLength());
    // getEntity makes sure a buffer-backed entity is resolved before it is written.
    jsonGenerator.writeParcelable(getEntity(), flag);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Shallow copy, so the clone shares the entity instance and the buffer reference.
    return super.clone();
  }

  private CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$Builder builder) {
    this.offset = builder.offset;
    this.length = builder.length;
    this.entity = builder.entity;
  }

  @Override
  public final int getTypeId() {
    return 324;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // Stays null unless the visitor hands back a different entity.
    CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel model = null;
    if (getEntity() != null) {
      // The visitor may return the same entity or a replacement, and the identity check below
      // tells the two cases apart.
      CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel modelWithUpdates = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel$EntityModel) visitor.visit(getEntity());
      // Copy this model only when the visitor replaced the entity
      if (getEntity() != modelWithUpdates) {
        model = ModelHelper.ensureCopy(null, this);
        // Once the field is set to a non-null entity, getEntity on the returned model yields it
        // without reading slot 2.
        model.entity = modelWithUpdates;
      }
    }
    if (model != null) {
      return model;
    }
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder flatBufferBuilder) {
    // The entity is built before startObject so that its offset can go into slot 2 as a reference.
    int offset_entity = flatBufferBuilder.createModel(getEntity());

    flatBufferBuilder.startObject(3);
    // Writes the fields directly. On buffer-backed instances they already hold the buffer values,
    // because initFromBuffer copies them.
    flatBufferBuilder.addInt(0, offset);
    flatBufferBuilder.addInt(1, length);
    flatBufferBuilder.addReference(2, offset_entity);
    return flatBufferBuilder.endObject();
  }

  @Override
  public final void initFromBuffer(MutableFlatBuffer buf, int offset) {
    this.flatBuffer = buf;
    this.bufferPosition = offset;

    // The parameter named offset is the object's position and shadows the field, hence the
    // separate locals and this.offset. Reading eagerly overwrites any offset or length set before.
    int offset2 = buf.getInt(offset, 0);
    this.offset = offset2;
    int length2 = buf.getInt(offset, 1);
    this.length = length2;
  }

}
