/*
 * Wraps one nested user info model, the messaging actor, and carries it through JSON, Parcel, flat
 * buffer and visitor passes. Binding to a flat buffer stores only the buffer and position; the
 * actor is built from slot 0 when the getter first runs and is then cached in the field.
 * writeToParcel, accept and pack all read through that getter, so a buffer-backed actor is loaded
 * before any of them uses it.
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
 * A participant with its messaging actor.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = UserInfoModels_MessagingActorInfoModelDeserializer.class)
@JsonSerialize(using = UserInfoModels_MessagingActorInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class UserInfoModels$MessagingActorInfoModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Required by Android's Parcelable contract; it calls the private Parcel constructor.
   */
  public static final Parcelable.Creator<UserInfoModels$MessagingActorInfoModel> CREATOR = new Parcelable.Creator<UserInfoModels$MessagingActorInfoModel>() {
    @Override
    public UserInfoModels$MessagingActorInfoModel createFromParcel(Parcel parcel) {
      return new UserInfoModels$MessagingActorInfoModel(parcel);
    }

    @Override
    public UserInfoModels$MessagingActorInfoModel[] newArray(int size) {
      return new UserInfoModels$MessagingActorInfoModel[size];
    }
  };

  private MutableFlatBuffer buffer;
  private int position;
  @JsonProperty("messaging_actor")
  @Nullable
  UserInfoModels$UserInfoModel messagingActor;

  public UserInfoModels$MessagingActorInfoModel() {
  }

  private UserInfoModels$MessagingActorInfoModel(Parcel parcel) {
    // Uses the UserInfoModel class loader so the Parcel can locate the nested model's CREATOR.
    this.messagingActor = parcel.readParcelable(UserInfoModels$UserInfoModel.class.getClassLoader());
  }

  @Nullable
  public final UserInfoModels$UserInfoModel getMessagingActor() {
    if (buffer != null && messagingActor == null) {
      // Loaded once from slot 0 and cached. A null slot is read again on every call.
      messagingActor = buffer.getModel(position, 0, UserInfoModels$UserInfoModel.class);
    }
    return messagingActor;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(getMessagingActor(), flags);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Shallow: the clone shares the buffer and the actor object.
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 48;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // A copy is made only when the visitor returns a different actor; otherwise this instance is
    // returned as is.
    UserInfoModels$MessagingActorInfoModel copy = null;
    if (getMessagingActor() != null) {
      UserInfoModels$UserInfoModel visited = (UserInfoModels$UserInfoModel) visitor.visit(getMessagingActor());
      if (visited != getMessagingActor()) {
        copy = ModelHelper.ensureCopy(copy, this);
        copy.messagingActor = visited;
      }
    }
    return copy != null ? copy : this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // The actor's offset is built first, because the table that references it can only be started
    // afterwards.
    int messagingActorOffset = builder.createModel(getMessagingActor());
    builder.startObject(1);
    builder.addReference(0, messagingActorOffset);
    return builder.endObject();
  }

  /** Numbers and the type are read now; the other fields when first asked for. */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    this.buffer = buffer;
    // The actor is left unread; getMessagingActor fetches it on demand.
    this.position = position;
  }
}
