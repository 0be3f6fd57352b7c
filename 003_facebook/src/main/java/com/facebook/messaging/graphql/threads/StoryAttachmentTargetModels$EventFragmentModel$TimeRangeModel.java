/*
 * Holds an event's start, end and timezone strings. They come from a builder, a Parcel or JSON
 * fields, or lazily from a flat buffer once initFromBuffer has recorded the buffer and its table
 * offset. Each getter caches the slot it reads in the matching field, so writeToParcel and pack,
 * which both go through the getters, see buffer-backed values as well as directly assigned ones.
 * The slot numbers 0, 1 and 2 used in pack and in the getters must stay paired, and so must the
 * start, end, timezone order in the Parcel constructor and writeToParcel.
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

import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = StoryAttachmentTargetModels_EventFragmentModel_TimeRangeModelDeserializer.class)
@JsonSerialize(using = StoryAttachmentTargetModels_EventFragmentModel_TimeRangeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel implements Flattenable,
        MutableFlattenable, StoryAttachmentTargetInterfaces$EventFragment$TimeRange, Cloneable {
    public static final Parcelable.Creator<StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel> CREATOR = new StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel$1();
    /**
     * Null until initFromBuffer runs, and while it is null the getters simply return whatever a
     * constructor assigned to the fields.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Position of this table inside flatBuffer; it means something only once flatBuffer is set.
     */
    private int offset;
    /**
     * A JSON null assigns null here, and if a buffer is attached later the getters treat that null
     * as not yet read.
     */
    @JsonProperty("end")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "end")
    @Nullable
    String end;
    @JsonProperty("start")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "start")
    @Nullable
    String start;
    @JsonProperty("timezone")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "timezone")
    @Nullable
    String timezone;

    // Used by CREATOR.
    StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    @JsonGetter("start")
    @Nullable
    public final String getStart() {
        // A null field means "not yet read", so a value that is null in the buffer is looked up
        // again on every call; slot 0 must match the slot written first in pack.
        if (this.flatBuffer != null && this.start == null) {
            this.start = this.flatBuffer.getString(this.offset, 0);
        }
        return this.start;
    }

    @JsonGetter("end")
    @Nullable
    public final String getEnd() {
        // Reads slot 1, the slot pack fills with the end string; keep both in step if slots
        // change.
        if (this.flatBuffer != null && this.end == null) {
            this.end = this.flatBuffer.getString(this.offset, 1);
        }
        return this.end;
    }

    @JsonGetter("timezone")
    @Nullable
    public final String getTimezone() {
        // Reads slot 2, the slot pack fills with the timezone string.
        if (this.flatBuffer != null && this.timezone == null) {
            this.timezone = this.flatBuffer.getString(this.offset, 2);
        }
        return this.timezone;
    }

    public StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel() {
        this(new StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel$Builder());
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them, start, end, timezone;
     * reordering either side would swap the values.
     */
    private StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel(Parcel parcel) {
        this.start = parcel.readString();
        this.end = parcel.readString();
        this.timezone = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // No file descriptors or other special objects are written into the Parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Goes through the getters so that a buffer-backed model writes its stored strings rather
        // than its still-null fields.
        parcel.writeString(getStart());
        parcel.writeString(getEnd());
        parcel.writeString(getTimezone());
    }

    private StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel(StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel$Builder builder) {
        this.start = builder.start;
        this.end = builder.end;
        this.timezone = builder.timezone;
    }

    @Override
    public final int getTypeId() {
        return 380;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        // The model holds only strings and no child models, so the visitor has nothing to replace
        // and this instance is returned.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // All three strings are created before startObject because string data cannot be written
        // while a table is open; the table then stores only their offsets.
        int startOffset = builder.createString(getStart());
        int endOffset = builder.createString(getEnd());
        int timezoneOffset = builder.createString(getTimezone());
        builder.startObject(3);
        builder.addReference(0, startOffset);
        builder.addReference(1, endOffset);
        builder.addReference(2, timezoneOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        // Only records where the table lives. No string is read until a getter is called, so until
        // then each value stays tied to this buffer.
        this.flatBuffer = flatBuffer;
        this.offset = offset;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone shares flatBuffer and any strings
        // already cached with the original.
        return super.clone();
    }
}
