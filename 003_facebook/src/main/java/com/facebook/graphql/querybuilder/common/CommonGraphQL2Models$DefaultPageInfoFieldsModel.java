/*
 * Holds paging state: start and end cursor strings, plus flags for whether a previous page and a
 * next page exist. Values come from a builder, a Parcel, JSON or a flat buffer. initFromBuffer
 * reads both booleans at once, and the cursor getters load their strings on first call and cache
 * them. pack and the readers share one slot layout: cursors in 0 and 1, flags in 2 and 3. The
 * Parcel path writes each boolean as one byte and reads the fields back in the same order.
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

import javax.annotation.Nullable;

@JsonDeserialize(using = CommonGraphQL2Models_DefaultPageInfoFieldsModelDeserializer.class)
@JsonSerialize(using = CommonGraphQL2Models_DefaultPageInfoFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
@FragmentModelWithoutBridge
public final class CommonGraphQL2Models$DefaultPageInfoFieldsModel
    implements Flattenable, MutableFlattenable, CommonGraphQL2Interfaces$DefaultPageInfoFields, Cloneable {
    /**
     * Parcelable factory: the private constructor reads both cursors and both flags in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<CommonGraphQL2Models$DefaultPageInfoFieldsModel> CREATOR = new Parcelable.Creator<CommonGraphQL2Models$DefaultPageInfoFieldsModel>() {
        public final CommonGraphQL2Models$DefaultPageInfoFieldsModel createFromParcel(Parcel parcel) {
            return new CommonGraphQL2Models$DefaultPageInfoFieldsModel(parcel);
        }

        public final CommonGraphQL2Models$DefaultPageInfoFieldsModel[] newArray(int i) {
            return new CommonGraphQL2Models$DefaultPageInfoFieldsModel[i];
        }
    };
    /**
     * A JSON null leaves the cursor null; the end cursor follows the same rule.
     */
    @Nullable
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "start_cursor")
    @JsonProperty("start_cursor")
    String startCursor;
    @Nullable
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "end_cursor")
    @JsonProperty("end_cursor")
    String endCursor;
    /**
     * A JSON null stores false for either flag instead of failing the boolean assignment.
     */
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "has_previous_page")
    @JsonProperty("has_previous_page")
    boolean hasPreviousPage;
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "has_next_page")
    @JsonProperty("has_next_page")
    boolean hasNextPage;
    /**
     * Set only by initFromBuffer; while it is null, the cursor getters return the fields
     * unchanged.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;

    public CommonGraphQL2Models$DefaultPageInfoFieldsModel() {
        this(new CommonGraphQL2Models$DefaultPageInfoFieldsModel$Builder());
    }

    @JsonGetter("start_cursor")
    @Nullable
    public final String getStartCursor() {
        // Reads slot 0 only while nothing is cached, so a cursor that is null in the buffer is
        // read again on each call.
        if (this.flatBuffer != null && this.startCursor == null) {
            this.startCursor = this.flatBuffer.getString(this.bufferOffset, 0);
        }
        return this.startCursor;
    }

    @JsonGetter("end_cursor")
    @Nullable
    public final String getEndCursor() {
        if (this.flatBuffer != null && this.endCursor == null) {
            this.endCursor = this.flatBuffer.getString(this.bufferOffset, 1);
        }
        return this.endCursor;
    }

    @JsonGetter("has_previous_page")
    public final boolean getHasPreviousPage() {
        return this.hasPreviousPage;
    }

    @JsonGetter("has_next_page")
    public final boolean getHasNextPage() {
        return this.hasNextPage;
    }

    /**
     * Leaves flatBuffer null, so the getters return exactly what was read here.
     */
    private CommonGraphQL2Models$DefaultPageInfoFieldsModel(Parcel parcel) {
        this.startCursor = parcel.readString();
        this.endCursor = parcel.readString();
        // Only a byte equal to 1 reads as true; writeToParcel writes 1 or 0, so true gives 1 and
        // comes back as true.
        this.hasPreviousPage = parcel.readByte() == (byte) 1;
        this.hasNextPage = parcel.readByte() == (byte) 1;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Uses the getters so that cursors not yet loaded from a buffer are still written.
        parcel.writeString(getStartCursor());
        parcel.writeString(getEndCursor());
        parcel.writeByte((byte) (getHasPreviousPage() ? 1 : 0));
        parcel.writeByte((byte) (true == getHasNextPage() ? 1 : 0));
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private CommonGraphQL2Models$DefaultPageInfoFieldsModel(CommonGraphQL2Models$DefaultPageInfoFieldsModel$Builder builder) {
        this.startCursor = builder.startCursor;
        this.endCursor = builder.endCursor;
        this.hasPreviousPage = builder.hasPreviousPage;
        this.hasNextPage = builder.hasNextPage;
    }

    @Override
    public final int getTypeId() {
        return 949;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // There are no nested models to visit, so the visitor is not called and this model is
        // returned.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Both cursor strings are created before startObject, so the table only records references
        // to them.
        int startCursorOffset = builder.createString(getStartCursor());
        int endCursorOffset = builder.createString(getEndCursor());
        builder.startObject(4);
        builder.addReference(0, startCursorOffset);
        builder.addReference(1, endCursorOffset);
        // The flags go into slots 2 and 3, where initFromBuffer reads them back.
        builder.addBoolean(2, this.hasPreviousPage);
        builder.addBoolean(3, this.hasNextPage);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = i;
        // Read eagerly, so getHasPreviousPage and getHasNextPage return the fields without
        // checking the buffer.
        this.hasPreviousPage = mutableFlatBuffer.getBoolean(i, 2);
        this.hasNextPage = mutableFlatBuffer.getBoolean(i, 3);
    }
}
