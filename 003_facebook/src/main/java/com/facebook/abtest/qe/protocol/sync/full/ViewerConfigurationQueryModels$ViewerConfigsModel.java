/*
 * Top-level model of the query, holding one ConfigsModel child under the key configs. The nesting
 * runs ViewerConfigsModel, ConfigsModel, edges, ConfigurationModel, its parameter-set models and
 * their edges, ConfigurationParameterSetModel, and finally the string parameters. The child comes
 * from a Builder, a Parcel, JSON, or slot 0 of a flat buffer attached through initFromBuffer, and
 * getConfigs caches it on first read. writeToParcel, accept and pack all read through getConfigs,
 * so a model backed only by a buffer is fully parceled, visited and repacked. accept returns a
 * copy when the visitor replaces the child, leaving this object unchanged.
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
@JsonDeserialize(using = ViewerConfigurationQueryModels_ViewerConfigsModelDeserializer.class)
@JsonSerialize(using = ViewerConfigurationQueryModels_ViewerConfigsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ViewerConfigurationQueryModels$ViewerConfigsModel implements ViewerConfigurationQueryInterfaces$ViewerConfigs, Flattenable, MutableFlattenable, Cloneable {
    /**
     * The static CREATOR field Android uses to rebuild this model through the (Parcel, byte)
     * constructor.
     */
    public static final Parcelable.Creator<ViewerConfigurationQueryModels$ViewerConfigsModel> CREATOR = new ViewerConfigurationQueryModels$ViewerConfigsModel$1 ( );
    /**
     * Set by initFromBuffer; getConfigs falls back to it only while configs is null.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * Shallow clone that shares the configs child and the buffer reference.
     */
    @Override
    public final Object clone ( ) throws CloneNotSupportedException {
        return super.clone ( );
    }
    /**
     * A JSON null assigns null; a child set this way is returned without consulting the buffer.
     */
    @JsonProperty("configs")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "configs")
    @Nullable
    ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel configs;
    @JsonGetter("configs")
    @Nullable
    public final ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel getConfigs ( ) {
        // Reads slot 0 once while the field is null. An absent child keeps the field null, so
        // later calls read the buffer again.
        if ( this.flatBuffer != null && this.configs == null ) {
            this.configs = this.flatBuffer.getModel ( this.offset, 0, ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel.class );
        }
        return this.configs;
    }
    /**
     * Bridge used by the creator; the byte value is ignored.
     */
    ViewerConfigurationQueryModels$ViewerConfigsModel(Parcel parcel, byte b) {
        this ( parcel );
    }
    /**
     * An empty builder leaves configs null until JSON or a buffer supplies it.
     */
    public ViewerConfigurationQueryModels$ViewerConfigsModel() {
        this ( new ViewerConfigurationQueryModels$ViewerConfigsModel$Builder ( ) );
    }
    /**
     * Reads the single Parcelable that writeToParcel writes, using ConfigsModel's class loader.
     */
    private ViewerConfigurationQueryModels$ViewerConfigsModel(Parcel out) {
        this.configs = (ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel)out.readParcelable ( ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel.class.getClassLoader ( ) );
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Uses getConfigs so a child held only in the buffer is still written; a null child is
        // written as null.
        out.writeParcelable ( this.getConfigs ( ), flags );
    }
    private ViewerConfigurationQueryModels$ViewerConfigsModel(ViewerConfigurationQueryModels$ViewerConfigsModel$Builder builder) {
        this.configs = builder.configs;
    }
    @Override
    public final int getTypeId() {
        return 1657;
    }
    // Copies this model only when the visitor replaced the child model.
    @Override
    public final GraphQLVisitableModel accept ( GraphQLModelMutatingVisitor mutator ) {
        ViewerConfigurationQueryModels$ViewerConfigsModel model = null;
        if ( this.getConfigs ( ) != null ) {
            ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel model2 = (ViewerConfigurationQueryModels$ViewerConfigsModel$ConfigsModel)mutator.visit ( this.getConfigs ( ) );
            if ( this.getConfigs ( ) != model2 ) {
                // ensureCopy with null creates the copy that receives the new child; this model
                // keeps the old one.
                model = ModelHelper.ensureCopy ( null, this );
                model.configs = model2;
            }
        }
        return model != null ? model : this;
    }
    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The child is serialized before startObject, because a table cannot receive nested data
        // while it is open.
        int offset = flatBufferBuilder.createModel ( this.getConfigs ( ) );
        // One slot at index 0, matching the index getConfigs passes to getModel.
        flatBufferBuilder.startObject ( 1 );
        flatBufferBuilder.addReference ( 0, offset );
        return flatBufferBuilder.endObject ( );
    }
    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        // Records the buffer location only; the child is decoded on the first getConfigs call.
        this.flatBuffer = flatBuffer;
        this.offset = offset;
    }
}
