/*
 * Holds a list of ParameterSetsModel$EdgesModel edges, taken from a Builder, a Parcel, JSON, or
 * buffer slot 0. getEdges reads the buffer lazily, falls back to an empty list, and stores the
 * result as an ImmutableList, so every caller gets a non-null immutable list. writeToParcel and
 * the Parcel constructor exchange that list as a single writeList/readArrayList pair. accept
 * visits each edge through ModelHelper.visitList and copies this model only when the list changed,
 * and pack serializes the list before opening a one-slot table.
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
@JsonDeserialize(using = ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModelDeserializer.class)
@JsonSerialize(using = ViewerConfigurationQueryModels_ConfigurationModel_ParameterSetsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel implements ViewerConfigurationQueryInterfaces$Configuration$ParameterSets, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Static Parcelable factory used by Android; it calls through the $1 class to the (Parcel,
     * byte) constructor.
     */
    public static final Parcelable.Creator<ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel> CREATOR = new ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$1 ( );
    /**
     * Attached only by initFromBuffer; getEdges consults it only while edges is null.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * Shallow copy: the edges list and buffer reference are shared with the clone.
     */
    @Override
    public final Object clone ( ) throws CloneNotSupportedException {
        return super.clone ( );
    }
    /**
     * A JSON null leaves edges null, which getEdges later maps to an empty list; a present array
     * is copied into an ImmutableList.
     */
    @JsonProperty("edges")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "edges")
    @Nullable
    List<ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel> edges;
    // Lazily reads the list from the buffer and keeps the field as an immutable list.
    @JsonGetter("edges")
    @Nonnull
    public final ImmutableList<ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel> getEdges ( ) {
        if ( this.flatBuffer != null && this.edges == null ) {
            this.edges = ImmutableListHelper.toImmutableList ( this.flatBuffer.getModelList ( this.offset, 0, ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel.class ) );
        }
        // Without this fallback, a model created with no data would return null despite the
        // @Nonnull contract.
        if ( this.edges == null ) {
            this.edges = ImmutableList.of ( );
        }
        // Converts once any List that is not already immutable and stores it back, so later calls
        // return the same instance.
        this.edges = (this.edges instanceof ImmutableList) ? this.edges : ImmutableListHelper.toImmutableList ( this.edges );
        // The field is declared as List, so a cast through Object is needed to return the
        // ImmutableList type.
        return (ImmutableList)(Object)this.edges;
    }
    /**
     * Bridge for the $1 creator; the extra byte has no effect.
     */
    ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel(Parcel parcel, byte b) {
        this ( parcel );
    }
    /**
     * An empty builder leaves edges null; the first getEdges call replaces it with an empty list.
     */
    public ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel() {
        this ( new ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$Builder ( ) );
    }
    /**
     * The counterpart of writeToParcel: one list, each element recreated with the edge class's
     * class loader, then wrapped as an ImmutableList.
     */
    private ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel(Parcel out) {
        this.edges = ImmutableListHelper.toImmutableList ( out.readArrayList ( ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$EdgesModel.class.getClassLoader ( ) ) );
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // getEdges guarantees a non-null list, so an empty edge set is written as a zero-length
        // list.
        out.writeList ( this.getEdges ( ) );
    }
    private ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel(ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel$Builder builder) {
        // Takes the builder's list by reference; a null list is replaced later by getEdges.
        this.edges = builder.edges;
    }
    @Override
    public final int getTypeId() {
        return 187;
    }
    // Copies this model only when the visitor replaced an edge.
    @Override
    public final GraphQLVisitableModel accept ( GraphQLModelMutatingVisitor mutator ) {
        ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel model = null;
        if ( this.getEdges ( ) != null ) {
            // When no edge was replaced the builder is null and this model is returned unchanged.
            // Otherwise the copy gets the freshly built list.
            ImmutableList.Builder builder = ModelHelper.visitList ( this.getEdges ( ), mutator );
            if ( builder != null ) {
                // ensureCopy with null creates the copy, so the original's edges are never
                // modified.
                model = ModelHelper.ensureCopy ( null, this );
                model.edges = builder.build ( );
            }
        }
        return model != null ? model : this;
    }
    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The list offset is written before startObject opens the table.
        int offset = flatBufferBuilder.createModelList ( this.getEdges ( ) );
        flatBufferBuilder.startObject ( 1 );
        // Slot index 0 here must equal the index getEdges passes to getModelList.
        flatBufferBuilder.addReference ( 0, offset );
        return flatBufferBuilder.endObject ( );
    }
    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        // Records the buffer location only; edges are decoded on the first getEdges call, and only
        // if the field is still null.
        this.flatBuffer = flatBuffer;
        this.offset = offset;
    }
}
