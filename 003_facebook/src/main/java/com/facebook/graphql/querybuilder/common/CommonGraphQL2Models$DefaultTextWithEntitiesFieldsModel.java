/*
 * Holds one nullable text value, which can come from a builder, an Android parcel, the generated
 * JSON code or a flat buffer. When the model is backed by a buffer, initFromBuffer only records
 * the buffer and position, and getText reads slot 0 on its first call and caches the result in the
 * field. writeToParcel and pack both go through getText, so they see the buffer value even if
 * nothing read it earlier. The slot index used by pack has to match the one getText reads.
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
@JsonDeserialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelDeserializer.class)
@JsonSerialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel implements Flattenable, MutableFlattenable, CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields, Cloneable {
  @JsonProperty("text")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "text")
  @Nullable
  String text;
  /**
   * Set only by initFromBuffer. While it is null, the getter returns whatever a constructor or
   * deserializer put in the field.
   */
  private MutableFlatBuffer flatBuffer;
  private int bufferPosition;
  /**
   * Delegates to the builder constructor with a fresh builder, so the field takes the builder's
   * default.
   */
  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel() {
    this(new CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel$Builder());
  }

  @JsonGetter("text")
  @Nullable
  public final String getText() {
    // Read lazily from the backing flat buffer
    if (flatBuffer != null && text == null) {
      // Slot 0 matches the slot pack writes. A null result leaves text null, so the lookup runs
      // again on the next call.
      text = flatBuffer.getString(bufferPosition, 0);
    }

    return text;
  }

  /**
   * Reads only the string that writeToParcel writes. The buffer is not restored, so afterwards the
   * value lives in the field alone.
   */
  private CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel(Parcel jsonParser) {
    this.text = jsonParser.readString();
  }
  public static final Parcelable.Creator<CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel> CREATOR = new Parcelable.Creator<CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel>() {
    public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel createFromParcel(Parcel jsonParser) {
      return new CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel(jsonParser);
    }

    public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel[] newArray(int size) {
      return new CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel[size];
    }
  };
  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel jsonGenerator, int flag) {
    // Goes through the getter so that a buffer-backed model that was never read still writes its
    // text.
    jsonGenerator.writeString(getText());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the buffer reference and position.
    return super.clone();
  }

  private CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel(CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel$Builder builder) {
    this.text = builder.text;
  }

  @Override
  public final int getTypeId() {
    return 1548;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // There are no nested models, so the visitor is never called and this instance is returned
    // unchanged.
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder flatBufferBuilder) {
    // The string is created before startObject so that its offset can be stored as the reference
    // in slot 0.
    int offset_ = flatBufferBuilder.createString(getText());

    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReference(0, offset_);
    return flatBufferBuilder.endObject();
  }

  @Override
  public final void initFromBuffer(MutableFlatBuffer buf, int offset) {
    // Nothing is read here. A text value that was already set keeps precedence, because getText
    // consults the buffer only while the field is null.
    this.flatBuffer = buf;
    this.bufferPosition = offset;
  }

}
