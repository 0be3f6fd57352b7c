/*
 * Holds one parameter set: a name, a description, and a list of
 * QueryStringConfigurationParameterModel entries. The data comes from a Builder, a Parcel, JSON,
 * or a flat buffer in which name, description and parameters occupy slots 0, 1 and 2. Strings are
 * read from the buffer once while null, and getParameters also supplies an empty list when absent
 * and keeps an ImmutableList in the field. writeToParcel and the Parcel constructor exchange two
 * strings followed by one list in that order. accept visits each parameter and copies this model
 * when any was replaced, and pack writes the strings and list before opening a three-slot table.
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
@JsonDeserialize(using = ViewerConfigurationQueryModels_ConfigurationParameterSetModelDeserializer.class)
@JsonSerialize(using = ViewerConfigurationQueryModels_ConfigurationParameterSetModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ViewerConfigurationQueryModels$ConfigurationParameterSetModel implements ViewerConfigurationQueryInterfaces$ConfigurationParameterSet, Flattenable, MutableFlattenable, Cloneable {
    /**
     * The static Parcelable factory Android uses to recreate this model from a Parcel.
     */
    public static final Parcelable.Creator<ViewerConfigurationQueryModels$ConfigurationParameterSetModel> CREATOR = new ViewerConfigurationQueryModels$ConfigurationParameterSetModel$1 ( );
    /**
     * Attached by initFromBuffer and consulted by the getters only while their fields are null.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * Shallow copy: the name, description, parameter list and buffer are shared with the clone.
     */
    @Override
    public final Object clone ( ) throws CloneNotSupportedException {
        return super.clone ( );
    }
    /**
     * JSON null assigns null; a value set here is returned by getName without any buffer read.
     */
    @JsonProperty("name")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "name")
    @Nullable
    String name;
    @JsonGetter("name")
    @Nullable
    public final String getName ( ) {
        // Slot 0 is read only while the field is null; an empty slot keeps it null and is read
        // again on the next call.
        if ( this.flatBuffer != null && this.name == null ) {
            this.name = this.flatBuffer.getString ( this.offset, 0 );
        }
        return this.name;
    }
    @JsonProperty("description")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "description")
    @Nullable
    String description;
    @JsonGetter("description")
    @Nullable
    public final String getDescription ( ) {
        // Slot 1, read under the same rule as name, so an explicitly set description is never
        // overwritten.
        if ( this.flatBuffer != null && this.description == null ) {
            this.description = this.flatBuffer.getString ( this.offset, 1 );
        }
        return this.description;
    }
    /**
     * A JSON null leaves the list null, which getParameters turns into an empty list; a present
     * array is copied into an ImmutableList.
     */
    @JsonProperty("parameters")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "parameters")
    @Nullable
    List<ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel> parameters;
    // Lazily reads the list from the buffer and keeps the field as an immutable list.
    @JsonGetter("parameters")
    @Nonnull
    public final ImmutableList<ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel> getParameters ( ) {
        if ( this.flatBuffer != null && this.parameters == null ) {
            this.parameters = ImmutableListHelper.toImmutableList ( this.flatBuffer.getModelList ( this.offset, 2, ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel.class ) );
        }
        // The empty default keeps the @Nonnull promise for a model that has neither data nor
        // buffer.
        if ( this.parameters == null ) {
            this.parameters = ImmutableList.of ( );
        }
        // Converts a list of another kind to an ImmutableList once and stores it, so later calls
        // hand back the same list.
        this.parameters = (this.parameters instanceof ImmutableList) ? this.parameters : ImmutableListHelper.toImmutableList ( this.parameters );
        // A cast through Object is required because the field is declared as a plain List.
        return (ImmutableList)(Object)this.parameters;
    }
    /**
     * Bridge for the creator; the byte value is ignored.
     */
    ViewerConfigurationQueryModels$ConfigurationParameterSetModel(Parcel parcel, byte b) {
        this ( parcel );
    }
    /**
     * An empty builder leaves both strings and the list null, and getParameters maps the null list
     * to empty.
     */
    public ViewerConfigurationQueryModels$ConfigurationParameterSetModel() {
        this ( new ViewerConfigurationQueryModels$ConfigurationParameterSetModel$Builder ( ) );
    }
    /**
     * Reads name, description, then the list, which is the same order writeToParcel writes them.
     * Each element of the list is rebuilt with the parameter class's class loader.
     */
    private ViewerConfigurationQueryModels$ConfigurationParameterSetModel(Parcel out) {
        this.name = out.readString ( );
        this.description = out.readString ( );
        this.parameters = ImmutableListHelper.toImmutableList ( out.readArrayList ( ViewerConfigurationQueryModels$QueryStringConfigurationParameterModel.class.getClassLoader ( ) ) );
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Getters pull any buffer-backed values first, so a model loaded from a buffer writes its
        // real contents.
        out.writeString ( this.getName ( ) );
        out.writeString ( this.getDescription ( ) );
        // getParameters never yields null, so a parcel always carries a list, possibly of length
        // 0.
        out.writeList ( this.getParameters ( ) );
    }
    /**
     * Builder values are taken by reference; a null list becomes empty on the first getParameters
     * call.
     */
    private ViewerConfigurationQueryModels$ConfigurationParameterSetModel(ViewerConfigurationQueryModels$ConfigurationParameterSetModel$Builder builder) {
        this.name = builder.name;
        this.description = builder.description;
        this.parameters = builder.parameters;
    }
    @Override
    public final int getTypeId() {
        return 186;
    }
    // Copies this model only when the visitor replaced a parameter.
    @Override
    public final GraphQLVisitableModel accept ( GraphQLModelMutatingVisitor mutator ) {
        ViewerConfigurationQueryModels$ConfigurationParameterSetModel model = null;
        if ( this.getParameters ( ) != null ) {
            // A null builder means no parameter was replaced; otherwise the rebuilt list goes on a
            // copy, and this model keeps its original list.
            ImmutableList.Builder builder = ModelHelper.visitList ( this.getParameters ( ), mutator );
            if ( builder != null ) {
                // With null, ensureCopy creates the copy, so the original model is not mutated.
                model = ModelHelper.ensureCopy ( null, this );
                model.parameters = builder.build ( );
            }
        }
        return model != null ? model : this;
    }
    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The strings and the list are written before startObject opens the table.
        int offset = flatBufferBuilder.createString ( this.getName ( ) );
        int offset2 = flatBufferBuilder.createString ( this.getDescription ( ) );
        int offset3 = flatBufferBuilder.createModelList ( this.getParameters ( ) );
        // Three slots are declared: name 0, description 1 and parameters 2, matching the indices
        // the getters pass to the buffer.
        flatBufferBuilder.startObject ( 3 );
        flatBufferBuilder.addReference ( 0, offset );
        flatBufferBuilder.addReference ( 1, offset2 );
        flatBufferBuilder.addReference ( 2, offset3 );
        return flatBufferBuilder.endObject ( );
    }
    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        // Records only the buffer location; all three values are decoded lazily on first access.
        this.flatBuffer = flatBuffer;
        this.offset = offset;
    }
}
