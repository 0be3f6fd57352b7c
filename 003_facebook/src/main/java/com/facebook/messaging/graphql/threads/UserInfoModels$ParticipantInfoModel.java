/*
 * Pairs a participant's email with a nested actor model and moves them between JSON, a Parcel and
 * a two-slot flat buffer table. After initFromBuffer attaches a buffer, getEmail reads slot 0 on
 * first call. getMessagingActor builds the nested model from slot 1 and caches it. accept lets a
 * visitor replace the nested actor without changing this instance. pack writes the actor as a
 * child table before its own.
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
 * A message participant: its email and messaging actor.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = UserInfoModels_ParticipantInfoModelDeserializer.class)
@JsonSerialize(using = UserInfoModels_ParticipantInfoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class UserInfoModels$ParticipantInfoModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<UserInfoModels$ParticipantInfoModel> CREATOR = new Parcelable.Creator<UserInfoModels$ParticipantInfoModel>() {
    @Override
    public UserInfoModels$ParticipantInfoModel createFromParcel(Parcel parcel) {
      return new UserInfoModels$ParticipantInfoModel(parcel);
    }

    @Override
    public UserInfoModels$ParticipantInfoModel[] newArray(int size) {
      return new UserInfoModels$ParticipantInfoModel[size];
    }
  };

  /**
   * Null unless initFromBuffer ran. With no buffer, the getters return only what JSON or the
   * Parcel set.
   */
  private MutableFlatBuffer buffer;
  private int position;
  @JsonProperty("email")
  @Nullable
  String email;
  @JsonProperty("messaging_actor")
  @Nullable
  UserInfoModels$ParticipantInfoModel$MessagingActorModel messagingActor;

  public UserInfoModels$ParticipantInfoModel() {
  }

  /**
   * Mirrors writeToParcel: email first, then the actor as a Parcelable. The actor class's loader
   * lets the Parcel find that class's CREATOR.
   */
  private UserInfoModels$ParticipantInfoModel(Parcel parcel) {
    this.email = parcel.readString();
    this.messagingActor = parcel.readParcelable(UserInfoModels$ParticipantInfoModel$MessagingActorModel.class.getClassLoader());
  }

  @Nullable
  public final String getEmail() {
    if (buffer != null && email == null) {
      // Lazy read of slot 0. A null result isn't cached, so the slot is read again on the next
      // call.
      email = buffer.getString(position, 0);
    }
    return email;
  }

  @Nullable
  public final UserInfoModels$ParticipantInfoModel$MessagingActorModel getMessagingActor() {
    if (buffer != null && messagingActor == null) {
      // The nested model is created once from slot 1 and kept, so later calls return the same
      // instance. accept's identity check relies on that.
      messagingActor = buffer.getModel(position, 1, UserInfoModels$ParticipantInfoModel$MessagingActorModel.class);
    }
    return messagingActor;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(getEmail());
    // Going through getMessagingActor forces a buffer-backed actor to load, so the parceled copy
    // carries it without the buffer.
    parcel.writeParcelable(getMessagingActor(), flags);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 48;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    UserInfoModels$ParticipantInfoModel copy = null;
    if (getMessagingActor() != null) {
      UserInfoModels$ParticipantInfoModel$MessagingActorModel visited = (UserInfoModels$ParticipantInfoModel$MessagingActorModel) visitor.visit(getMessagingActor());
      // If the visitor hands back the same instance, nothing changed. Otherwise a copy is made and
      // only its actor is replaced: a visitor that swaps actor A for A' returns a copy holding A',
      // while this model keeps A.
      if (visited != getMessagingActor()) {
        copy = ModelHelper.ensureCopy(copy, this);
        copy.messagingActor = visited;
      }
    }
    return copy != null ? copy : this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    int emailOffset = builder.createString(getEmail());
    // createModel packs the actor as its own table before startObject opens this one.
    int messagingActorOffset = builder.createModel(getMessagingActor());
    builder.startObject(2);
    // Slot 0 is the email and slot 1 the actor, the indices the getters read.
    builder.addReference(0, emailOffset);
    builder.addReference(1, messagingActorOffset);
    return builder.endObject();
  }

  /** Numbers and the type are read now; the other fields when first asked for. */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    // Keeps only the buffer and position. Both fields load later through their getters.
    this.buffer = buffer;
    this.position = position;
  }
}
