/*
 * Describes one attachment property as a key, a title, a property type string and a nested value
 * model, filled from JSON, a Builder, a Parcel or a flat buffer. After initFromBuffer records the
 * buffer and position, each getter fills its field on first use from a fixed slot: key 0, title 1,
 * type 2, value 3, the same slots pack writes. writeToParcel and the Parcel constructor share the
 * order key, title, type, value, and accept lets a visitor replace only the value.
 */
package com.facebook.messaging.graphql.threads;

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
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$AttachmentStoryFields$Properties, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel> CREATOR = new ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$1();
    /**
     * Null until initFromBuffer runs; without it the getters just return the fields as set by
     * JSON, a Builder or a Parcel.
     */
    private MutableFlatBuffer mutableFlatBuffer;
    /**
     * Offset of this model's table in mutableFlatBuffer; slots 0 to 3 are read relative to it.
     */
    private int position;
    /**
     * For each of the four JSON fields, a null token assigns null and any other token assigns the
     * extracted value.
     */
    @JsonProperty("attachment_property_type")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "attachment_property_type")
    @Nullable
    String attachmentPropertyType;
    @JsonProperty("key")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "key")
    @Nullable
    String key;
    @JsonProperty("title")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "title")
    @Nullable
    String title;
    @JsonProperty("value")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "value")
    @Nullable
    ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel value;

    /**
     * Only the value is offered to the visitor. If the visitor returns a different instance (by
     * identity), the new value is set on the model that ModelHelper.ensureCopy returns and that
     * model is returned; otherwise, also when there is no value, this model is returned unchanged.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel model = this;
        ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel copy;
        if (getValue() != null) {
            ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel visitedValue = (ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel) visitor.visit(getValue());
            if (getValue() != visitedValue) {
                copy = ModelHelper.ensureCopy(null, this);
                copy.value = visitedValue;
            } else {
                copy = null;
            }
        } else {
            copy = null;
        }
        return copy != null ? copy : model;
    }

    @JsonGetter("attachment_property_type")
    @Nullable
    public final String getAttachmentPropertyType() {
        // The property type is in slot 2 even though it is written third; the index, not the order
        // of getters, must match pack.
        if (this.mutableFlatBuffer != null && this.attachmentPropertyType == null) {
            this.attachmentPropertyType = this.mutableFlatBuffer.getString(this.position, 2);
        }
        return this.attachmentPropertyType;
    }

    @JsonGetter("value")
    @Nullable
    public final ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel getValue() {
        if (this.mutableFlatBuffer != null && this.value == null) {
            // Slot 3 holds a nested table that getModel turns into a ValueModel; a value already
            // present is kept, and a null result leads to another lookup on the next call.
            this.value = this.mutableFlatBuffer.getModel(this.position, 3, ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel.class);
        }
        return this.value;
    }

    @JsonGetter("key")
    @Nullable
    public final String getKey() {
        // Read lazily from the flat buffer when one is attached.
        if (this.mutableFlatBuffer != null && this.key == null) {
            // Because only a null field is filled, a key set from JSON or a Parcel is never
            // replaced by slot 0.
            this.key = this.mutableFlatBuffer.getString(this.position, 0);
        }
        return this.key;
    }

    @JsonGetter("title")
    @Nullable
    public final String getTitle() {
        if (this.mutableFlatBuffer != null && this.title == null) {
            this.title = this.mutableFlatBuffer.getString(this.position, 1);
        }
        return this.title;
    }

    @Override
    public final int getTypeId() {
        return 98;
    }

    /**
     * Goes through the getters, so a buffer-backed model whose fields were never read still writes
     * all four values. All strings and the nested model are created before startObject because an
     * open FlatBuffers table cannot have other objects written inside it.
     */
    @Override
    public final int pack(FlatBufferBuilder builder) {
        int keyOffset = builder.createString(getKey());
        int titleOffset = builder.createString(getTitle());
        int attachmentPropertyTypeOffset = builder.createString(getAttachmentPropertyType());
        int valueOffset = builder.createModel(getValue());
        // The count 4 reserves slots 0 to 3; a new field needs a higher count and a slot index
        // that its getter reads too.
        builder.startObject(4);
        builder.addReference(0, keyOffset);
        builder.addReference(1, titleOffset);
        builder.addReference(2, attachmentPropertyTypeOffset);
        builder.addReference(3, valueOffset);
        return builder.endObject();
    }

    /**
     * Stores the buffer and position only; no slot is read here, and fields already set stay,
     * since the getters fill only null fields.
     */
    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        this.mutableFlatBuffer = mutableFlatBuffer;
        this.position = position;
    }

    public ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel() {
        this(new ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$Builder());
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$Builder builder) {
        this.key = builder.key;
        this.title = builder.title;
        this.attachmentPropertyType = builder.attachmentPropertyType;
        this.value = builder.value;
    }

    /**
     * The byte is unused and only separates this package-private signature from the private Parcel
     * constructor.
     */
    ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel(Parcel parcel) {
        // Reads must match writeToParcel: key, title, type, then the value loaded with
        // ValueModel's class loader; swapping two string reads would silently swap their contents.
        this.key = parcel.readString();
        this.title = parcel.readString();
        this.attachmentPropertyType = parcel.readString();
        this.value = (ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel) parcel.readParcelable(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The getters make a buffer-backed model write its actual values instead of unread nulls.
        parcel.writeString(getKey());
        parcel.writeString(getTitle());
        parcel.writeString(getAttachmentPropertyType());
        parcel.writeParcelable(getValue(), flags);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * Object.clone is shallow, so the clone shares the buffer, position and value instance.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
