/*
 * Wraps one edge that carries a ConfigurationParameterSetModel node. The node can come from a
 * Builder, a Parcel, JSON through the Jackson annotations, or a flat buffer attached by
 * initFromBuffer. getNode reads slot 0 of the buffer on first use and caches the result, and
 * writeToParcel, accept and pack all go through getNode, so they also see data that lives only in
 * the buffer. accept lets a mutating visitor swap the node, which produces a copy instead of
 * changing this object, and pack writes the node back out as slot 0 of a new table.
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
@JsonDeserialize(using = ViewerConfigurationQueryModels_ConfigurationModel_ActiveParameterSetModel_EdgesModelDeserializer.class)
@JsonSerialize(using = ViewerConfigurationQueryModels_ConfigurationModel_ActiveParameterSetModel_EdgesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel implements ViewerConfigurationQueryInterfaces$Configuration$ActiveParameterSet$Edges, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Android finds this static CREATOR field to recreate instances from a Parcel; it delegates to
     * the $1 creator class.
     */
    public static final Parcelable.Creator<ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel> CREATOR = new ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel$1 ( );
    /**
     * Set only by initFromBuffer. While it is null, getNode returns the node field exactly as it
     * stands.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * Object.clone makes a shallow copy, so the clone shares the same node object and the same
     * flatBuffer as this edge.
     */
    @Override
    public final Object clone ( ) throws CloneNotSupportedException {
        return super.clone ( );
    }
    /**
     * Under the assignment template, a JSON null token stores null here. A non-null value stored
     * here takes precedence over the buffer in getNode.
     */
    @JsonProperty("node")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "node")
    @Nullable
    ViewerConfigurationQueryModels$ConfigurationParameterSetModel node;
    @JsonGetter("node")
    @Nullable
    public final ViewerConfigurationQueryModels$ConfigurationParameterSetModel getNode ( ) {
        // Slot 0 is read only while the field is empty, so a node set by the builder, a parcel,
        // JSON or accept is never overwritten. If the buffer slot itself is empty, the field stays
        // null and the buffer is queried again on the next call.
        if ( this.flatBuffer != null && this.node == null ) {
            this.node = this.flatBuffer.getModel ( this.offset, 0, ViewerConfigurationQueryModels$ConfigurationParameterSetModel.class );
        }
        return this.node;
    }
    /**
     * Package-private bridge used by the $1 creator; the byte value is never read.
     */
    ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel(Parcel parcel, byte b) {
        this ( parcel );
    }
    /**
     * An empty builder leaves node null, so with no buffer attached getNode returns null.
     */
    public ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel() {
        this ( new ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel$Builder ( ) );
    }
    /**
     * Must read exactly what writeToParcel writes: one Parcelable, loaded with the node class's
     * class loader so its CREATOR can be found.
     */
    private ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel(Parcel out) {
        this.node = (ViewerConfigurationQueryModels$ConfigurationParameterSetModel)out.readParcelable ( ViewerConfigurationQueryModels$ConfigurationParameterSetModel.class.getClassLoader ( ) );
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Goes through getNode rather than the field so that an edge backed only by a buffer still
        // writes its node. A null node is written as a null Parcelable and reads back as null.
        out.writeParcelable ( this.getNode ( ), flags );
    }
    private ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel(ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel$Builder builder) {
        this.node = builder.node;
    }
    @Override
    public final int getTypeId() {
        return 188;
    }
    // Copies this model only when the visitor replaced the child model.
    @Override
    public final GraphQLVisitableModel accept ( GraphQLModelMutatingVisitor mutator ) {
        ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel model = null;
        if ( this.getNode ( ) != null ) {
            ViewerConfigurationQueryModels$ConfigurationParameterSetModel model2 = (ViewerConfigurationQueryModels$ConfigurationParameterSetModel)mutator.visit ( this.getNode ( ) );
            if ( this.getNode ( ) != model2 ) {
                // ensureCopy receives null here, so a copy of this edge is made before the new
                // node is assigned. The original edge keeps its old node.
                model = ModelHelper.ensureCopy ( null, this );
                model.node = model2;
            }
        }
        return model != null ? model : this;
    }
    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The child must be written before startObject, because nested objects can't be written
        // while a table is open.
        int offset = flatBufferBuilder.createModel ( this.getNode ( ) );
        // startObject(1) declares one slot, and addReference(0, ...) fills the same slot 0 that
        // getNode reads back.
        flatBufferBuilder.startObject ( 1 );
        flatBufferBuilder.addReference ( 0, offset );
        return flatBufferBuilder.endObject ( );
    }
    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        // Stores only the buffer and offset and reads nothing eagerly. A node already held in the
        // field still takes precedence over the buffer.
        this.flatBuffer = flatBuffer;
        this.offset = offset;
    }
}
