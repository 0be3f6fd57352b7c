/*
 * Holds two double values, x and y, which can come from a builder, a parcel, JSON or a flat
 * buffer. Unlike the lazily read parent models, initFromBuffer copies both values out of buffer
 * slots 0 and 1 straight away, so the getters only return fields. pack writes them back to the
 * same two slots. The parcel constructor reads them in the order writeToParcel writes them, and
 * accept returns this unchanged because there are no child models to visit.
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
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonDeserialize(using = ThreadQueriesModels_MessageImageAttachmentModel_OriginalDimensionsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageImageAttachmentModel_OriginalDimensionsModelSerializer.class)
@JsonType
public final class ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel implements Flattenable,
        MutableFlattenable, ThreadQueriesInterfaces$MessageImageAttachment$OriginalDimensions, Cloneable {
    /**
     * Rebuilds instances from a parcel through the private constructor, which reads x and then y.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel>() {
        @Override // android.os.Parcelable.Creator
        public ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel[] newArray(int size) {
            return new ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel[size];
        }
    };
    /**
     * Set by initFromBuffer together with the offset. The getters never consult it, because both
     * values are copied out at that point.
     */
    private MutableFlatBuffer buffer;
    private int bufferOffset;
    /**
     * A JSON null becomes 0.0 rather than leaving the field unset; y follows the same rule.
     */
    @JsonProperty("x")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0.0d : ${extracted_value}", fieldName = "x")
    double x;
    @JsonProperty("y")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0.0d : ${extracted_value}", fieldName = "y")
    double y;

    /**
     * Delegates to the builder constructor with a fresh builder, so x and y take the values of an
     * untouched builder.
     */
    public ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel() {
        this(new ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel$Builder());
    }

    @JsonGetter("x")
    public final double getX() {
        return this.x;
    }

    @JsonGetter("y")
    public final double getY() {
        return this.y;
    }

    /**
     * Must read in writeToParcel's order, x then y, or the two values would swap.
     */
    private ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel(Parcel parcel) {
        this.x = parcel.readDouble();
        this.y = parcel.readDouble();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(getX());
        parcel.writeDouble(getY());
    }

    /**
     * Object.clone copies both doubles and shares the buffer reference with the original.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel(ThreadQueriesModels$MessageImageAttachmentModel$OriginalDimensionsModel$Builder builder) {
        this.x = builder.x;
        this.y = builder.y;
    }

    @Override
    public final int getTypeId() {
        return 1642;
    }

    /**
     * There are no nested models, so the visitor is never called and the same instance is always
     * returned.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        return this;
    }

    /**
     * Two slots, 0 for x and 1 for y, match the indices initFromBuffer reads. Since both values
     * are inline doubles, nothing has to be written before startObject.
     */
    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addDouble(0, this.x);
        flatBufferBuilder.addDouble(1, this.y);
        return flatBufferBuilder.endObject();
    }

    /**
     * Both doubles are read eagerly here, so later changes to the buffer at these slots are not
     * seen by the getters.
     */
    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        this.buffer = mutableFlatBuffer;
        this.bufferOffset = offset;
        this.x = mutableFlatBuffer.getDouble(offset, 0);
        this.y = mutableFlatBuffer.getDouble(offset, 1);
    }
}
