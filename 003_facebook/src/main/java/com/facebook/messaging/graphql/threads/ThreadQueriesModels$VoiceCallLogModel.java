/*
 * Holds a voice call log entry as an int duration and a long start time, and moves it between
 * JSON, a Parcel, a Builder and a flatbuffer table. Both values are scalars, so initFromBuffer
 * reads them at once and the getters return fields without touching the buffer. No child models
 * exist, so accept always returns this model unchanged.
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
@JsonDeserialize(using = ThreadQueriesModels_VoiceCallLogModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_VoiceCallLogModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$VoiceCallLogModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$VoiceCallLog, Cloneable {
    /**
     * Android recreates the entry through this creator, which passes the Parcel to the private
     * constructor.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$VoiceCallLogModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$VoiceCallLogModel>() {
        @Override
        public ThreadQueriesModels$VoiceCallLogModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$VoiceCallLogModel(parcel);
        }

        @Override
        public ThreadQueriesModels$VoiceCallLogModel[] newArray(int i) {
            return new ThreadQueriesModels$VoiceCallLogModel[i];
        }
    };
    /**
     * Bound by initFromBuffer to the buffer and table offset the entry came from.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    /**
     * A JSON null duration becomes 0.
     */
    @JsonProperty("duration_voice_call")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "duration_voice_call")
    int durationVoiceCall;
    /**
     * A JSON null start time becomes 0, matching the default that pack and initFromBuffer use for
     * slot 1.
     */
    @JsonProperty("start_time_voice_call")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0l : ${extracted_value}", fieldName = "start_time_voice_call")
    long startTimeVoiceCall;

    /**
     * Both fields come from a fresh Builder, so the defaults are whatever that Builder starts
     * with.
     */
    public ThreadQueriesModels$VoiceCallLogModel() {
        this(new ThreadQueriesModels$VoiceCallLogModel$Builder());
    }

    @JsonGetter("duration_voice_call")
    public final int getDurationVoiceCall() {
        return this.durationVoiceCall;
    }

    @JsonGetter("start_time_voice_call")
    public final long getStartTimeVoiceCall() {
        return this.startTimeVoiceCall;
    }

    /**
     * Reads the int then the long, the order writeToParcel uses; changing one side alone misreads
     * both values.
     */
    private ThreadQueriesModels$VoiceCallLogModel(Parcel parcel) {
        this.durationVoiceCall = parcel.readInt();
        this.startTimeVoiceCall = parcel.readLong();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getDurationVoiceCall());
        parcel.writeLong(getStartTimeVoiceCall());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow, which here copies two primitives and shares the buffer
        // reference.
        return super.clone();
    }

    private ThreadQueriesModels$VoiceCallLogModel(ThreadQueriesModels$VoiceCallLogModel$Builder builder) {
        this.durationVoiceCall = builder.durationVoiceCall;
        this.startTimeVoiceCall = builder.startTimeVoiceCall;
    }

    @Override
    public final int getTypeId() {
        return 1683;
    }

    /**
     * Without child models there is nothing for the visitor to replace.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Two slots: 0 for the duration, 1 for the start time.
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addInt(0, this.durationVoiceCall);
        // If the start time equals the 0L default, reading with the same default gives 0 back
        // whether or not the slot was stored.
        flatBufferBuilder.addLong(1, this.startTimeVoiceCall, 0L);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = i;
        // Slot indexes here must match those written in pack.
        this.durationVoiceCall = mutableFlatBuffer.getInt(i, 0);
        // The default passed here must match the one given to addLong in pack.
        this.startTimeVoiceCall = mutableFlatBuffer.getLong(i, 1, 0L);
    }
}
