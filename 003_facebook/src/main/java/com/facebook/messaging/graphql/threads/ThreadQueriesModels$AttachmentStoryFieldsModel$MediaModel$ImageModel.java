/*
 * Holds a single optional image URI string and carries it between JSON, Android parcels and a
 * one-slot flat buffer table. initFromBuffer stores only the buffer and offset. getUri reads slot
 * 0 the first time it is needed and keeps the result in the field. writeToParcel and pack both
 * call getUri rather than the field, so a URI still held in a buffer is loaded before being
 * written. Slot 0 is the only layout shared by pack and getUri, and the two must agree.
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
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModel_ImageModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModel_ImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$AttachmentStoryFields$Media$Image, Cloneable {
    /**
     * Android creates instances through this creator, which hands the parcel to the private
     * constructor that reads the one URI string.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel>() {
        @Override
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel(parcel);
        }

        @Override
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel[] newArray(int size) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel[size];
        }
    };
    /**
     * Stored by initFromBuffer; getUri consults the buffer only while flatBuffer is non-null.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;
    /**
     * A JSON null for "uri" stores null, which getUri then treats as not yet loaded if a buffer is
     * attached.
     */
    @Nullable
    @JsonProperty("uri")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "uri")
    String uri;

    ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel(Parcel p, byte b) {
        this(p);
    }

    public ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel() {
        this(new ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel$Builder());
    }

    // Reads the value lazily from the backing flat buffer, if any.
    @JsonGetter("uri")
    @Nullable
    public final String getUri() {
        // The buffer is read only when one is attached and uri is still null. For example, after
        // initFromBuffer the first call fetches slot 0 and caches it, and later calls return the
        // field directly. If the slot is empty, uri stays null and the slot is read again on each
        // call.
        if (!(this.flatBuffer == null || this.uri != null || this.flatBuffer == null)) {
            this.uri = this.flatBuffer.getString(this.bufferOffset, 0);
        }
        return this.uri;
    }

    /**
     * Reads the single string written by writeToParcel; a string written as null comes back as
     * null.
     */
    private ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel(Parcel p) {
        this.uri = p.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getUri());
    }

    /**
     * Shallow copy: the clone points at the same buffer and keeps any URI already cached.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel(ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel$Builder builder) {
        this.uri = builder.uri;
    }

    @Override
    public final int getTypeId() {
        return 684;
    }

    /**
     * No nested models exist, so the visitor is never called and the same instance is returned.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string is built before startObject so that its offset is ready for slot 0. Reading
        // through getUri copies a lazily held URI into the new table.
        int uriOffset = flatBufferBuilder.createString(getUri());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, uriOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        // Nothing is decoded here; getUri reads slot 0 later from this buffer and offset.
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = offset;
    }
}
