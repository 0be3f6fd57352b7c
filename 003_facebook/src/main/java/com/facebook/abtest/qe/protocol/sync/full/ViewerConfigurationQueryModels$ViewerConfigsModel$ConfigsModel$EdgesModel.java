/*
 * Wraps one edge whose node is a full ConfigurationModel. The node is filled from a Builder, a
 * Parcel, JSON, or lazily from slot 0 of a flat buffer given to initFromBuffer. getNode caches the
 * buffer value and is the shared read path for writeToParcel, accept and pack, so buffer-only
 * nodes are parceled, visited and repacked too. accept swaps in the visitor's replacement node on
 * a copy when it differs, and pack serializes the node before writing its offset into a one-slot
 * table.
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
@JsonDeserialize(using = ViewerConfigurationQueryModels_ViewerConfigsModel_ConfigsModel_EdgesModelDeserializer.class)
@JsonSerialize(using = ViewerConfigurationQueryModels_ViewerConfigsModel_ConfigsModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel implements ViewerConfigurationQueryInterfaces$ViewerConfigs$Configs$Edges, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Static CREATOR field that Android uses to rebuild this edge through the $1 class.
     */
    public static final Parcelable.Creator<ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel> CREATOR = new ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel$1 ( );
    /**
     * Set by initFromBuffer; getNode uses it only while the node field is null.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * Shallow clone that shares the ConfigurationModel node and the buffer reference.
     */
    @Override
    public final Object clone ( ) throws CloneNotSupportedException {
        return super.clone ( );
    }
    /**
     * A JSON null assigns null; a node set this way takes precedence over the buffer.
     */
    @JsonProperty("node")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "node")
    @Nullable
    ViewerConfigurationQueryModels$ConfigurationModel node;
    @JsonGetter("node")
    @Nullable
    public final ViewerConfigurationQueryModels$ConfigurationModel getNode ( ) {
        // Reads slot 0 once while the field is null. An absent node keeps the field null, so the
        // buffer is queried again on the next call.
        if ( this.flatBuffer != null && this.node == null ) {
            this.node = this.flatBuffer.getModel ( this.offset, 0, ViewerConfigurationQueryModels$ConfigurationModel.class );
        }
        return this.node;
    }
    /**
     * Bridge used by the $1 creator; the byte value is ignored.
     */
    ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel(Parcel parcel, byte b) {
        this ( parcel );
    }
    /**
     * An empty builder yields a null node unless JSON or a buffer provides one.
     */
    public ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel() {
        this ( new ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel$Builder ( ) );
    }
    /**
     * Reads the one Parcelable that writeToParcel writes, using ConfigurationModel's class loader
     * to locate its CREATOR.
     */
    private ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel(Parcel out) {
        this.node = (ViewerConfigurationQueryModels$ConfigurationModel)out.readParcelable ( ViewerConfigurationQueryModels$ConfigurationModel.class.getClassLoader ( ) );
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Goes through getNode so a node stored only in the buffer is still written; a null node
        // is written as null.
        out.writeParcelable ( this.getNode ( ), flags );
    }
    private ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel(ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel$Builder builder) {
        this.node = builder.node;
    }
    @Override
    public final int getTypeId() {
        return 1665;
    }
    // Copies this model only when the visitor replaced the child model.
    @Override
    public final GraphQLVisitableModel accept ( GraphQLModelMutatingVisitor mutator ) {
        ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel$EdgesModel model = null;
        if ( this.getNode ( ) != null ) {
            ViewerConfigurationQueryModels$ConfigurationModel model2 = (ViewerConfigurationQueryModels$ConfigurationModel)mutator.visit ( this.getNode ( ) );
            if ( this.getNode ( ) != model2 ) {
                // ensureCopy with null creates the copy that receives the new node; this edge
                // keeps the old one.
                model = ModelHelper.ensureCopy ( null, this );
                model.node = model2;
            }
        }
        return model != null ? model : this;
    }
    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The child is written before startObject.
        int offset = flatBufferBuilder.createModel ( this.getNode ( ) );
        // One slot is declared, at index 0, the same index getNode passes to getModel.
        flatBufferBuilder.startObject ( 1 );
        flatBufferBuilder.addReference ( 0, offset );
        return flatBufferBuilder.endObject ( );
    }
    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        // Stores only the location; the ConfigurationModel node is decoded on the first getNode
        // call.
        this.flatBuffer = flatBuffer;
        this.offset = offset;
    }
}
