/*
 * Holds the single uri string of an image, which can come from a builder, from JSON, from an
 * Android Parcel, or from a position inside a flat buffer that is read only on the first getUri
 * call. pack writes that string into a one-slot flat-buffer table, and initFromBuffer records the
 * buffer and position that getUri later reads from slot 0, so both paths depend on the same slot
 * index. writeToParcel and the Parcel constructor carry only the uri, so a model rebuilt from a
 * Parcel has no buffer attached.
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
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel_MediaModel_ImageModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel_MediaModel_ImageModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$AttachmentStoryFields$Subattachments$Media$Image, Cloneable {
    /**
     * Rebuilds instances through the private Parcel constructor, which reads back exactly the one
     * string that writeToParcel writes.
     */
    public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel>() {
        @Override
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel(parcel);
        }

        @Override
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel[] newArray(int i) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel[i];
        }
    };
    /**
     * Per the assignment formatter, a JSON null token sets the field to null instead of extracting
     * a value. Once the field holds a value, getUri returns it without touching the buffer.
     */
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "uri")
    @Nullable
    @JsonProperty("uri")
    String uri;
    /**
     * Set only by initFromBuffer; while it is null, getUri just returns the field.
     */
    private MutableFlatBuffer mutableFlatBuffer;
    private int position;

    /**
     * Copies the uri from a fresh builder, so the starting value is whatever that builder holds.
     */
    public ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel() {
        this(new ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel$Builder());
    }

    // Lazily reads the value from the backing flat buffer, if any.
    @Nullable
    @JsonGetter("uri")
    public final String getUri() {
        // A uri already set by JSON, a builder or a Parcel wins over the buffer. A null read from
        // the buffer leaves the field null, so the buffer is read again on the next call.
        if (this.mutableFlatBuffer != null && this.uri == null) {
            this.uri = this.mutableFlatBuffer.getString(this.position, 0);
        }
        return this.uri;
    }

    /**
     * No buffer is attached here, so getUri returns this value as it is.
     */
    private ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel(Parcel parcel) {
        this.uri = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Going through getUri makes a buffer-backed model write its real value rather than a
        // field that has not been read yet.
        parcel.writeString(getUri());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares the buffer reference, the
        // position and any cached uri.
        return super.clone();
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel$ImageModel$Builder builder) {
        this.uri = builder.uri;
    }

    @Override
    public final int getTypeId() {
        return 684;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // There are no child models to visit, so the model itself is always returned.
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The string is written first, and its offset is then stored in slot 0, the same slot
        // getUri reads.
        int uriOffset = flatBufferBuilder.createString(getUri());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, uriOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Only records where the data lives and reads nothing. A uri already held in the field
        // keeps precedence over the buffer.
        this.mutableFlatBuffer = mutableFlatBuffer;
        this.position = i;
    }
}
