/*
 * Holds a single optional text string and moves it between JSON, Android parcels and a one-slot
 * flat buffer table. initFromBuffer only records the buffer and offset. getText pulls slot 0 on
 * first use and caches it. writeToParcel and pack both read through getText, so text still held in
 * a buffer is loaded before it is written out again, and clones made after loading carry the
 * cached value with them.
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
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_DescriptionModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_DescriptionModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$AttachmentStoryFields$Description, Cloneable {
    /**
     * Android creates instances through this creator, which passes the parcel to the private
     * constructor reading the single text value.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel>() {
        @Override
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel(parcel);
        }

        @Override
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel[] newArray(int size) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel[size];
        }
    };
    /**
     * Recorded by initFromBuffer; while flatBuffer is null, getText returns only the field's
     * current value.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    /**
     * A JSON null stores null, which getText later treats as not yet loaded whenever a buffer is
     * attached.
     */
    @Nullable
    @JsonProperty("text")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "text")
    String text;

    ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel(Parcel p, byte b) {
        this(p);
    }

    public ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel() {
        this(new ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel$Builder());
    }

    // Reads the value lazily from the backing flat buffer, if any.
    @JsonGetter("text")
    @Nullable
    public final String getText() {
        // The buffer is read only when one is attached and text is still null. Once a non-null
        // string is cached, the buffer is no longer consulted. An empty slot keeps text null, so
        // each later call reads the slot again.
        if (!(this.flatBuffer == null || this.text != null || this.flatBuffer == null)) {
            this.text = this.flatBuffer.getString(this.bufferOffset, 0);
        }
        return this.text;
    }

    /**
     * Mirror of writeToParcel: one string, which may be null, since readString returns null for a
     * string written as null.
     */
    private ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel(Parcel p) {
        this.text = p.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getText());
    }

    /**
     * Shallow copy that shares the same buffer reference and any text already cached.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel(ThreadQueriesModels$AttachmentStoryFieldsModel$DescriptionModel$Builder builder) {
        this.text = builder.text;
    }

    @Override
    public final int getTypeId() {
        return 1548;
    }

    /**
     * No nested models exist, so the visitor is never called and this instance comes back
     * unchanged.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string is created before startObject so its offset exists when slot 0 references it.
        // Going through getText moves lazily held text into the new table.
        int textOffset = flatBufferBuilder.createString(getText());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, textOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        // No values are copied here; getText reads slot 0 on demand using the buffer and offset
        // stored here.
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = offset;
    }
}
