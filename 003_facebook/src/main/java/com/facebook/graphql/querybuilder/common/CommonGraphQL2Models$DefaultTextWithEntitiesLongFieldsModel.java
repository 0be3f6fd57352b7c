/*
 * Pairs a text string with a list of range models that mark spans within it. Both fields load
 * lazily from a flat buffer: the ranges from slot 0 as a model list, and the text from slot 1.
 * getRanges never returns null. It substitutes an empty list, converts any other list into an
 * ImmutableList and caches the result. accept hands the list to the visitor through
 * ModelHelper.visitList and returns a copy with the rebuilt list only when something changed. pack
 * builds the list and the text before opening the two-slot object.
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
@JsonDeserialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModelDeserializer.class)
@JsonSerialize(using = CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel implements Flattenable, MutableFlattenable, CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields, CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields, Cloneable {
  /**
   * The generated reader copies the parsed list into an ImmutableList, or leaves null when there
   * is no list.
   */
  @JsonProperty("ranges")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "ranges")
  @Nullable
  List<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel> ranges;
  @JsonProperty("text")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "text")
  @Nullable
  String text;
  private MutableFlatBuffer flatBuffer;
  private int bufferPosition;
  public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel() {
    this(new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$Builder());
  }

  @JsonGetter("ranges")
  @Nonnull
  public final ImmutableList<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel> getRanges() {
    if (flatBuffer != null && ranges == null) {
      // Slot 0, converted to an immutable list at once. If ranges is still null afterwards, the
      // empty-list fallback below applies.
      ranges = ImmutableListHelper.toImmutableList(flatBuffer.getModelList(bufferPosition, 0, CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel.class));
    }

    if (ranges == null) {
      // An absent list becomes empty, so callers, writeToParcel and pack never see null. The empty
      // list is stored, so the buffer is not consulted again.
      ranges = ImmutableList.of();
    }

    // Cache the immutable form so later calls return the same list
    ranges = ranges instanceof ImmutableList ? ranges : ImmutableListHelper.toImmutableList(ranges);
    // The cast holds because of the conversion on the line above.
    return (ImmutableList<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel>) ranges;
  }

  @JsonGetter("text")
  @Nullable
  public final String getText() {
    if (flatBuffer != null && text == null) {
      text = flatBuffer.getString(bufferPosition, 1);
    }

    return text;
  }

  private CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel(Parcel jsonParser) {
    // readArrayList uses the RangesModel class loader so that each item unpacks through its
    // CREATOR. The order, ranges then text, matches writeToParcel.
    this.ranges = ImmutableListHelper.toImmutableList(jsonParser.readArrayList(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel.class.getClassLoader()));
    this.text = jsonParser.readString();
  }
  public static final Parcelable.Creator<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel> CREATOR = new Parcelable.Creator<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel>() {
    public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel createFromParcel(Parcel jsonParser) {
      return new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel(jsonParser);
    }

    public CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel[] newArray(int size) {
      return new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel[size];
    }
  };
  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel jsonGenerator, int flag) {
    // getRanges is never null here, so a list is always written, possibly an empty one.
    jsonGenerator.writeList(getRanges());
    jsonGenerator.writeString(getText());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Shallow copy, so the clone shares the ranges list and the buffer reference.
    return super.clone();
  }

  private CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$Builder builder) {
    this.ranges = builder.ranges;
    this.text = builder.text;
  }

  @Override
  public final int getTypeId() {
    return 1548;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel model = null;
    if (getRanges() != null) {
      // A non-null builder means the visitor changed at least one range
      ImmutableList.Builder ranges = ModelHelper.visitList(getRanges(), visitor);
      if (ranges != null) {
        // Copies only when visitList reports a change. Otherwise this instance is returned as is.
        model = ModelHelper.ensureCopy(null, this);
        // build yields an ImmutableList, so getRanges on the copy returns it without converting it
        // again.
        model.ranges = ranges.build();
      }
    }
    if (model != null) {
      return model;
    }
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder flatBufferBuilder) {
    // Both children are built before startObject. Slots 0 and 1 must match the ones getRanges and
    // getText read.
    int offset_ranges = flatBufferBuilder.createModelList(getRanges());
    int offset_text = flatBufferBuilder.createString(getText());

    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addReference(0, offset_ranges);
    flatBufferBuilder.addReference(1, offset_text);
    return flatBufferBuilder.endObject();
  }

  @Override
  public final void initFromBuffer(MutableFlatBuffer buf, int offset) {
    // Nothing is read here. Both fields load on the first getter call, and any value already set
    // keeps precedence over the buffer.
    this.flatBuffer = buf;
    this.bufferPosition = offset;
  }

}
