/*
 * Wraps one edge that points to a ConfigurationParameterSetModel node. The node is filled from a
 * Builder, a Parcel, JSON, or lazily from slot 0 of a flat buffer attached by initFromBuffer.
 * getNode is the shared read path for writeToParcel, accept and pack, so buffer-only data is
 * included in all three. accept asks the mutating visitor for a replacement node and, if it
 * differs, returns a modified copy; pack serializes the node first and then stores its offset in a
 * one-slot table.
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
@JsonDeserialize(using = ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel implements ViewerConfigurationQueryInterfaces$Configuration$ParameterSets$Edges, Flattenable, MutableFlattenable, Cloneable {
    /**
     * The static CREATOR field through which Android recreates instances from a Parcel; it
     * delegates to the $1 class.
     */
    public static final Parcelable.Creator<ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel> CREATOR = new ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel$1 ( );
    /**
     * Non-null only after initFromBuffer. Until then getNode simply returns the field.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * Shallow clone: node and flatBuffer are shared with the original, not duplicated.
     */
    @Override
    public final Object clone ( ) throws CloneNotSupportedException {
        return super.clone ( );
    }
    /**
     * A JSON null token assigns null. A node assigned this way is returned by getNode without
     * consulting the buffer.
     */
    @JsonProperty("node")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "node")
    @Nullable
    ViewerConfigurationQueryModels$ConfigurationParameterSetModel node;
    @JsonGetter("node")
    @Nullable
    public final ViewerConfigurationQueryModels$ConfigurationParameterSetModel getNode ( ) {
        // The buffer is read only when the field is empty, so explicitly set values win. An empty
        // buffer slot leaves the field null, and every later call reads the buffer again.
        if ( this.flatBuffer != null && this.node == null ) {
            this.node = this.flatBuffer.getModel ( this.offset, 0, ViewerConfigurationQueryModels$ConfigurationParameterSetModel.class );
        }
        return this.node;
    }
    /**
     * Package-private entry for the $1 creator; the byte parameter is ignored.
     */
    ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel(Parcel parcel, byte b) {
        this ( parcel );
    }
    /**
     * Starts from an empty builder, so node is null until JSON or a buffer supplies one.
     */
    public ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel() {
        this ( new ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel$Builder ( ) );
    }
    /**
     * Reads the single Parcelable that writeToParcel writes, using the node class's class loader.
     */
    private ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel(Parcel out) {
        this.node = (ViewerConfigurationQueryModels$ConfigurationParameterSetModel)out.readParcelable ( ViewerConfigurationQueryModels$ConfigurationParameterSetModel.class.getClassLoader ( ) );
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Uses getNode so a node stored only in the buffer is still written; a null node
        // round-trips as null.
        out.writeParcelable ( this.getNode ( ), flags );
    }
    private ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel(ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel$Builder builder) {
        this.node = builder.node;
    }
    @Override
    public final int getTypeId() {
        return 188;
    }
    // Copies this model only when the visitor replaced the child model.
    @Override
    public final GraphQLVisitableModel accept ( GraphQLModelMutatingVisitor mutator ) {
        ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel model = null;
        if ( this.getNode ( ) != null ) {
            ViewerConfigurationQueryModels$ConfigurationParameterSetModel model2 = (ViewerConfigurationQueryModels$ConfigurationParameterSetModel)mutator.visit ( this.getNode ( ) );
            if ( this.getNode ( ) != model2 ) {
                // Given null, ensureCopy yields a fresh copy, and only that copy receives the
                // replacement node.
                model = ModelHelper.ensureCopy ( null, this );
                model.node = model2;
            }
        }
        return model != null ? model : this;
    }
    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The node must be serialized before startObject, because nested objects cannot be written
        // while a table is open; a null node still produces an offset that is stored below.
        int offset = flatBufferBuilder.createModel ( this.getNode ( ) );
        // The slot count of 1 and index 0 must stay in line with getNode's getModel(offset, 0,
        // ...).
        flatBufferBuilder.startObject ( 1 );
        flatBufferBuilder.addReference ( 0, offset );
        return flatBufferBuilder.endObject ( );
    }
    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        // Records where the edge lives in the buffer; the node itself is decoded lazily by
        // getNode.
        this.flatBuffer = flatBuffer;
        this.offset = offset;
    }
}
