/*
 * Carries one delayed-flight bubble: seven display strings and a list of seat-assignment models.
 * It is filled from JSON, a Parcel or an eight-slot flat buffer table. Once initFromBuffer
 * attaches a buffer, each getter reads its slot on first call and caches the value. The list
 * getter also guarantees a non-null immutable result. writeToParcel and pack go through those
 * getters and so see buffer-backed data, and accept lets a visitor rebuild the seat list,
 * returning a copy when it does.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.instagram.common.json.annotation.JsonType;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A delayed flight bubble: the flight, its times and status, and the seats.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = AirlineThreadFragmentsModels_BusinessAirlineDelayedBubbleQueryFragmentModelDeserializer.class)
@JsonSerialize(using = AirlineThreadFragmentsModels_BusinessAirlineDelayedBubbleQueryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel implements Flattenable, MutableFlattenable, AirlineThreadFragmentsInterfaces$BusinessAirlineDelayedBubbleQueryFragment, Cloneable {
  public static final Parcelable.Creator<AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel> CREATOR = new Parcelable.Creator<AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel>() {
    @Override
    public AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel createFromParcel(Parcel parcel) {
      return new AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel(parcel);
    }

    @Override
    public AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel[] newArray(int size) {
      return new AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel[size];
    }
  };

  /**
   * Set only in initFromBuffer. While it is null, the getters return just what JSON or the Parcel
   * stored, and the seat list falls back to empty.
   */
  private MutableFlatBuffer buffer;
  private int position;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("flight_number")
  @Nullable
  String flightNumber;
  @JsonProperty("source_airport_code")
  @Nullable
  String sourceAirportCode;
  @JsonProperty("destination_airport_code")
  @Nullable
  String destinationAirportCode;
  @JsonProperty("arrival_time_for_display")
  @Nullable
  String arrivalTimeForDisplay;
  @JsonProperty("departure_time_for_display")
  @Nullable
  String departureTimeForDisplay;
  @JsonProperty("status")
  @Nullable
  String status;
  @JsonProperty("passenger_seat_assignment")
  @Nullable
  List<AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel> passengerSeatAssignment;

  public AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel() {
  }

  /**
   * The read order must track writeToParcel: the seven strings from id to status, then the seat
   * list.
   */
  private AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel(Parcel parcel) {
    this.id = parcel.readString();
    this.flightNumber = parcel.readString();
    this.sourceAirportCode = parcel.readString();
    this.destinationAirportCode = parcel.readString();
    this.arrivalTimeForDisplay = parcel.readString();
    this.departureTimeForDisplay = parcel.readString();
    this.status = parcel.readString();
    // writeToParcel always writes a list, never null, so a bubble with no seats comes back here
    // with an empty list.
    this.passengerSeatAssignment = ImmutableListHelper.toImmutableList(parcel.readArrayList(AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel.class.getClassLoader()));
  }

  @Nullable
  public final String getId() {
    if (buffer != null && id == null) {
      // Reads slot 0. Like the other string getters, a null read isn't cached and is retried on
      // the next call.
      id = buffer.getString(position, 0);
    }
    return id;
  }

  @Nullable
  public final String getFlightNumber() {
    if (buffer != null && flightNumber == null) {
      flightNumber = buffer.getString(position, 1);
    }
    return flightNumber;
  }

  @Nullable
  public final String getSourceAirportCode() {
    if (buffer != null && sourceAirportCode == null) {
      sourceAirportCode = buffer.getString(position, 2);
    }
    return sourceAirportCode;
  }

  @Nullable
  public final String getDestinationAirportCode() {
    if (buffer != null && destinationAirportCode == null) {
      destinationAirportCode = buffer.getString(position, 3);
    }
    return destinationAirportCode;
  }

  @Nullable
  public final String getArrivalTimeForDisplay() {
    if (buffer != null && arrivalTimeForDisplay == null) {
      arrivalTimeForDisplay = buffer.getString(position, 4);
    }
    return arrivalTimeForDisplay;
  }

  @Nullable
  public final String getDepartureTimeForDisplay() {
    if (buffer != null && departureTimeForDisplay == null) {
      departureTimeForDisplay = buffer.getString(position, 5);
    }
    return departureTimeForDisplay;
  }

  @Nullable
  public final String getStatus() {
    if (buffer != null && status == null) {
      // Slot 6 is the last string slot; the seat list sits in slot 7.
      status = buffer.getString(position, 6);
    }
    return status;
  }

  /** Never null: a missing list is empty. */
  @Nonnull
  public final ImmutableList<AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel> getPassengerSeatAssignment() {
    if (buffer != null && passengerSeatAssignment == null) {
      // From a buffer, the model list in slot 7 is read once and made immutable.
      passengerSeatAssignment = ImmutableListHelper.toImmutableList(buffer.getModelList(position, 7, AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel.class));
    }
    if (passengerSeatAssignment == null) {
      // When neither JSON nor the buffer supplied a list, an empty list stands in and is cached.
      passengerSeatAssignment = ImmutableList.of();
    }
    // Converts whatever list is stored, including one set directly by JSON, so the field holds the
    // ImmutableList the cast below expects. This runs on every call.
    passengerSeatAssignment = ImmutableListHelper.toImmutableList(passengerSeatAssignment);
    return (ImmutableList<AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel>) passengerSeatAssignment;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // This order defines the Parcel layout read by the private constructor, so adding a field
    // means changing both.
    parcel.writeString(getId());
    parcel.writeString(getFlightNumber());
    parcel.writeString(getSourceAirportCode());
    parcel.writeString(getDestinationAirportCode());
    parcel.writeString(getArrivalTimeForDisplay());
    parcel.writeString(getDepartureTimeForDisplay());
    parcel.writeString(getStatus());
    parcel.writeList(getPassengerSeatAssignment());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // The clone is shallow: the buffer, the position and the seat list are shared with the
    // original.
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    return 892;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    AirlineThreadFragmentsModels$BusinessAirlineDelayedBubbleQueryFragmentModel copy = null;
    // visitList gets the non-null list from the getter. A non-null builder leads to a copy that
    // takes the built list, leaving this model untouched. A null builder returns this model.
    ImmutableList.Builder visitedPassengerSeatAssignment = ModelHelper.visitList(getPassengerSeatAssignment(), visitor);
    if (visitedPassengerSeatAssignment != null) {
      copy = ModelHelper.ensureCopy(copy, this);
      copy.passengerSeatAssignment = visitedPassengerSeatAssignment.build();
    }
    return copy != null ? copy : this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // Every string and the list of child tables is created before startObject, because a
    // FlatBuffers table can't be open while other data is added.
    int idOffset = builder.createString(getId());
    int flightNumberOffset = builder.createString(getFlightNumber());
    int sourceAirportCodeOffset = builder.createString(getSourceAirportCode());
    int destinationAirportCodeOffset = builder.createString(getDestinationAirportCode());
    int arrivalTimeForDisplayOffset = builder.createString(getArrivalTimeForDisplay());
    int departureTimeForDisplayOffset = builder.createString(getDepartureTimeForDisplay());
    int statusOffset = builder.createString(getStatus());
    // Because the getter falls back to an empty list, a bubble with no seats packs an empty list
    // rather than null.
    int passengerSeatAssignmentOffset = builder.createModelList(getPassengerSeatAssignment());
    // Eight slots: 0 id, 1 flight number, 2 source code, 3 destination code, 4 arrival, 5
    // departure, 6 status, 7 seat list. These are the indices each getter reads.
    builder.startObject(8);
    builder.addReference(0, idOffset);
    builder.addReference(1, flightNumberOffset);
    builder.addReference(2, sourceAirportCodeOffset);
    builder.addReference(3, destinationAirportCodeOffset);
    builder.addReference(4, arrivalTimeForDisplayOffset);
    builder.addReference(5, departureTimeForDisplayOffset);
    builder.addReference(6, statusOffset);
    builder.addReference(7, passengerSeatAssignmentOffset);
    return builder.endObject();
  }

  /** Numbers and the type are read now; the other fields when first asked for. */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    // Only the buffer and position are kept; no slot is read until a getter asks for it.
    this.buffer = buffer;
    this.position = position;
  }
}
