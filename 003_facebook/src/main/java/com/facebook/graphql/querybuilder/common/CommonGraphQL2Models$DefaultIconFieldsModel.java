/*
 * Holds an icon's uri, name, width and height, filled from a builder, an Android Parcel, JSON
 * through the annotated deserializer, or a flat buffer. In buffer mode, initFromBuffer stores the
 * buffer and table offset and reads the two ints at once. The two strings are left for getUri and
 * getName to load on their first call and cache. pack writes the same four slots those readers
 * use: uri in 0, name in 1, width in 2 and height in 3. writeToParcel and the Parcel constructor
 * must keep the same field order, or values land in the wrong fields.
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

@JsonDeserialize(using = CommonGraphQL2Models_DefaultIconFieldsModelDeserializer.class)
@JsonSerialize(using = CommonGraphQL2Models_DefaultIconFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
@FragmentModelWithoutBridge
public final class CommonGraphQL2Models$DefaultIconFieldsModel
    implements Flattenable, MutableFlattenable, CommonGraphQL2Interfaces$DefaultIconFields, Cloneable {
    /**
     * Parcelable factory: createFromParcel passes the parcel to the private constructor, which
     * reads the fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<CommonGraphQL2Models$DefaultIconFieldsModel> CREATOR = new Parcelable.Creator<CommonGraphQL2Models$DefaultIconFieldsModel>() {
        public final CommonGraphQL2Models$DefaultIconFieldsModel createFromParcel(Parcel parcel) {
            return new CommonGraphQL2Models$DefaultIconFieldsModel(parcel);
        }

        public final CommonGraphQL2Models$DefaultIconFieldsModel[] newArray(int i) {
            return new CommonGraphQL2Models$DefaultIconFieldsModel[i];
        }
    };
    /**
     * When the JSON token is null the field is set to null instead of the extracted value; the
     * name field below follows the same rule.
     */
    @Nullable
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "uri")
    @JsonProperty("uri")
    String uri;
    @Nullable
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "name")
    @JsonProperty("name")
    String name;
    /**
     * A JSON null for width or height stores 0 instead of failing the int assignment.
     */
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "width")
    @JsonProperty("width")
    int width;
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "height")
    @JsonProperty("height")
    int height;
    /**
     * Set only by initFromBuffer; while it is null, the getters return the fields as they stand.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;

    /**
     * Takes its field values from a freshly created Builder through the private builder
     * constructor.
     */
    public CommonGraphQL2Models$DefaultIconFieldsModel() {
        this(new CommonGraphQL2Models$DefaultIconFieldsModel$Builder());
    }

    @JsonGetter("uri")
    @Nullable
    public final String getUri() {
        // Reads slot 0 only while the cached value is null, so a string that is null in the buffer
        // is looked up again on every call.
        if (this.flatBuffer != null && this.uri == null) {
            this.uri = this.flatBuffer.getString(this.bufferOffset, 0);
        }
        return this.uri;
    }

    @JsonGetter("name")
    @Nullable
    public final String getName() {
        if (this.flatBuffer != null && this.name == null) {
            this.name = this.flatBuffer.getString(this.bufferOffset, 1);
        }
        return this.name;
    }

    @JsonGetter("width")
    public final int getWidth() {
        return this.width;
    }

    @JsonGetter("height")
    public final int getHeight() {
        return this.height;
    }

    /**
     * Leaves flatBuffer null, so the getters return exactly what was read here.
     */
    private CommonGraphQL2Models$DefaultIconFieldsModel(Parcel parcel) {
        this.uri = parcel.readString();
        this.name = parcel.readString();
        this.width = parcel.readInt();
        this.height = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Uses the getters so that a buffer-backed model writes its strings even before they have
        // been loaded.
        parcel.writeString(getUri());
        parcel.writeString(getName());
        parcel.writeInt(getWidth());
        parcel.writeInt(getHeight());
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the flat buffer reference, the offset
     * and any cached strings.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private CommonGraphQL2Models$DefaultIconFieldsModel(CommonGraphQL2Models$DefaultIconFieldsModel$Builder builder) {
        this.uri = builder.uri;
        this.name = builder.name;
        this.width = builder.width;
        this.height = builder.height;
    }

    @Override
    public final int getTypeId() {
        return 682;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Both string offsets are created before startObject, so the table itself only records
        // references to them.
        int uriOffset = builder.createString(getUri());
        int nameOffset = builder.createString(getName());
        builder.startObject(4);
        builder.addReference(0, uriOffset);
        builder.addReference(1, nameOffset);
        builder.addInt(2, this.width);
        builder.addInt(3, this.height);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = i;
        // The ints are read eagerly here, unlike the strings, so getWidth and getHeight never need
        // to check the buffer.
        this.width = mutableFlatBuffer.getInt(i, 2);
        this.height = mutableFlatBuffer.getInt(i, 3);
    }
}
