/*
 * Represents a top-level comment total as one int field filled from a builder, a Parcel, generated
 * JSON code, or slot 0 of a flat buffer table. initFromBuffer copies the slot into the field
 * immediately, so later reads are plain field accesses. Writes through setCount reach slot 0 only
 * when the attached buffer is mutable. pack emits a one-field table at that same slot, so packing
 * and reading stay aligned.
 */
package com.facebook.graphql.querybuilder.common;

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
@JsonDeserialize(using = CommonGraphQLModels_DefaultFeedbackFieldsModel_TopLevelCommentsModelDeserializer.class)
@JsonSerialize(using = CommonGraphQLModels_DefaultFeedbackFieldsModel_TopLevelCommentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel implements Flattenable, MutableFlattenable, CommonGraphQLInterfaces$DefaultFeedbackFields$TopLevelComments, Cloneable {
    public static final Parcelable.Creator<CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel> CREATOR = new CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel$1();
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset = 0;
    @JsonProperty("count")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = " + "jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "count")
    int count;

    @JsonGetter("count")
    public final int getCount() {
        // Returns the cached field; it is not refreshed from the buffer after initFromBuffer.
        return this.count;
    }

    // Also writes the value through to the backing buffer when it is mutable.
    public final void setCount(int count) {
        this.count = count;
        if (this.flatBuffer != null && this.flatBuffer.isMutable()) {
            // Skipped when no buffer is attached or it is read-only, and then only the field
            // changes; for example, with slot 0 at 3, setCount(4) leaves getCount at 4 and the
            // slot at 3.
            this.flatBuffer.setInt(this.bufferOffset, 0, count);
        }
    }

    public CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel() {
        // The no-argument path goes through a fresh Builder, so values are copied in one place.
        this(new CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel$Builder());
    }

    private CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel(CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel$Builder builder) {
        this.count = builder.count;
    }

    // Entry point for the parcelable creator, which cannot reach the private constructor.
    CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    private CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel(Parcel parcel) {
        // Must mirror writeToParcel, which writes exactly one int.
        this.count = parcel.readInt();
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // Nothing nested to visit; the same instance is returned.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(1);
        // Slot 0 must match the slot that initFromBuffer reads.
        flatBufferBuilder.addInt(0, this.count);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = offset;
        // Eager copy of slot 0; changes made to that slot later by others are not reflected here.
        this.count = mutableFlatBuffer.getInt(offset, 0);
    }

    // Identifier of this model's GraphQL type.
    @Override
    public final int getTypeId() {
        return 1586;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(getCount());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Shallow copy that keeps the same buffer and offset, so setCount on either copy targets
        // the same slot.
        return super.clone();
    }
}
