/*
 * Wraps an event's object type and its nested time range model. The time range is resolved lazily
 * from slot 0 of a flat buffer table, and the type name is read eagerly from slot 1 when
 * initFromBuffer attaches the buffer. pack writes the same two slots, building the nested model
 * and the type name string first. accept hands the time range to a mutating visitor and returns a
 * copy only when the visitor gives back a different instance. Parcel writing and reading keep the
 * order type, then time range.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ModelHelper;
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
@JsonDeserialize(using = StoryAttachmentTargetModels_EventFragmentModelDeserializer.class)
@JsonSerialize(using = StoryAttachmentTargetModels_EventFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class StoryAttachmentTargetModels$EventFragmentModel implements Flattenable, MutableFlattenable,
        StoryAttachmentTargetInterfaces$EventFragment, Cloneable {
    public static final Parcelable.Creator<StoryAttachmentTargetModels$EventFragmentModel> CREATOR = new StoryAttachmentTargetModels$EventFragmentModel$1();
    /**
     * Set by initFromBuffer; together with offset it backs getTimeRange.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * In JSON the type is written as an object with a single name field and parsed through
     * GraphQLObjectType.createFromObject.
     */
    @JsonProperty("__type__")
    @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
    @Nullable
    GraphQLObjectType graphQLObjectType;
    private int offset;
    @JsonProperty("time_range")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "time_range")
    @Nullable
    StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel timeRange;

    // Used by CREATOR.
    StoryAttachmentTargetModels$EventFragmentModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        // Not read lazily; the value comes from a constructor or from initFromBuffer.
        return this.graphQLObjectType;
    }

    @JsonGetter("time_range")
    @Nullable
    public final StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel getTimeRange() {
        // If the buffer has no time range, the field stays null and every later call queries the
        // buffer again.
        if (this.flatBuffer != null && this.timeRange == null) {
            this.timeRange = this.flatBuffer.getModel(this.offset, 0, StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel.class);
        }
        return this.timeRange;
    }

    public StoryAttachmentTargetModels$EventFragmentModel() {
        this(new StoryAttachmentTargetModels$EventFragmentModel$Builder());
    }

    private StoryAttachmentTargetModels$EventFragmentModel(Parcel parcel) {
        // Each value is read with its own class loader, in the same order writeToParcel writes
        // them.
        this.graphQLObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.timeRange = (StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel) parcel.readParcelable(StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphQLObjectType, flags);
        // Uses the getter rather than the field so that a buffer-backed time range is resolved
        // before it is written.
        parcel.writeParcelable(getTimeRange(), flags);
    }

    private StoryAttachmentTargetModels$EventFragmentModel(StoryAttachmentTargetModels$EventFragmentModel$Builder builder) {
        this.graphQLObjectType = builder.graphQLObjectType;
        this.timeRange = builder.timeRange;
    }

    @Override
    public final int getTypeId() {
        return 892;
    }

    @Override
    public final Object getFieldValue(String str) {
        // Returns null for every name, and setFieldValue below ignores all of its arguments.
        return null;
    }

    @Override
    public final void setFieldValue(String str, Object obj, boolean z) {
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        StoryAttachmentTargetModels$EventFragmentModel copy = null;
        // With no time range there is nothing to visit, and this instance is returned unchanged.
        if (getTimeRange() != null) {
            StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel timeRangeModel = (StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel) visitor.visit(getTimeRange());
            if (getTimeRange() != timeRangeModel) {
                // The visited time range is stored on the object that ensureCopy returns, and that
                // object becomes the result.
                copy = ModelHelper.ensureCopy(null, this);
                copy.timeRange = timeRangeModel;
            }
        }
        return copy != null ? copy : this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // createModel packs the nested time range into the builder and yields its offset. The type
        // name string follows, and both are created before startObject opens this table.
        int timeRangeOffset = builder.createModel(getTimeRange());
        int typeNameOffset = builder.createString(this.graphQLObjectType != null ? this.graphQLObjectType.getName() : null);
        // Two slots: 0 time range, 1 type name; initFromBuffer reads the type name from slot
        // 1.
        builder.startObject(2);
        builder.addReference(0, timeRangeOffset);
        builder.addReference(1, typeNameOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        this.flatBuffer = flatBuffer;
        this.offset = offset;
        // Slot 1 holds the object type name.
        String typeName = flatBuffer.getString(offset, 1);
        // When the buffer holds no type name, graphQLObjectType keeps whatever value it already
        // had.
        if (typeName != null) {
            this.graphQLObjectType = new GraphQLObjectType(typeName);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Shallow copy, so the clone shares flatBuffer and the same time range instance.
        return super.clone();
    }
}
