/*
 * Holds an image's uri, height and width, and moves them between a Parcel, a flat buffer and the
 * JSON fields named by the annotations. A model filled by initFromBuffer keeps the buffer and
 * position and fetches the uri on demand, while a parcel-made model carries every value directly.
 * pack writes the same three slots that initFromBuffer and getUri read back.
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
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonType;

import javax.annotation.Nullable;

/**
 * An image: its uri and size.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_ImageInfoModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_ImageInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$ImageInfoModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<ThreadQueriesModels$ImageInfoModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$ImageInfoModel>() {
    @Override
    public ThreadQueriesModels$ImageInfoModel createFromParcel(Parcel parcel) {
      return new ThreadQueriesModels$ImageInfoModel(parcel);
    }

    @Override
    public ThreadQueriesModels$ImageInfoModel[] newArray(int size) {
      return new ThreadQueriesModels$ImageInfoModel[size];
    }
  };

  /**
   * Null unless initFromBuffer ran; getUri uses it together with position to find the uri.
   */
  private MutableFlatBuffer buffer;
  private int position;
  @JsonProperty("uri")
  @Nullable
  String uri;
  @JsonProperty("height")
  int height;
  @JsonProperty("width")
  int width;

  public ThreadQueriesModels$ImageInfoModel() {
  }

  /**
   * Reads in the order writeToParcel writes: uri, then height, then width. Changing one order
   * without the other shifts every value.
   */
  private ThreadQueriesModels$ImageInfoModel(Parcel parcel) {
    this.uri = parcel.readString();
    this.height = parcel.readInt();
    this.width = parcel.readInt();
  }

  @Nullable
  public final String getUri() {
    // Reads slot 0 only when a buffer is attached and no uri is held yet. If the buffer yields
    // null, the next call reads it again.
    if (buffer != null && uri == null) {
      uri = buffer.getString(position, 0);
    }
    return uri;
  }

  public final int getHeight() {
    return height;
  }

  public final int getWidth() {
    return width;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Goes through getUri so that a buffer-backed uri is fetched before it is written.
    parcel.writeString(getUri());
    parcel.writeInt(getHeight());
    parcel.writeInt(getWidth());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same buffer object.
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 684;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // The string is created before startObject because FlatBuffers does not allow creating a
    // string while a table is being built.
    int uriOffset = builder.createString(getUri());
    builder.startObject(3);
    // Slots 0, 1 and 2 must stay in step with getUri and initFromBuffer. For a 640 by 480 image,
    // 480 goes in slot 1 and 640 in slot 2.
    builder.addReference(0, uriOffset);
    builder.addInt(1, height);
    builder.addInt(2, width);
    return builder.endObject();
  }

  /** Numbers and the type are read now; the other fields when first asked for. */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    this.buffer = buffer;
    this.position = position;
    this.height = buffer.getInt(position, 1);
    this.width = buffer.getInt(position, 2);
  }
}
