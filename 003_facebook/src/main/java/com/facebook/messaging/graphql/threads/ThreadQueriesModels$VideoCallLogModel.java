/*
 * Holds a video call log entry as an int duration and a long start time, and moves it between
 * JSON, a Parcel, a Builder and a flatbuffer table. Both fields are scalars, so initFromBuffer
 * reads them at once and the getters just return the fields. The model has no child models, so
 * accept always returns it as it is.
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
@JsonDeserialize(using = ThreadQueriesModels_VideoCallLogModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_VideoCallLogModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$VideoCallLogModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$VideoCallLog, Cloneable {
    /**
     * Android rebuilds the entry through this creator, which hands the Parcel to the private
     * constructor.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$VideoCallLogModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$VideoCallLogModel>() {
        @Override
        public ThreadQueriesModels$VideoCallLogModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$VideoCallLogModel(parcel);
        }

        @Override
        public ThreadQueriesModels$VideoCallLogModel[] newArray(int i) {
            return new ThreadQueriesModels$VideoCallLogModel[i];
        }
    };
    /**
     * Bound by initFromBuffer to the buffer and table offset the model was read from.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    /**
     * A JSON null duration is stored as 0.
     */
    @JsonProperty("duration_video_call")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "duration_video_call")
    int durationVideoCall;
    /**
     * A JSON null start time is stored as 0, the same default that pack and initFromBuffer use for
     * slot 1.
     */
    @JsonProperty("start_time_video_call")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0l : ${extracted_value}", fieldName = "start_time_video_call")
    long startTimeVideoCall;

    /**
     * Takes both fields from a fresh Builder, so the defaults are whatever that Builder starts
     * with.
     */
    public ThreadQueriesModels$VideoCallLogModel() {
        this(new ThreadQueriesModels$VideoCallLogModel$Builder());
    }

    @JsonGetter("duration_video_call")
    public final int getDurationVideoCall() {
        return this.durationVideoCall;
    }

    @JsonGetter("start_time_video_call")
    public final long getStartTimeVideoCall() {
        return this.startTimeVideoCall;
    }

    /**
     * Reads the int then the long, the same order writeToParcel writes them; swapping one side
     * would misread both values.
     */
    private ThreadQueriesModels$VideoCallLogModel(Parcel parcel) {
        this.durationVideoCall = parcel.readInt();
        this.startTimeVideoCall = parcel.readLong();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getDurationVideoCall());
        parcel.writeLong(getStartTimeVideoCall());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow, but every field is a primitive or the shared buffer reference.
        return super.clone();
    }

    private ThreadQueriesModels$VideoCallLogModel(ThreadQueriesModels$VideoCallLogModel$Builder builder) {
        this.durationVideoCall = builder.durationVideoCall;
        this.startTimeVideoCall = builder.startTimeVideoCall;
    }

    @Override
    public final int getTypeId() {
        return 1644;
    }

    /**
     * With no child models there is nothing for the visitor to replace.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Two slots: 0 for the duration, 1 for the start time.
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addInt(0, this.durationVideoCall);
        // If the start time equals the 0L default, reading with the same default gives 0 back
        // whether or not the slot was stored.
        flatBufferBuilder.addLong(1, this.startTimeVideoCall, 0L);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = i;
        // Slot indexes here must match those written in pack.
        this.durationVideoCall = mutableFlatBuffer.getInt(i, 0);
        // The default passed here must match the one given to addLong in pack.
        this.startTimeVideoCall = mutableFlatBuffer.getLong(i, 1, 0L);
    }
}
