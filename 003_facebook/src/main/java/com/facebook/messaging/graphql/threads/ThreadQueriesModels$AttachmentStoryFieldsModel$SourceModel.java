/*
 * Holds the text of an attachment's source, taken from JSON, a Builder, a Parcel or a flat buffer
 * table. initFromBuffer only records the buffer and position; getText then reads slot 0 on first
 * use, pack writes slot 0 back, and the Parcel constructor and writeToParcel move the one string.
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
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$AttachmentStoryFields$Source, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel> CREATOR = new ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel$1();
    /**
     * Null unless initFromBuffer has run; only then can getText read from a buffer.
     */
    private MutableFlatBuffer mutableFlatBuffer;
    private int position;
    /**
     * A JSON null token leaves text null; other values are assigned as extracted.
     */
    @JsonProperty("text")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "text")
    @Nullable
    String text;

    /**
     * No nested model exists here, so the visitor never sees anything and this instance is
     * returned.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        return this;
    }

    @JsonGetter("text")
    @Nullable
    public final String getText() {
        // Read lazily from the flat buffer when one is attached.
        if (this.mutableFlatBuffer != null && this.text == null) {
            // A non-null field always wins, so text from JSON or a Parcel is kept, while a slot
            // that yields null is read again on each call.
            this.text = this.mutableFlatBuffer.getString(this.position, 0);
        }
        return this.text;
    }

    @Override
    public final int getTypeId() {
        return 1548;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // The string offset is made before startObject, since an open FlatBuffers table cannot
        // have other objects written into it; index 0 must match getText.
        int textOffset = builder.createString(getText());
        builder.startObject(1);
        builder.addReference(0, textOffset);
        return builder.endObject();
    }

    /**
     * No slot is read here; getText fetches slot 0 lazily, and text already set is left as is.
     */
    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        this.mutableFlatBuffer = mutableFlatBuffer;
        this.position = position;
    }

    public ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel() {
        this(new ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel$Builder());
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel$Builder builder) {
        this.text = builder.text;
    }

    /**
     * The byte is unused; it only separates this package-private constructor from the private
     * Parcel one.
     */
    ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel(Parcel parcel) {
        this.text = parcel.readString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Calling getText writes the buffer-backed value rather than a field still null.
        parcel.writeString(getText());
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
