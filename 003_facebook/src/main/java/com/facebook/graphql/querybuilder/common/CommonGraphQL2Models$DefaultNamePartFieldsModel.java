/*
 * Holds one part of a structured name: its kind as a GraphQLStructuredNamePart enum, plus an int
 * offset and length. Values come from a builder, a Parcel, JSON or a flat buffer. initFromBuffer
 * reads the two ints at once, while getPart decodes the enum string lazily. getPart never returns
 * null and substitutes UNSET_OR_UNRECOGNIZED_ENUM_VALUE instead. pack stores the enum in slot 0
 * and offset and length in slots 1 and 2, the same slots the readers use.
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
import com.facebook.graphql.enums.GraphQLStructuredNamePart;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonField;
import com.instagram.common.json.annotation.JsonType;

import javax.annotation.Nullable;

@JsonDeserialize(using = CommonGraphQL2Models_DefaultNamePartFieldsModelDeserializer.class)
@JsonSerialize(using = CommonGraphQL2Models_DefaultNamePartFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
@FragmentModelWithoutBridge
public final class CommonGraphQL2Models$DefaultNamePartFieldsModel
    implements Flattenable, MutableFlattenable, CommonGraphQL2Interfaces$DefaultNamePartFields, Cloneable {
    /**
     * Parcelable factory: the private constructor reads part, offset and length in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<CommonGraphQL2Models$DefaultNamePartFieldsModel> CREATOR = new Parcelable.Creator<CommonGraphQL2Models$DefaultNamePartFieldsModel>() {
        public final CommonGraphQL2Models$DefaultNamePartFieldsModel createFromParcel(Parcel parcel) {
            return new CommonGraphQL2Models$DefaultNamePartFieldsModel(parcel);
        }

        public final CommonGraphQL2Models$DefaultNamePartFieldsModel[] newArray(int i) {
            return new CommonGraphQL2Models$DefaultNamePartFieldsModel[i];
        }
    };
    /**
     * JSON text is turned into the enum by GraphQLStructuredNamePart.fromString and is written
     * back with toString.
     */
    @Nullable
    @JsonField(fieldName = "part", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLStructuredNamePart.fromString(${parser_object}.getText())")
    @JsonProperty("part")
    GraphQLStructuredNamePart part;
    /**
     * A JSON null stores 0 for offset, and the same applies to length.
     */
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "offset")
    @JsonProperty("offset")
    int offset;
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "length")
    @JsonProperty("length")
    int length;
    /**
     * Set by initFromBuffer; getPart consults it only while part is still null.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;

    public CommonGraphQL2Models$DefaultNamePartFieldsModel() {
        this(new CommonGraphQL2Models$DefaultNamePartFieldsModel$Builder());
    }

    @Override
    @JsonGetter("part")
    @Nullable
    public final GraphQLStructuredNamePart getPart() {
        // Decodes the enum from the string stored in slot 0.
        if (this.flatBuffer != null && this.part == null) {
            this.part = GraphQLStructuredNamePart.fromString(this.flatBuffer.getEnumString(this.bufferOffset, 0));
        }
        // Covers both a missing buffer value and a model built without a part, so callers never
        // get null.
        if (this.part == null) {
            this.part = GraphQLStructuredNamePart.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.part;
    }

    @Override
    @JsonGetter("offset")
    public final int getOffset() {
        return this.offset;
    }

    @Override
    @JsonGetter("length")
    public final int getLength() {
        return this.length;
    }

    private CommonGraphQL2Models$DefaultNamePartFieldsModel(Parcel parcel) {
        // The enum travels as a Serializable, matching writeSerializable in writeToParcel, and is
        // cast back to the enum type.
        this.part = (GraphQLStructuredNamePart) parcel.readSerializable();
        this.offset = parcel.readInt();
        this.length = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // getPart replaces null with UNSET_OR_UNRECOGNIZED_ENUM_VALUE, so an enum value is always
        // written.
        parcel.writeSerializable(getPart());
        parcel.writeInt(getOffset());
        parcel.writeInt(getLength());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private CommonGraphQL2Models$DefaultNamePartFieldsModel(CommonGraphQL2Models$DefaultNamePartFieldsModel$Builder builder) {
        this.part = builder.part;
        this.offset = builder.offset;
        this.length = builder.length;
    }

    @Override
    public final int getTypeId() {
        return 862;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // There are no nested models to visit, so the visitor is not called and this model is
        // returned.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // The enum entry is created before startObject, and getPart ensures it is never null.
        int partOffset = builder.createEnum(getPart());
        builder.startObject(3);
        builder.addReference(0, partOffset);
        builder.addInt(1, this.offset);
        builder.addInt(2, this.length);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = i;
        // Slots 1 and 2 match the addInt indexes in pack; reading them here means getOffset and
        // getLength need no buffer check.
        this.offset = mutableFlatBuffer.getInt(i, 1);
        this.length = mutableFlatBuffer.getInt(i, 2);
    }
}
