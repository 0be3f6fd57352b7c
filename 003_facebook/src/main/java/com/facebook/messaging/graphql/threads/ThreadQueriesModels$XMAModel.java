/*
 * Holds one message attachment: an id, a forwardable flag and a story attachment. It can be filled
 * in three ways: by the JSON deserializer named in its annotations, from an Android Parcel, or
 * from a flat buffer. Once initFromBuffer has run, getId and getStoryAttachment load their slots
 * on first use and keep the result. pack writes the same slots (0 id, 1 flag, 2 story attachment),
 * so the slot numbers in pack and in the readers must stay in step. accept lets a visitor swap the
 * story attachment, and the model is copied only when the attachment changes.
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
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonType;

import javax.annotation.Nullable;

/**
 * An extensible message attachment: its id and the story it shows.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_XMAModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_XMAModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$XMAModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android looks up this public static CREATOR to rebuild the model from a Parcel, so its name
   * and modifiers must stay as they are.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$XMAModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$XMAModel>() {
    @Override
    public ThreadQueriesModels$XMAModel createFromParcel(Parcel parcel) {
      return new ThreadQueriesModels$XMAModel(parcel);
    }

    @Override
    public ThreadQueriesModels$XMAModel[] newArray(int size) {
      return new ThreadQueriesModels$XMAModel[size];
    }
  };

  /**
   * Set only by initFromBuffer; while it is null the getters return the fields as JSON, the Parcel
   * or direct assignment left them.
   */
  private MutableFlatBuffer buffer;
  private int position;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("is_forwardable")
  boolean isForwardable;
  @JsonProperty("story_attachment")
  @Nullable
  ThreadQueriesModels$AttachmentStoryFieldsModel storyAttachment;

  public ThreadQueriesModels$XMAModel() {
  }

  /**
   * Reads in exactly the order writeToParcel writes: id string, the flag as one byte where 1 means
   * true, then the attachment with its own class loader.
   */
  private ThreadQueriesModels$XMAModel(Parcel parcel) {
    this.id = parcel.readString();
    this.isForwardable = parcel.readByte() == 1;
    this.storyAttachment = parcel.readParcelable(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getClassLoader());
  }

  @Nullable
  public final String getId() {
    // Reads slot 0 only when a buffer is attached and nothing is cached, so an id that is null in
    // the buffer is looked up again on every call.
    if (buffer != null && id == null) {
      id = buffer.getString(position, 0);
    }
    return id;
  }

  public final boolean getIsForwardable() {
    return isForwardable;
  }

  @Nullable
  public final ThreadQueriesModels$AttachmentStoryFieldsModel getStoryAttachment() {
    if (buffer != null && storyAttachment == null) {
      storyAttachment = buffer.getModel(position, 2, ThreadQueriesModels$AttachmentStoryFieldsModel.class);
    }
    return storyAttachment;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Uses the getters rather than the fields, so a buffer-backed model whose values were never
    // read still writes them.
    parcel.writeString(getId());
    parcel.writeByte((byte) (getIsForwardable() ? 1 : 0));
    parcel.writeParcelable(getStoryAttachment(), flags);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 780;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // copy stays null unless the visitor returns a different attachment object, so an unchanged
    // visit hands back this same instance.
    ThreadQueriesModels$XMAModel copy = null;
    if (getStoryAttachment() != null) {
      ThreadQueriesModels$AttachmentStoryFieldsModel visited = (ThreadQueriesModels$AttachmentStoryFieldsModel) visitor.visit(getStoryAttachment());
      if (visited != getStoryAttachment()) {
        copy = ModelHelper.ensureCopy(copy, this);
        copy.storyAttachment = visited;
      }
    }
    return copy != null ? copy : this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // The string and the child model are added before startObject because the object's slots can
    // only refer to offsets that already exist.
    int idOffset = builder.createString(getId());
    int storyAttachmentOffset = builder.createModel(getStoryAttachment());
    builder.startObject(3);
    builder.addReference(0, idOffset);
    builder.addBoolean(1, isForwardable);
    builder.addReference(2, storyAttachmentOffset);
    return builder.endObject();
  }

  /** Numbers and the type are read now; the other fields when first asked for. */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    // Kept so getId and getStoryAttachment can later read slots 0 and 2 from this same position.
    this.buffer = buffer;
    this.position = position;
    this.isForwardable = buffer.getBoolean(position, 1);
  }
}
