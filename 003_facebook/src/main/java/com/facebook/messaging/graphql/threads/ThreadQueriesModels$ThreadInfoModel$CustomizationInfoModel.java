/*
 * Holds a thread's four optional customization strings: background colour, incoming and outgoing
 * bubble colours, and a custom like emoji. Values arrive from a Builder, JSON, a Parcel, or a flat
 * buffer attached by initFromBuffer. Each getter reads its own buffer slot, 0 to 3, on first use
 * and caches the string. pack writes the same four slots in the same order. Parcel writing and
 * reading share one fixed field order, and neither side may be reordered alone.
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
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonField;
import com.instagram.common.json.annotation.JsonType;

import javax.annotation.Nullable;

@JsonDeserialize(using = ThreadQueriesModels_ThreadInfoModel_CustomizationInfoModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ThreadInfoModel_CustomizationInfoModelSerializer.class)
@AutoGenJsonDeserializer
@JsonType
@FragmentModelWithoutBridge
@AutoGenJsonSerializer
public final class ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel implements Flattenable, MutableFlattenable,
  ThreadQueriesInterfaces$ThreadInfo$CustomizationInfo,
  Cloneable {
  public ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel() {
    this(new ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel$Builder());
  }
  /**
   * A JSON null token stores null. Any other token stores the extracted string.
   */
  @JsonProperty("thread_background_color")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "thread_background_color")
  @Nullable
  String threadBackgroundColor;
  @JsonProperty("incoming_bubble_color")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "incoming_bubble_color")
  @Nullable
  String incomingBubbleColor;
  @JsonProperty("outgoing_bubble_color")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "outgoing_bubble_color")
  @Nullable
  String outgoingBubbleColor;
  @JsonProperty("custom_like_emoji")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "custom_like_emoji")
  @Nullable
  String customLikeEmoji;
  /**
   * Stays null unless initFromBuffer is called. With no buffer, every getter simply returns its
   * field.
   */
  private MutableFlatBuffer flatBuffer;
  private int dataOffset;
  // The getters read their value lazily from the attached flat buffer, if any.
  @JsonGetter("thread_background_color")
  @Nullable
  public final String getThreadBackgroundColor() {
    // If slot 0 holds no string, the field stays null and this branch reads the buffer again on
    // every call, because null is also the "not loaded" marker.
    if (flatBuffer != null && threadBackgroundColor == null) {
      threadBackgroundColor = flatBuffer.getString(dataOffset, 0);
    }
    return threadBackgroundColor;
  }
  @JsonGetter("incoming_bubble_color")
  @Nullable
  public final String getIncomingBubbleColor() {
    if (flatBuffer != null && incomingBubbleColor == null) {
      // Slot 1 matches the second reference pack adds.
      incomingBubbleColor = flatBuffer.getString(dataOffset, 1);
    }
    return incomingBubbleColor;
  }
  @JsonGetter("outgoing_bubble_color")
  @Nullable
  public final String getOutgoingBubbleColor() {
    if (flatBuffer != null && outgoingBubbleColor == null) {
      outgoingBubbleColor = flatBuffer.getString(dataOffset, 2);
    }
    return outgoingBubbleColor;
  }
  @JsonGetter("custom_like_emoji")
  @Nullable
  public final String getCustomLikeEmoji() {
    if (flatBuffer != null && customLikeEmoji == null) {
      // Slot 3 is the last of the four.
      customLikeEmoji = flatBuffer.getString(dataOffset, 3);
    }
    return customLikeEmoji;
  }
  private ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel(ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel$Builder builder) {
    // Copies all four references from the builder. Any left null fall back to the buffer later,
    // but only if one is attached.
    threadBackgroundColor = builder.threadBackgroundColor;
    incomingBubbleColor = builder.incomingBubbleColor;
    outgoingBubbleColor = builder.outgoingBubbleColor;
    customLikeEmoji = builder.customLikeEmoji;
  }
  private ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel(Parcel p) {
    // Must read in the same order writeToParcel writes. Swapping two lines here would silently
    // trade, for example, the incoming and outgoing colours.
    threadBackgroundColor = p.readString();
    incomingBubbleColor = p.readString();
    outgoingBubbleColor = p.readString();
    customLikeEmoji = p.readString();
  }
  @Override
  public final int describeContents() { return 0; }
  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // Goes through the getters so buffer-backed values are written too. A null string is written
    // as null and read back as null.
    parcel.writeString(getThreadBackgroundColor());
    parcel.writeString(getIncomingBubbleColor());
    parcel.writeString(getOutgoingBubbleColor());
    parcel.writeString(getCustomLikeEmoji());
  }
  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Shallow copy. The clone shares the flat buffer and dataOffset, and these are immutable
    // strings.
    return super.clone();
  }
  @Override
  public final int getTypeId() {
    return 790;
  }
  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // Has only string fields and no child models to visit, so the visitor is never consulted.
    return this;
  }
  @Override
  public final int pack(FlatBufferBuilder builder) {
    // All four strings are created before startObject, since their offsets must exist when the
    // table references them.
    int offset_threadBackgroundColor = builder.createString(getThreadBackgroundColor());
    int offset_incomingBubbleColor = builder.createString(getIncomingBubbleColor());
    int offset_outgoingBubbleColor = builder.createString(getOutgoingBubbleColor());
    int offset_customLikeEmoji = builder.createString(getCustomLikeEmoji());
    // Opens a four-slot table. Slot i must match the index getter i passes to getString, for
    // example slot 3 for customLikeEmoji.
    builder.startObject(4);
    builder.addReference(0, offset_threadBackgroundColor);
    builder.addReference(1, offset_incomingBubbleColor);
    builder.addReference(2, offset_outgoingBubbleColor);
    builder.addReference(3, offset_customLikeEmoji);
    return builder.endObject();
  }
  @Override
  public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
    // Leaves any already-cached strings in place. Only fields still null will come from this
    // buffer.
    this.flatBuffer = flatBuffer;
    this.dataOffset = offset;
  }
  /**
   * Android's Parcelable factory. It rebuilds the model through the private Parcel constructor.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel> CREATOR = new Parcelable.Creator() {
    public final ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel createFromParcel(
        Parcel parcel) {
      return new ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel(parcel);
    }
    public final ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel[] newArray(int size) {
      return new ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel[size];
    }
  };
}
