/*
 * Holds one name/value pair of strings, used as the list element of
 * ConfigurationParameterSetModel. The two strings come from a Builder, a Parcel, JSON, or a flat
 * buffer in which name is slot 0 and stringValue is slot 1. Each getter reads its slot once while
 * the field is null and caches the string, and writeToParcel, pack and the Parcel constructor all
 * handle the two values in the same name-then-value order. The model has no child models, so
 * accept always returns the same instance.
 */
package com.facebook.abtest.qe.protocol.sync.full;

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
@JsonDeserialize(using = ViewerConfigurationQueryModels_QueryStringConfigurationParameterModelDeserializer.class)
@JsonSerialize(using = ViewerConfigurationQueryModels_QueryStringConfigurationParameterModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel implements ViewerConfigurationQueryInterfaces$QueryStringConfigurationParameter, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Static Parcelable factory through which Android recreates this model from a Parcel.
     */
    public static final Parcelable.Creator<ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel> CREATOR = new ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel$1 ( );
    /**
     * Set by initFromBuffer; the getters fall back to it only while their fields are null.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * Shallow clone: both strings and the buffer reference are shared.
     */
    @Override
    public final Object clone ( ) throws CloneNotSupportedException {
        return super.clone ( );
    }
    /**
     * A JSON null assigns null; a non-null name set here is never replaced by the buffer value.
     */
    @JsonProperty("name")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "name")
    @Nullable
    String name;
    @JsonGetter("name")
    @Nullable
    public final String getName ( ) {
        // Reads string slot 0 only while the field is empty. If the buffer holds no string there,
        // the field stays null and the slot is read again on the next call.
        if ( this.flatBuffer != null && this.name == null ) {
            this.name = this.flatBuffer.getString ( this.offset, 0 );
        }
        return this.name;
    }
    /**
     * A JSON null for string_value assigns null, the same as for name.
     */
    @JsonProperty("string_value")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "string_value")
    @Nullable
    String stringValue;
    @JsonGetter("string_value")
    @Nullable
    public final String getStringValue ( ) {
        // Slot 1 holds the value string and is read with the same read-once-while-null rule.
        if ( this.flatBuffer != null && this.stringValue == null ) {
            this.stringValue = this.flatBuffer.getString ( this.offset, 1 );
        }
        return this.stringValue;
    }
    /**
     * Package-private bridge for the creator; the byte parameter is unused.
     */
    ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel(Parcel parcel, byte b) {
        this ( parcel );
    }
    /**
     * An empty builder leaves both strings null until JSON or a buffer supplies them.
     */
    public ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel() {
        this ( new ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel$Builder ( ) );
    }
    /**
     * Reads name then stringValue, mirroring the write order in writeToParcel; swapping either
     * side would exchange the two values.
     */
    private ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel(Parcel out) {
        this.name = out.readString ( );
        this.stringValue = out.readString ( );
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Getters are used so that strings held only in the buffer are still written; null strings
        // are written as null and read back as null.
        out.writeString ( this.getName ( ) );
        out.writeString ( this.getStringValue ( ) );
    }
    /**
     * Copies both strings straight from the builder; either may be null.
     */
    private ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel(ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel$Builder builder) {
        this.name = builder.name;
        this.stringValue = builder.stringValue;
    }
    @Override
    public final int getTypeId() {
        return 1452;
    }
    @Override
    public final GraphQLVisitableModel accept ( GraphQLModelMutatingVisitor modelVisitor ) {
        // With no child models, there is nothing to hand to the visitor, so no copy is ever made.
        return this;
    }
    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Both strings are written before startObject, because a table cannot receive nested data
        // while it is open.
        int offset = flatBufferBuilder.createString ( this.getName ( ) );
        int offset2 = flatBufferBuilder.createString ( this.getStringValue ( ) );
        // Two slots, name 0 and stringValue 1, matching the indices the getters read.
        flatBufferBuilder.startObject ( 2 );
        flatBufferBuilder.addReference ( 0, offset );
        flatBufferBuilder.addReference ( 1, offset2 );
        return flatBufferBuilder.endObject ( );
    }
    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        // Only the buffer and offset are kept; both strings are decoded lazily.
        this.flatBuffer = flatBuffer;
        this.offset = offset;
    }
}
