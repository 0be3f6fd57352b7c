/*
 * Carries pagination state for retail items across JSON, Parcel and flat-buffer forms. The cursor
 * getters read slots 0 and 1 on first use and cache them. hasNextPage has no lazy path, so
 * initFromBuffer must run before its value reflects the buffer. writeToParcel and pack both call
 * the getters, which forces lazy cursors to load before the data leaves the object. The visitor
 * pass has no nested models to walk.
 */
package com.facebook.messaging.commerce.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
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

/**
 * Model for page info: two nullable cursors and a hasNextPage flag. The strings load lazily from a
 * bound buffer, while the flag is copied eagerly in initFromBuffer.
 */
@AutoGenJsonDeserializer
@FragmentModelWithoutBridge
@JsonDeserialize(using = CommerceQueryFragmentsModels_CommerceRetailPageInfoModelDeserializer.class)
@JsonSerialize(using = CommerceQueryFragmentsModels_CommerceRetailPageInfoModelSerializer.class)
@AutoGenJsonSerializer
@JsonType
public final class CommerceQueryFragmentsModels$CommerceRetailPageInfoModel implements Flattenable, MutableFlattenable, CommerceQueryFragmentsInterfaces$CommerceRetailPageInfo, Cloneable {

  /**
   * Parcel entry point; createFromParcel delegates to the private Parcel constructor, whose read
   * order must match writeToParcel.
   */
  public static final Parcelable.Creator<CommerceQueryFragmentsModels$CommerceRetailPageInfoModel> CREATOR = new Parcelable.Creator<CommerceQueryFragmentsModels$CommerceRetailPageInfoModel>() {
    @Override
    public CommerceQueryFragmentsModels$CommerceRetailPageInfoModel createFromParcel(Parcel parcel) {
      return new CommerceQueryFragmentsModels$CommerceRetailPageInfoModel(parcel);
    }

    @Override
    public CommerceQueryFragmentsModels$CommerceRetailPageInfoModel[] newArray(int size) {
      return new CommerceQueryFragmentsModels$CommerceRetailPageInfoModel[size];
    }
  };

  @Nullable
  @JsonProperty("start_cursor")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "start_cursor")
  String startCursor;
  @Nullable
  @JsonProperty("end_cursor")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "end_cursor")
  String endCursor;
  /**
   * A JSON null becomes false rather than an error, since a primitive boolean cannot hold null.
   */
  @JsonProperty("has_next_page")
  @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "has_next_page")
  boolean hasNextPage;
  private com.facebook.flatbuffers.MutableFlatBuffer buffer;
  private int bufferOffset;

  public CommerceQueryFragmentsModels$CommerceRetailPageInfoModel() {
    this(new CommerceQueryFragmentsModels$CommerceRetailPageInfoModel$Builder());
  }

  @Nullable
  @JsonGetter("start_cursor")
  public final String getStartCursor() {
    // Null means not yet loaded, so a cursor that is absent from the buffer is read again on each
    // call; the end cursor follows the same rule with slot 1.
    if (buffer != null && startCursor == null) {
      startCursor = buffer.getString(this.bufferOffset, 0);
    }
    return startCursor;
  }

  @Nullable
  @JsonGetter("end_cursor")
  public final String getEndCursor() {
    if (buffer != null && endCursor == null) {
      endCursor = buffer.getString(this.bufferOffset, 1);
    }
    return endCursor;
  }

  @JsonGetter("has_next_page")
  public final boolean getHasNextPage() {
    return hasNextPage;
  }

  private CommerceQueryFragmentsModels$CommerceRetailPageInfoModel(Parcel parcel) {
    // Read order matches writeToParcel: start cursor, end cursor, then one byte for the flag.
    this.startCursor = parcel.readString();
    this.endCursor = parcel.readString();
    // Only byte 1 counts as true; 0 or any other byte yields false.
    this.hasNextPage = (1 == parcel.readByte());
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(getStartCursor());
    parcel.writeString(getEndCursor());
    // Encodes the flag as 1 or 0, the pair the Parcel constructor decodes.
    parcel.writeByte((byte) (getHasNextPage() ? 1 : 0));
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the bound buffer and offset with the original.
    return super.clone();
  }

  private CommerceQueryFragmentsModels$CommerceRetailPageInfoModel(CommerceQueryFragmentsModels$CommerceRetailPageInfoModel$Builder builder) {
    this.startCursor = builder.startCursor;
    this.endCursor = builder.endCursor;
    this.hasNextPage = builder.hasNextPage;
  }

  @Override
  public int getTypeId() {
    return 949;
  }

  @Override
  public GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    CommerceQueryFragmentsModels$CommerceRetailPageInfoModel result = null;
    // There are no child models, so result never changes and the visitor is not consulted; this is
    // always returned.
    return result == null ? this : result;
  }

  @Override
  public int pack(FlatBufferBuilder builder) {
    int offset_start_cursor = 0;
    // Strings are created before startObject because their offsets must exist before the table
    // opens.
    offset_start_cursor = builder.createString(getStartCursor());
    int offset_end_cursor = 0;
    offset_end_cursor = builder.createString(getEndCursor());
    // Three slots: 0 for the start cursor, 1 for the end cursor and 2 for the flag. They must
    // match the indexes used in the getters and in initFromBuffer.
    builder.startObject(3);
    builder.addReference(0, offset_start_cursor);
    builder.addReference(1, offset_end_cursor);
    // Writes the field directly, not through the getter. The two agree because the flag has no
    // lazy load.
    builder.addBoolean(2, this.hasNextPage);
    return builder.endObject();
  }

  @Override
  public void initFromBuffer(com.facebook.flatbuffers.MutableFlatBuffer buffer, int offset) {
    this.buffer = buffer;
    this.bufferOffset = offset;
    // The flag is copied now because its getter never consults the buffer. Without this line, a
    // bound model would report whatever the field held before binding. The cursors stay lazy.
    this.hasNextPage = buffer.getBoolean(offset, 2);
  }
}
