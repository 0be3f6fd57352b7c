/*
 * Holds an address as three nullable strings (full address, street, city) that can come from a
 * builder, a Parcel, generated JSON code, or a flat buffer table. Once initFromBuffer attaches a
 * buffer, each getter reads its string from slot 0, 1 or 2 the first time its field is null, then
 * caches it. pack writes the same three slots back in that order. writeToParcel and the Parcel
 * constructor share one field order, and both pack and writeToParcel go through the getters, so
 * buffer-backed values are materialized first.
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = CommonGraphQLModels_DefaultAddressFieldsModelDeserializer.class)
@JsonSerialize(using = CommonGraphQLModels_DefaultAddressFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommonGraphQLModels$DefaultAddressFieldsModel
    implements Flattenable, MutableFlattenable, CommonGraphQLInterfaces$DefaultAddressFields, Cloneable {
    public static final Parcelable.Creator<CommonGraphQLModels$DefaultAddressFieldsModel> CREATOR = new CommonGraphQLModels$DefaultAddressFieldsModel$1();
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset = 0;
    /**
     * The JSON formatter maps an explicit null token to null instead of extracting a value; street
     * and city follow the same rule.
     */
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = " +
        "jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}",
        fieldName = "full_address")
    @JsonProperty("full_address")
    @Nullable
    String fullAddress;
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = " +
        "jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}",
        fieldName = "street")
    @JsonProperty("street")
    @Nullable
    String street;
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = " +
        "jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}",
        fieldName = "city")
    @JsonProperty("city")
    @Nullable
    String city;

    // Values are read lazily from the backing flat buffer when one is attached.
    @JsonGetter("full_address")
    @Nullable
    public final String getFullAddress() {
        // A value already set, for example by the builder constructor, wins over the buffer; if
        // the buffer slot itself holds null, the lookup repeats on every call.
        if (this.flatBuffer != null && this.fullAddress == null) {
            this.fullAddress = this.flatBuffer.getString(this.bufferOffset, 0);
        }
        return this.fullAddress;
    }

    @JsonGetter("street")
    @Nullable
    public final String getStreet() {
        if (this.flatBuffer != null && this.street == null) {
            this.street = this.flatBuffer.getString(this.bufferOffset, 1);
        }
        return this.street;
    }

    @JsonGetter("city")
    @Nullable
    public final String getCity() {
        if (this.flatBuffer != null && this.city == null) {
            this.city = this.flatBuffer.getString(this.bufferOffset, 2);
        }
        return this.city;
    }

    // Entry point for the parcelable creator, which cannot reach the private constructor.
    CommonGraphQLModels$DefaultAddressFieldsModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    /**
     * Reads in the same order writeToParcel writes, full address then street then city; changing
     * one order without the other swaps fields.
     */
    private CommonGraphQLModels$DefaultAddressFieldsModel(Parcel parcel) {
        this.fullAddress = parcel.readString();
        this.street = parcel.readString();
        this.city = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Goes through the getters so a buffer-backed model writes its strings even if they were
        // never read before.
        parcel.writeString(getFullAddress());
        parcel.writeString(getStreet());
        parcel.writeString(getCity());
    }

    @Override
    public final Object clone()
        throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same flatBuffer reference and offset as the original.
        return super.clone();
    }

    // Identifier of this model's GraphQL type.
    @Override
    public final int getTypeId() {
        return 1451;
    }

    public CommonGraphQLModels$DefaultAddressFieldsModel() {
        this(new CommonGraphQLModels$DefaultAddressFieldsModel$Builder());
    }

    private CommonGraphQLModels$DefaultAddressFieldsModel(CommonGraphQLModels$DefaultAddressFieldsModel$Builder builder) {
        this.fullAddress = builder.fullAddress;
        this.street = builder.street;
        this.city = builder.city;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // There are no nested models to visit, so the model is returned unchanged.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // All strings are created before startObject, since a FlatBuffers table cannot be open
        // while other data is written to the builder.
        int fullAddressOffset = flatBufferBuilder.createString(getFullAddress());
        int streetOffset = flatBufferBuilder.createString(getStreet());
        int cityOffset = flatBufferBuilder.createString(getCity());
        flatBufferBuilder.startObject(3);
        // Slot indexes 0, 1 and 2 match the indexes the getters pass to getString.
        flatBufferBuilder.addReference(0, fullAddressOffset);
        flatBufferBuilder.addReference(1, streetOffset);
        flatBufferBuilder.addReference(2, cityOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        // Only records buffer and offset; no strings are read here, and cached fields are not
        // cleared.
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = offset;
    }
}
