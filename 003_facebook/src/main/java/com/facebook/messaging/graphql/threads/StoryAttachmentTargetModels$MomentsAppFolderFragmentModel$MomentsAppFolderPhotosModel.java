/*
 * Holds a single photo count for a moments app folder, carried through JSON, Parcel, builder and
 * flat buffer forms. It has no lazily read values or child models: initFromBuffer copies the count
 * into the field at once, so getCount and writeToParcel never touch the buffer, and accept has
 * nothing to visit.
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = StoryAttachmentTargetModels_MomentsAppFolderFragmentModel_MomentsAppFolderPhotosModelDeserializer.class)
@JsonSerialize(using = StoryAttachmentTargetModels_MomentsAppFolderFragmentModel_MomentsAppFolderPhotosModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel implements Flattenable, MutableFlattenable, StoryAttachmentTargetInterfaces$MomentsAppFolderFragment$MomentsAppFolderPhotos, Cloneable {
  /**
   * Creates models through the Parcel constructor, which reads back the single int.
   */
  public static final Parcelable.Creator<StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel> CREATOR = new Parcelable.Creator<StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel>() {
    public StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel createFromParcel(Parcel source) {
      return new StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel(source);
    }

    public StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel[] newArray(int size) {
      return new StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel[size];
    }
  };

  /**
   * A JSON null sets the count to 0.
   */
  @JsonProperty("count") @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "count") int count;

  @JsonGetter("count")
  public final int getCount() {
    return count;
  }

  //<editor-fold desc="Boilerplate">
  private StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel(StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel$Builder builder) {
    this.count = builder.count;
  }

  /**
   * Starts from a fresh builder and takes its initial count.
   */
  public StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel() {
    this(new StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel$Builder());
  }

  private StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel(Parcel parcel) {
    // Reads the one int that writeToParcel writes, so the two must stay in step if fields are
    // added.
    this.count = parcel.readInt();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(getCount());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Shallow copy, so the clone shares the buffer reference.
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 837;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // There are no child models, so the visitor can never cause a copy and this instance is always
    // returned.
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // One slot: the count as an int at index 0, the same index initFromBuffer reads.
    builder.startObject(1);
    builder.addInt(0, this.count);
    return builder.endObject();
  }

  /**
   * Kept after initFromBuffer but never read again, since the count is loaded at once.
   */
  private MutableFlatBuffer flatBuffer;
  private int bufferOffset;
  @Override
  public final void initFromBuffer(MutableFlatBuffer flatBuffer, int bufferOffset) {
    this.flatBuffer = flatBuffer;
    this.bufferOffset = bufferOffset;
    this.count = flatBuffer.getInt(this.bufferOffset, 0);
  }
  //</editor-fold>
}
