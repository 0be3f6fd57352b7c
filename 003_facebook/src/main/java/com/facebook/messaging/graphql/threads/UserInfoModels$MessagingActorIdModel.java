/*
 * Wraps one nested actor-id model and carries it through JSON, Parcel, flat buffer and visitor
 * passes. When bound to a flat buffer, it only records the buffer and position; the nested model
 * is fetched from slot 0 the first time its getter runs, then cached. Every other path reads the
 * child through that getter, so a buffer-backed child is loaded before it is parceled, visited or
 * packed.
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
 * A participant known only by its messaging actor id.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = UserInfoModels_MessagingActorIdModelDeserializer.class)
@JsonSerialize(using = UserInfoModels_MessagingActorIdModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class UserInfoModels$MessagingActorIdModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<UserInfoModels$MessagingActorIdModel> CREATOR = new Parcelable.Creator<UserInfoModels$MessagingActorIdModel>() {
    @Override
    public UserInfoModels$MessagingActorIdModel createFromParcel(Parcel parcel) {
      return new UserInfoModels$MessagingActorIdModel(parcel);
    }

    @Override
    public UserInfoModels$MessagingActorIdModel[] newArray(int size) {
      return new UserInfoModels$MessagingActorIdModel[size];
    }
  };

  private MutableFlatBuffer buffer;
  private int position;
  @JsonProperty("messaging_actor_id_only")
  @Nullable
  UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel messagingActorIdOnly;

  public UserInfoModels$MessagingActorIdModel() {
  }

  private UserInfoModels$MessagingActorIdModel(Parcel parcel) {
    // The child's class loader lets the Parcel find the nested model's CREATOR.
    this.messagingActorIdOnly = parcel.readParcelable(UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel.class.getClassLoader());
  }

  @Nullable
  public final UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel getMessagingActorIdOnly() {
    if (buffer != null && messagingActorIdOnly == null) {
      // Builds the nested model from table slot 0 on the first call; later calls return the cached
      // object. A null slot is looked up again each time.
      messagingActorIdOnly = buffer.getModel(position, 0, UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel.class);
    }
    return messagingActorIdOnly;
  }

  @Override
  public final int describeContents() {
    // Zero: the parceled data holds no file descriptors.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(getMessagingActorIdOnly(), flags);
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
    // Stays null unless the visitor replaces the child, so an unchanged visit returns this same
    // instance.
    UserInfoModels$MessagingActorIdModel copy = null;
    if (getMessagingActorIdOnly() != null) {
      UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel visited = (UserInfoModels$MessagingActorIdModel$MessagingActorIdOnlyModel) visitor.visit(getMessagingActorIdOnly());
      if (visited != getMessagingActorIdOnly()) {
        // The new child is set on the object ModelHelper.ensureCopy returns, and that object is
        // what the method hands back.
        copy = ModelHelper.ensureCopy(copy, this);
        copy.messagingActorIdOnly = visited;
      }
    }
    return copy != null ? copy : this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // The child is packed before startObject(1), because its offset must exist before the table
    // that refers to it is opened.
    int messagingActorIdOnlyOffset = builder.createModel(getMessagingActorIdOnly());
    builder.startObject(1);
    builder.addReference(0, messagingActorIdOnlyOffset);
    return builder.endObject();
  }

  /** Numbers and the type are read now; the other fields when first asked for. */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    this.buffer = buffer;
    // No field is read here; slot 0 is read lazily by getMessagingActorIdOnly.
    this.position = position;
  }
}
