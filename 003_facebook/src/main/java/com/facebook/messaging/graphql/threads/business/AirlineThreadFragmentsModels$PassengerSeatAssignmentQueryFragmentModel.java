/*
 * Holds one passenger's name and seat for a flat-buffer query result, backed either by plain
 * fields (filled by the JSON deserializer or a Parcel) or by a flat buffer position read lazily.
 * initFromBuffer only records the buffer and position, and each getter fills its field from the
 * buffer on first call. pack writes the two strings back into a new buffer in the same slots the
 * getters read, and the Parcel methods move the same two strings in a fixed order.
 */
package com.facebook.messaging.graphql.threads.business;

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
 * A passenger's name and seat.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModelDeserializer.class)
@JsonSerialize(using = AirlineThreadFragmentsModels_PassengerSeatAssignmentQueryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel implements Flattenable, MutableFlattenable, AirlineThreadFragmentsInterfaces$PassengerSeatAssignmentQueryFragment, Cloneable {
  /**
   * Rebuilds a model from a Parcel written by writeToParcel; the result has no buffer, so its
   * getters return the parcel values.
   */
  public static final Parcelable.Creator<AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel> CREATOR = new Parcelable.Creator<AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel>() {
    @Override
    public AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel createFromParcel(Parcel parcel) {
      return new AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel(parcel);
    }

    @Override
    public AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel[] newArray(int size) {
      return new AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel[size];
    }
  };

  private MutableFlatBuffer buffer;
  private int position;
  @JsonProperty("passenger_name")
  @Nullable
  String passengerName;
  @JsonProperty("seat")
  @Nullable
  String seat;

  public AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel() {
  }

  /**
   * Reads name then seat, the same order writeToParcel writes them; swapping either side would
   * swap the two values.
   */
  private AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel(Parcel parcel) {
    this.passengerName = parcel.readString();
    this.seat = parcel.readString();
  }

  @Nullable
  public final String getPassengerName() {
    // A buffer-backed value is read only while the field is still null, so a null slot in the
    // buffer is read again on every call.
    if (buffer != null && passengerName == null) {
      // Slot 0 of the object at position; pack writes the name to the same slot.
      passengerName = buffer.getString(position, 0);
    }
    return passengerName;
  }

  @Nullable
  public final String getSeat() {
    if (buffer != null && seat == null) {
      // Slot 1, matching pack's second reference.
      seat = buffer.getString(position, 1);
    }
    return seat;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Goes through the getters so a buffer-backed model writes its lazily read values rather than
    // null fields.
    parcel.writeString(getPassengerName());
    parcel.writeString(getSeat());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares this model's buffer and position.
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    // A fixed type id for this model, not derived from its data.
    return 1621;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // Returns this model unchanged without calling the visitor, since it holds only strings and no
    // child models.
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // Both strings are created before startObject, because a flat buffer object can only reference
    // data built before the object was started.
    int passengerNameOffset = builder.createString(getPassengerName());
    int seatOffset = builder.createString(getSeat());
    // Two fields: slot 0 holds the name and slot 1 the seat, the same indexes the getters read.
    builder.startObject(2);
    builder.addReference(0, passengerNameOffset);
    builder.addReference(1, seatOffset);
    return builder.endObject();
  }

  /** Numbers and the type are read now; the other fields when first asked for. */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    // Nothing is read here; the getters read the strings from this buffer and position on first
    // use.
    this.buffer = buffer;
    this.position = position;
  }
}
