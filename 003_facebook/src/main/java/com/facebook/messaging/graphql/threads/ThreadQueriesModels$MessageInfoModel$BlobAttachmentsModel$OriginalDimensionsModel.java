/*
 * Holds a pair of doubles, x and y, for an attachment's original dimensions, and is typed through
 * three interfaces for image, blob and video attachments. Values come from a builder, a parcel,
 * JSON or a flat buffer. initFromBuffer copies both doubles out at once, so the getters only ever
 * return fields. pack, initFromBuffer and the parcel methods all keep the same order: x in slot 0,
 * then y in slot 1.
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
@JsonDeserialize(using = ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModel_OriginalDimensionsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModel_OriginalDimensionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$MessageImageAttachment$OriginalDimensions, ThreadQueriesInterfaces$MessageInfo$BlobAttachments$OriginalDimensions, ThreadQueriesInterfaces$MessageVideoAttachment$OriginalDimensions, Cloneable {
    /**
     * Rebuilds an instance by reading x and then y through the private parcel constructor;
     * newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel> CREATOR;
    private MutableFlatBuffer buffer;
    private int bufferOffset;
    /**
     * A JSON null stores 0.0, so a missing x cannot be told apart from an actual zero; y follows
     * the same rule.
     */
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0.0d : ${extracted_value}", fieldName = "x")
    @JsonProperty("x")
    double x;
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0.0d : ${extracted_value}", fieldName = "y")
    @JsonProperty("y")
    double y;

    static {
        CREATOR = new Parcelable.Creator<ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel>() {
            @Override
            public final ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel createFromParcel(Parcel parcel) {
                return new ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel(parcel, (byte) 0);
            }

            @Override
            public final ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel[] newArray(int i) {
                return new ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel[i];
            }
        };
    }

    /**
     * The byte argument is unused; this overload only delegates to the private parcel reader.
     */
    ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Copies x and y from a fresh builder, whose double fields start at 0.0 unless its own code
     * sets them.
     */
    public ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel() {
        this(new ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel$Builder());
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
     * Must read in the same order writeToParcel writes, x first and then y; swapping one side
     * silently exchanges the two values.
     */
    private ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel(Parcel parcel) {
        this.x = parcel.readDouble();
        this.y = parcel.readDouble();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(getX());
        parcel.writeDouble(getY());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel$OriginalDimensionsModel$Builder builder) {
        this.x = builder.x;
        this.y = builder.y;
    }

    @Override
    public final int getTypeId() {
        return 1642;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // There are no child models to visit, so the visitor is never called and this instance
        // comes back unchanged.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Two scalar slots only, so no child offsets have to be created before the table starts.
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addDouble(0, this.x);
        flatBufferBuilder.addDouble(1, this.y);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.buffer = mutableFlatBuffer;
        this.bufferOffset = i;
        // Both values are copied out of the buffer immediately, so later reads never go back to
        // the buffer.
        this.x = mutableFlatBuffer.getDouble(i, 0);
        this.y = mutableFlatBuffer.getDouble(i, 1);
    }
}
