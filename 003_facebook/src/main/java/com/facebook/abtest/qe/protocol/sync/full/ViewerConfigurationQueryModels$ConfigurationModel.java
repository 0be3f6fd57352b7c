/*
 * Holds one configuration record: four strings, two booleans, an int, and two child models of
 * types ParameterSetsModel and ActiveParameterSetModel. Values arrive from a Builder, a Parcel,
 * JSON, or a flat buffer. With a buffer, initFromBuffer copies the three scalars at once, while
 * each string and child is read from its own fixed slot the first time its getter runs.
 * writeToParcel and the Parcel constructor must agree field by field on order and encoding, and
 * pack must put each value in the slot its getter or initFromBuffer reads. accept visits both
 * children and returns one copy carrying any replacements, leaving this object unchanged.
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
@JsonDeserialize(using = ViewerConfigurationQueryModels_ConfigurationModelDeserializer.class)
@JsonSerialize(using = ViewerConfigurationQueryModels_ConfigurationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ViewerConfigurationQueryModels$ConfigurationModel implements ViewerConfigurationQueryInterfaces$Configuration, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Static Parcelable factory through which Android rebuilds this model via the (Parcel, byte)
     * constructor.
     */
    public static final Parcelable.Creator<ViewerConfigurationQueryModels$ConfigurationModel> CREATOR = new ViewerConfigurationQueryModels$ConfigurationModel$1 ( );
    /**
     * Set by initFromBuffer. Strings and children fall back to it lazily, but scalars are copied
     * out when it is attached.
     */
    private MutableFlatBuffer flatBuffer;
    private int offset;
    /**
     * Shallow clone: strings, child models and the buffer reference are all shared with the copy.
     */
    @Override
    public final Object clone ( ) throws CloneNotSupportedException {
        return super.clone ( );
    }
    /**
     * JSON null assigns null; a non-null name set here is returned without touching the buffer.
     */
    @JsonProperty("name")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "name")
    @Nullable
    String name;
    @JsonGetter("name")
    @Nullable
    public final String getName ( ) {
        // Reads string slot 0 only while the field is null, so explicitly set names win. A missing
        // string in the buffer keeps the field null and triggers a fresh read on each call.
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
        // Description lives in slot 1 and follows the same read-once-while-null rule as name.
        if ( this.flatBuffer != null && this.description == null ) {
            this.description = this.flatBuffer.getString ( this.offset, 1 );
        }
        return this.description;
    }
    /**
     * A JSON null here stores false, because a primitive boolean cannot hold null.
     */
    @JsonProperty("enabled")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "enabled")
    boolean enabled;
    /**
     * No lazy read is needed: initFromBuffer has already copied slot 2 into this field.
     */
    @JsonGetter("enabled")
    public final boolean getEnabled ( ) {
        return this.enabled;
    }
    @JsonProperty("hash_string")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "hash_string")
    @Nullable
    String hashString;
    @JsonGetter("hash_string")
    @Nullable
    public final String getHashString ( ) {
        // Slot 3 holds the hash string; slot 2 is taken by the enabled boolean, so the string
        // slots are not contiguous.
        if ( this.flatBuffer != null && this.hashString == null ) {
            this.hashString = this.flatBuffer.getString ( this.offset, 3 );
        }
        return this.hashString;
    }
    /**
     * JSON null maps to 0. The value is a plain Java int, so JSON numbers outside the int range
     * cannot be held exactly.
     */
    @JsonProperty("time_loaded")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "time_loaded")
    int timeLoaded;
    /**
     * Returns the value copied from slot 4 by initFromBuffer, or the value set by the builder,
     * parcel or JSON.
     */
    @JsonGetter("time_loaded")
    public final int getTimeLoaded ( ) {
        return this.timeLoaded;
    }
    /**
     * JSON null maps to false, as with enabled.
     */
    @JsonProperty("can_override")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "can_override")
    boolean canOverride;
    /**
     * Filled from slot 5 by initFromBuffer, so it needs no buffer check here.
     */
    @JsonGetter("can_override")
    public final boolean getCanOverride ( ) {
        return this.canOverride;
    }
    @JsonProperty("override_details")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "override_details")
    @Nullable
    String overrideDetails;
    @JsonGetter("override_details")
    @Nullable
    public final String getOverrideDetails ( ) {
        // Slot 6, read once while the field is null; a null result keeps the field empty.
        if ( this.flatBuffer != null && this.overrideDetails == null ) {
            this.overrideDetails = this.flatBuffer.getString ( this.offset, 6 );
        }
        return this.overrideDetails;
    }
    @JsonProperty("parameter_sets")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "parameter_sets")
    @Nullable
    ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel parameterSets;
    @JsonGetter("parameter_sets")
    @Nullable
    public final ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel getParameterSets ( ) {
        // Slot 7 holds the parameter-sets child, which getModel returns as a ParameterSetsModel.
        if ( this.flatBuffer != null && this.parameterSets == null ) {
            this.parameterSets = this.flatBuffer.getModel ( this.offset, 7, ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel.class );
        }
        return this.parameterSets;
    }
    /**
     * The JSON key here is spelled activeParameterSet, in camel case unlike the other keys, so the
     * serializer and deserializer must use that exact spelling.
     */
    @JsonProperty("activeParameterSet")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "activeParameterSet")
    @Nullable
    ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel activeParameterSet;
    @JsonGetter("activeParameterSet")
    @Nullable
    public final ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel getActiveParameterSet ( ) {
        if ( this.flatBuffer != null && this.activeParameterSet == null ) {
            // Slot 8 holds the active parameter set; the child is fetched and cached the same way
            // as parameterSets.
            this.activeParameterSet = this.flatBuffer.getModel ( this.offset, 8, ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel.class );
        }
        return this.activeParameterSet;
    }
    /**
     * Package-private bridge for the creator; the byte value is never used.
     */
    ViewerConfigurationQueryModels$ConfigurationModel(Parcel parcel, byte b) {
        this ( parcel );
    }
    /**
     * An empty builder gives null strings and children, false booleans and a timeLoaded of 0.
     */
    public ViewerConfigurationQueryModels$ConfigurationModel() {
        this ( new ViewerConfigurationQueryModels$ConfigurationModel$Builder ( ) );
    }
    /**
     * Reads nine values in the exact order writeToParcel writes them. Any change to one side must
     * be made to the other, or every field after the change is misread.
     */
    private ViewerConfigurationQueryModels$ConfigurationModel(Parcel out) {
        this.name = out.readString ( );
        this.description = out.readString ( );
        // Only a byte of exactly 1 counts as true; writeToParcel writes 1 or 0, so the two sides
        // agree.
        this.enabled = (out.readByte ( ) == 1);
        this.hashString = out.readString ( );
        this.timeLoaded = out.readInt ( );
        this.canOverride = (out.readByte ( ) == 1);
        this.overrideDetails = out.readString ( );
        // readParcelable finds each child's CREATOR through the class loader passed in; a child
        // written as null reads back as null.
        this.parameterSets = (ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel)out.readParcelable ( ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel.class.getClassLoader ( ) );
        this.activeParameterSet = (ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel)out.readParcelable ( ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel.class.getClassLoader ( ) );
    }
    @Override
    public final int describeContents() {
        return 0;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Getters are used so that strings and children held only in the buffer are still written
        // out.
        out.writeString ( this.getName ( ) );
        out.writeString ( this.getDescription ( ) );
        // A boolean is written as a single byte, 1 for true and 0 for false.
        out.writeByte ( (byte) (this.getEnabled ( ) ? 1 : 0) );
        out.writeString ( this.getHashString ( ) );
        out.writeInt ( this.getTimeLoaded ( ) );
        out.writeByte ( (byte) (this.getCanOverride ( ) ? 1 : 0) );
        out.writeString ( this.getOverrideDetails ( ) );
        // writeParcelable records the child's class before its contents, so readParcelable can
        // rebuild the right model type.
        out.writeParcelable ( this.getParameterSets ( ), flags );
        out.writeParcelable ( this.getActiveParameterSet ( ), flags );
    }
    /**
     * Copies each builder value as is; object fields are shared by reference, not duplicated.
     */
    private ViewerConfigurationQueryModels$ConfigurationModel(ViewerConfigurationQueryModels$ConfigurationModel$Builder builder) {
        this.name = builder.name;
        this.description = builder.description;
        this.enabled = builder.enabled;
        this.hashString = builder.hashString;
        this.timeLoaded = builder.timeLoaded;
        this.canOverride = builder.canOverride;
        this.overrideDetails = builder.overrideDetails;
        this.parameterSets = builder.parameterSets;
        this.activeParameterSet = builder.activeParameterSet;
    }
    @Override
    public final int getTypeId() {
        return 184;
    }
    // Copies this model only when the visitor replaced a child model.
    @Override
    public final GraphQLVisitableModel accept ( GraphQLModelMutatingVisitor mutator ) {
        ViewerConfigurationQueryModels$ConfigurationModel model = null;
        // A null child is skipped and the visitor is not called for it.
        if ( this.getParameterSets ( ) != null ) {
            ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel model5 = (ViewerConfigurationQueryModels$ConfigurationModel$ParameterSetsModel)mutator.visit ( this.getParameterSets ( ) );
            if ( this.getParameterSets ( ) != model5 ) {
                // The first replacement forces a copy; the original keeps its old parameterSets.
                model = ModelHelper.ensureCopy ( null, this );
                model.parameterSets = model5;
            }
        }
        // This check runs even when parameterSets already caused a copy, so both children can be
        // replaced in one pass.
        if ( this.getActiveParameterSet ( ) != null ) {
            ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel model6 = (ViewerConfigurationQueryModels$ConfigurationModel$ActiveParameterSetModel)mutator.visit ( this.getActiveParameterSet ( ) );
            if ( this.getActiveParameterSet ( ) != model6 ) {
                // The result of the first step is handed to ensureCopy rather than discarded. If
                // only activeParameterSet changed, model is still null here, just as in the first
                // call.
                model = ModelHelper.ensureCopy ( model, this );
                model.activeParameterSet = model6;
            }
        }
        return model != null ? model : this;
    }
    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // All strings and child models are written before startObject, since nested data can't be
        // written inside an open table.
        int offset = flatBufferBuilder.createString ( this.getName ( ) );
        int offset2 = flatBufferBuilder.createString ( this.getDescription ( ) );
        int offset3 = flatBufferBuilder.createString ( this.getHashString ( ) );
        int offset4 = flatBufferBuilder.createString ( this.getOverrideDetails ( ) );
        int offset5 = flatBufferBuilder.createModel ( this.getParameterSets ( ) );
        int offset6 = flatBufferBuilder.createModel ( this.getActiveParameterSet ( ) );
        // Declares nine slots: name 0, description 1, enabled 2, hashString 3, timeLoaded 4,
        // canOverride 5, overrideDetails 6, parameterSets 7 and activeParameterSet 8. Each index
        // must match the one its getter or initFromBuffer reads.
        flatBufferBuilder.startObject ( 9 );
        flatBufferBuilder.addReference ( 0, offset );
        flatBufferBuilder.addReference ( 1, offset2 );
        // Scalars are written straight from the fields rather than through getters, which relies
        // on initFromBuffer having already copied them from any attached buffer.
        flatBufferBuilder.addBoolean ( 2, this.enabled );
        flatBufferBuilder.addReference ( 3, offset3 );
        flatBufferBuilder.addInt ( 4, this.timeLoaded );
        flatBufferBuilder.addBoolean ( 5, this.canOverride );
        flatBufferBuilder.addReference ( 6, offset4 );
        flatBufferBuilder.addReference ( 7, offset5 );
        flatBufferBuilder.addReference ( 8, offset6 );
        return flatBufferBuilder.endObject ( );
    }
    // Scalar fields are read eagerly; strings and child models are read on demand.
    @Override
    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        this.flatBuffer = flatBuffer;
        this.offset = offset;
        // These assignments overwrite whatever the builder or parcel set earlier, so a later
        // buffer attachment replaces the scalar values.
        this.enabled = flatBuffer.getBoolean ( offset, 2 );
        this.timeLoaded = flatBuffer.getInt ( offset, 4 );
        this.canOverride = flatBuffer.getBoolean ( offset, 5 );
    }
}
