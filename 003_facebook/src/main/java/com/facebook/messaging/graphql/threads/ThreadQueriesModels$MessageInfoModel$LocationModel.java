/*
 * Holds a latitude and longitude pair for a message's location, filled from a builder, a parcel,
 * JSON or a flat buffer. initFromBuffer copies both doubles out at once, so the getters only ever
 * return fields. pack, initFromBuffer and the parcel methods all use the same order: latitude in
 * slot 0, then longitude in slot 1.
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
@JsonDeserialize(using = ThreadQueriesModels_MessageInfoModel_LocationModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageInfoModel_LocationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$MessageInfoModel$LocationModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$MessageInfo$Location, Cloneable {
    /**
     * Rebuilds an instance by reading latitude and then longitude through the private parcel
     * constructor.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$LocationModel> CREATOR;
    private MutableFlatBuffer buffer;
    private int bufferOffset;
    /**
     * A JSON null stores 0.0, so a missing latitude reads the same as an actual zero; longitude
     * follows the same rule.
     */
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0.0d : ${extracted_value}", fieldName = "latitude")
    @JsonProperty("latitude")
    double latitude;
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0.0d : ${extracted_value}", fieldName = "longitude")
    @JsonProperty("longitude")
    double longitude;

    static {
        CREATOR = new Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$LocationModel>() {
            @Override
            public final ThreadQueriesModels$MessageInfoModel$LocationModel createFromParcel(Parcel parcel) {
                return new ThreadQueriesModels$MessageInfoModel$LocationModel(parcel, (byte) 0);
            }

            @Override
            public final ThreadQueriesModels$MessageInfoModel$LocationModel[] newArray(int i) {
                return new ThreadQueriesModels$MessageInfoModel$LocationModel[i];
            }
        };
    }

    /**
     * The byte argument is unused; this overload only delegates to the private parcel reader.
     */
    ThreadQueriesModels$MessageInfoModel$LocationModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Copies both coordinates from a fresh builder, whose double fields start at 0.0 unless its
     * own code sets them.
     */
    public ThreadQueriesModels$MessageInfoModel$LocationModel() {
        this(new ThreadQueriesModels$MessageInfoModel$LocationModel$Builder());
    }

    @JsonGetter("latitude")
    public final double getLatitude() {
        return this.latitude;
    }

    @JsonGetter("longitude")
    public final double getLongitude() {
        return this.longitude;
    }

    /**
     * Reads in the order writeToParcel writes, latitude first; reversing one side would swap the
     * coordinates without any error.
     */
    private ThreadQueriesModels$MessageInfoModel$LocationModel(Parcel parcel) {
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(getLatitude());
        parcel.writeDouble(getLongitude());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$MessageInfoModel$LocationModel(ThreadQueriesModels$MessageInfoModel$LocationModel$Builder builder) {
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    @Override
    public final int getTypeId() {
        return 751;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // There are no child models to visit, so this instance is returned unchanged and the
        // visitor is never called.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Two scalar slots only, so no child offsets have to be built before the table starts.
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addDouble(0, this.latitude);
        flatBufferBuilder.addDouble(1, this.longitude);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.buffer = mutableFlatBuffer;
        this.bufferOffset = i;
        // Both coordinates are copied out of the buffer immediately, so later reads never go back
        // to the buffer.
        this.latitude = mutableFlatBuffer.getDouble(i, 0);
        this.longitude = mutableFlatBuffer.getDouble(i, 1);
    }
}
