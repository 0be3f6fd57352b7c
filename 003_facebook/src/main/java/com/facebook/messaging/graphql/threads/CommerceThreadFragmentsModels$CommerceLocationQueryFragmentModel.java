/*
 * Holds a postal address (street lines, city, state, postal code, country, time zone) plus
 * latitude and longitude, filled from one of three sources: JSON through the named Jackson
 * deserializer, an Android Parcel through CREATOR, or a flat buffer through initFromBuffer. Once a
 * buffer is attached, each string getter reads its slot the first time it finds its field null and
 * keeps the result, while both doubles are read right away. pack, the getters and initFromBuffer
 * share one slot layout (0 streets, 1 to 5 strings, 6 and 7 coordinates), and writeToParcel and
 * the Parcel constructor share one field order, so each pair must change together.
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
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
 * A commerce address with its coordinates.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceLocationQueryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel implements Flattenable, MutableFlattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds instances from a Parcel through this field, so it must stay public, static
   * and named CREATOR.
   */
  public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel>() {
    @Override
    public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel createFromParcel(Parcel parcel) {
      return new CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel(parcel);
    }

    @Override
    public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel[] newArray(int size) {
      return new CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel[size];
    }
  };

  /**
   * Set only by initFromBuffer; while null, the getters return the fields as JSON, the Parcel or a
   * clone left them.
   */
  private MutableFlatBuffer buffer;
  private int position;
  /**
   * May hold a plain mutable List after JSON binding; getStreets swaps it for an ImmutableList.
   */
  @JsonProperty("streets")
  @Nullable
  List<String> streets;
  @JsonProperty("city")
  @Nullable
  String city;
  @JsonProperty("state")
  @Nullable
  String state;
  @JsonProperty("postal_code")
  @Nullable
  String postalCode;
  @JsonProperty("country")
  @Nullable
  String country;
  @JsonProperty("timezone")
  @Nullable
  String timezone;
  /**
   * Primitive, so an absent value is 0.0 rather than null, and it has no lazy buffer path.
   */
  @JsonProperty("latitude")
  double latitude;
  @JsonProperty("longitude")
  double longitude;

  public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel() {
  }

  /**
   * Reads in exactly the order writeToParcel writes: street list, five strings, then the two
   * doubles; changing one side alone shifts every later value.
   */
  private CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel(Parcel parcel) {
    this.streets = ImmutableListHelper.toImmutableList(parcel.createStringArrayList());
    this.city = parcel.readString();
    this.state = parcel.readString();
    this.postalCode = parcel.readString();
    this.country = parcel.readString();
    this.timezone = parcel.readString();
    this.latitude = parcel.readDouble();
    this.longitude = parcel.readDouble();
  }

  /** Never null: a missing list is empty. */
  @Nonnull
  public final ImmutableList<String> getStreets() {
    // A value already set from JSON or a Parcel wins, because the buffer is consulted only while
    // the field is null.
    if (buffer != null && streets == null) {
      streets = ImmutableListHelper.toImmutableList(buffer.getStringList(position, 0));
    }
    if (streets == null) {
      streets = ImmutableList.of();
    }
    // Runs on every call so a list stored as a plain List is handed out as an ImmutableList, which
    // the cast below depends on.
    streets = ImmutableListHelper.toImmutableList(streets);
    return (ImmutableList<String>) streets;
  }

  @Nullable
  public final String getCity() {
    // Slot 1 matches the addReference index for city in pack; an absent string leaves the field
    // null, so the buffer is read again on the next call.
    if (buffer != null && city == null) {
      city = buffer.getString(position, 1);
    }
    return city;
  }

  @Nullable
  public final String getState() {
    if (buffer != null && state == null) {
      state = buffer.getString(position, 2);
    }
    return state;
  }

  @Nullable
  public final String getPostalCode() {
    if (buffer != null && postalCode == null) {
      postalCode = buffer.getString(position, 3);
    }
    return postalCode;
  }

  @Nullable
  public final String getCountry() {
    if (buffer != null && country == null) {
      country = buffer.getString(position, 4);
    }
    return country;
  }

  @Nullable
  public final String getTimezone() {
    if (buffer != null && timezone == null) {
      timezone = buffer.getString(position, 5);
    }
    return timezone;
  }

  /**
   * Returns the field only; after initFromBuffer that is the value read from slot 6.
   */
  public final double getLatitude() {
    return latitude;
  }

  public final double getLongitude() {
    return longitude;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Goes through the getters so buffer-backed strings are loaded before writing, and streets is
    // never written as null.
    parcel.writeStringList(getStreets());
    parcel.writeString(getCity());
    parcel.writeString(getState());
    parcel.writeString(getPostalCode());
    parcel.writeString(getCountry());
    parcel.writeString(getTimezone());
    parcel.writeDouble(getLatitude());
    parcel.writeDouble(getLongitude());
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone is shallow, so the copy shares the buffer reference and the street list.
    return super.clone();
  }

  @Override
  public final int getTypeId() {
    // Fixed type number for this model; keep it unchanged, since it is returned as is and not
    // computed.
    return 1451;
  }

  @Override
  public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
    // Holds no child models, so a visitor has nothing to replace and the same instance comes back.
    return this;
  }

  @Override
  public final int pack(FlatBufferBuilder builder) {
    // Strings and the list are created before startObject, because flat buffer builders do not
    // allow building them while an object is open.
    int streetsOffset = builder.createStringList(getStreets());
    int cityOffset = builder.createString(getCity());
    int stateOffset = builder.createString(getState());
    int postalCodeOffset = builder.createString(getPostalCode());
    int countryOffset = builder.createString(getCountry());
    int timezoneOffset = builder.createString(getTimezone());
    // Eight slots: six references at 0 to 5 and the two doubles at 6 and 7.
    builder.startObject(8);
    builder.addReference(0, streetsOffset);
    builder.addReference(1, cityOffset);
    builder.addReference(2, stateOffset);
    builder.addReference(3, postalCodeOffset);
    builder.addReference(4, countryOffset);
    builder.addReference(5, timezoneOffset);
    builder.addDouble(6, latitude);
    builder.addDouble(7, longitude);
    return builder.endObject();
  }

  /** Numbers and the type are read now; the other fields when first asked for. */
  @Override
  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    // Fields already set are not cleared, so they keep priority over the buffer in the getters.
    this.buffer = buffer;
    this.position = position;
    this.latitude = buffer.getDouble(position, 6);
    this.longitude = buffer.getDouble(position, 7);
  }
}
