/*
 * Holds a latitude and longitude pair and moves it between a builder, a Parcel, JSON and a flat
 * buffer table. initFromBuffer reads slots 0 and 1 into the two fields, and pack writes the fields
 * back into those same slots. Parcel writing and reading keep the order latitude, then longitude.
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
@JsonDeserialize(using = StoryAttachmentTargetModels_MessageLocationFragmentModel_CoordinatesModelDeserializer.class)
@JsonSerialize(using = StoryAttachmentTargetModels_MessageLocationFragmentModel_CoordinatesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel implements Flattenable,
        MutableFlattenable, StoryAttachmentTargetInterfaces$MessageLocationFragment$Coordinates, Cloneable {
    public static final Parcelable.Creator<StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel> CREATOR = new StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel$1();
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * A JSON null stores 0.0, so a null coordinate and a real 0.0 end up as the same value.
     */
    @JsonProperty("latitude")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0.0d : ${extracted_value}", fieldName = "latitude")
    double latitude;
    @JsonProperty("longitude")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0.0d : ${extracted_value}", fieldName = "longitude")
    double longitude;

    // Used by CREATOR.
    StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    @JsonGetter("latitude")
    public final double getLatitude() {
        // Unlike the string models, there is no lazy read here; initFromBuffer copies both
        // doubles eagerly.
        return this.latitude;
    }

    @JsonGetter("longitude")
    public final double getLongitude() {
        // Returns the field as a constructor or initFromBuffer set it, with no buffer lookup.
        return this.longitude;
    }

    public StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel() {
        this(new StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel$Builder());
    }

    private StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel(Parcel parcel) {
        // Same order as writeToParcel: latitude first, then longitude.
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(getLatitude());
        parcel.writeDouble(getLongitude());
    }

    private StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel(StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel$Builder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    @Override
    public final int getTypeId() {
        return 751;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        // The model holds two scalars and no child models, so there is nothing for the visitor to
        // visit.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // No offsets have to be created before the table is opened, because the doubles are stored
        // inline: latitude in slot 0, longitude in slot 1.
        builder.startObject(2);
        builder.addDouble(0, this.latitude);
        builder.addDouble(1, this.longitude);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        this.flatBuffer = flatBuffer;
        this.offset = offset;
        // These slot indexes match the ones pack uses; swapping them would swap latitude and
        // longitude.
        this.latitude = flatBuffer.getDouble(offset, 0);
        this.longitude = flatBuffer.getDouble(offset, 1);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Copies the two doubles along with the buffer reference.
        return super.clone();
    }
}
