/*
 * Models a single integer like count that can come from a builder, a Parcel, generated JSON code,
 * or a one-slot flat buffer table. initFromBuffer copies slot 0 into the field at once, so
 * getCount never touches the buffer. setCount updates the field and, only when the attached buffer
 * is mutable, slot 0 as well, keeping later buffer readers in step. pack writes that same slot.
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
@JsonDeserialize(using = CommonGraphQLModels_DefaultFeedbackFieldsModel_LikersModelDeserializer.class)
@JsonSerialize(using = CommonGraphQLModels_DefaultFeedbackFieldsModel_LikersModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel implements Flattenable, MutableFlattenable, CommonGraphQLInterfaces$DefaultFeedbackFields$Likers, Cloneable {
    public static final Parcelable.Creator<CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel> CREATOR = new CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel$1();
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset = 0;
    @JsonProperty("count")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = " + "jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "count")
    int count;

    @JsonGetter("count")
    public final int getCount() {
        return this.count;
    }

    // Also writes the value through to the backing buffer when it is mutable.
    public final void setCount(int count) {
        // Example: after initFromBuffer reads 5 from an immutable buffer, setCount(7) makes
        // getCount return 7 while slot 0 still holds 5.
        this.count = count;
        if (this.flatBuffer != null && this.flatBuffer.isMutable()) {
            this.flatBuffer.setInt(this.bufferOffset, 0, count);
        }
    }

    public CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel() {
        this(new CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel$Builder());
    }

    private CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel(CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel$Builder builder) {
        this.count = builder.count;
    }

    // Entry point for the parcelable creator, which cannot reach the private constructor.
    CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    private CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel(Parcel parcel) {
        // Reads the one int that writeToParcel writes; no buffer is attached, so setCount only
        // changes the field.
        this.count = parcel.readInt();
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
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
        // Storing the buffer and offset lets setCount write back to this exact table.
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = offset;
        // Read eagerly here, so a later change to slot 0 made through another reference is not
        // seen by getCount.
        this.count = mutableFlatBuffer.getInt(offset, 0);
    }

    // Identifier of this model's GraphQL type.
    @Override
    public final int getTypeId() {
        return 744;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes one int, matching the single readInt in the Parcel constructor.
        parcel.writeInt(getCount());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Shallow copy: clone and original share the buffer, so setCount on either writes the same
        // mutable slot while each keeps its own count field.
        return super.clone();
    }
}
