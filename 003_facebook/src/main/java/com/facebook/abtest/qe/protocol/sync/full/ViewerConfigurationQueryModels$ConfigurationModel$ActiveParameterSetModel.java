/*
 * Holds a list of ActiveParameterSetModel$EdgesModel edges, backed either by plain fields or by a
 * flat-buffer region attached through initFromBuffer. getEdges is the single access path: it pulls
 * the list from buffer slot 0 on first use, substitutes an empty list when nothing is there, and
 * normalizes the field to an ImmutableList. writeToParcel, accept and pack all read through
 * getEdges, so none of them ever sees null. accept rebuilds the list through the visitor and
 * returns a copy when any edge changes, and pack writes the list as slot 0 of a new one-slot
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
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.instagram.common.json.annotation.JsonField;
import com.instagram.common.json.annotation.JsonType;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ViewerConfigurationQueryModels_ConfigurationModel_ActiveParameterSetModelDeserializer.class)
@JsonSerialize(using = ViewerConfigurationQueryModels_ConfigurationModel_ActiveParameterSetModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel implements ViewerConfigurationQueryInterfaces$Configuration$ActiveParameterSet, Flattenable, MutableFlattenable, Cloneable {
    /**
     * The static Parcelable entry point; it delegates to the $1 creator, which calls the (Parcel,
     * byte) constructor.
     */
    public static final Parcelable.Creator<ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel> CREATOR = new ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$1 ( );
    /**
     * Set only by initFromBuffer. While it is null, getEdges works purely on the edges field.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * Shallow copy: the clone shares the same edges list and buffer reference with this object.
     */
    @Override
    public final Object clone ( ) throws CloneNotSupportedException {
        return super.clone ( );
    }
    /**
     * If the JSON value is null the field stays null; any other array is copied into an
     * ImmutableList, so getEdges needs no conversion afterward.
     */
    @JsonProperty("edges")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "edges")
    @Nullable
    List<ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel> edges;
    // Lazily reads the list from the buffer and keeps the field as an immutable list.
    @JsonGetter("edges")
    @Nonnull
    public final ImmutableList<ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel> getEdges ( ) {
        if ( this.flatBuffer != null && this.edges == null ) {
            this.edges = ImmutableListHelper.toImmutableList ( this.flatBuffer.getModelList ( this.offset, 0, ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel.class ) );
        }
        // This default means a model with neither data nor buffer, such as one made by the public
        // constructor, returns a list of size 0 instead of null.
        if ( this.edges == null ) {
            this.edges = ImmutableList.of ( );
        }
        // The field's declared type is List, so a list of another kind is converted once and
        // stored back. On later calls the instanceof test simply keeps the stored list.
        this.edges = (this.edges instanceof ImmutableList) ? this.edges : ImmutableListHelper.toImmutableList ( this.edges );
        // The double cast is needed only because of the field's static List type; the previous
        // step guarantees the object really is an ImmutableList.
        return (ImmutableList)(Object)this.edges;
    }
    /**
     * Package-private bridge for the $1 creator; the byte value is ignored.
     */
    ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel(Parcel parcel, byte b) {
        this ( parcel );
    }
    /**
     * An empty builder leaves edges null, which getEdges later turns into an empty list.
     */
    public ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel() {
        this ( new ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$Builder ( ) );
    }
    /**
     * Must mirror writeToParcel's single writeList call. Each element is rebuilt with the edge
     * class's class loader, and the result is wrapped as an ImmutableList.
     */
    private ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel(Parcel out) {
        this.edges = ImmutableListHelper.toImmutableList ( out.readArrayList ( ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$EdgesModel.class.getClassLoader ( ) ) );
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Because getEdges never returns null, an empty list is written instead of a null marker,
        // and the reading constructor gets back a list of size 0.
        out.writeList ( this.getEdges ( ) );
    }
    private ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel(ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel$Builder builder) {
        // The builder's list is taken by reference. A null list becomes an empty list on the first
        // getEdges call.
        this.edges = builder.edges;
    }
    @Override
    public final int getTypeId() {
        return 187;
    }
    // Copies this model only when the visitor replaced an edge.
    @Override
    public final GraphQLVisitableModel accept ( GraphQLModelMutatingVisitor mutator ) {
        ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel model = null;
        if ( this.getEdges ( ) != null ) {
            // A null builder means no edge was replaced and nothing is copied. Otherwise the built
            // list becomes the copy's edges, and this object's list is left untouched.
            ImmutableList.Builder builder = ModelHelper.visitList ( this.getEdges ( ), mutator );
            if ( builder != null ) {
                // Passing null makes ensureCopy produce a new copy, so the visitor's changes never
                // mutate the original model.
                model = ModelHelper.ensureCopy ( null, this );
                model.edges = builder.build ( );
            }
        }
        return model != null ? model : this;
    }
    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The list must be written before startObject, since nested data can't go inside an open
        // table.
        int offset = flatBufferBuilder.createModelList ( this.getEdges ( ) );
        // One slot is declared, and addReference(0, ...) targets the same slot 0 that getEdges
        // reads through getModelList.
        flatBufferBuilder.startObject ( 1 );
        flatBufferBuilder.addReference ( 0, offset );
        return flatBufferBuilder.endObject ( );
    }
    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        // Only the location is recorded; the list is materialized on the first getEdges call, and
        // only if the field is still null.
        this.flatBuffer = flatBuffer;
        this.offset = offset;
    }
}
