/*
 * Wraps one optional media child for a subattachment. The child can come from a builder, a Parcel
 * or JSON, or it can be read lazily from slot 0 of a flat buffer after initFromBuffer records the
 * buffer and position. pack writes the child first and stores its offset in slot 0 of a one-slot
 * table, which is the slot getMedia reads back. accept passes the child to a mutating visitor and
 * swaps the result in on a copy only when a different instance comes back, so visiting an
 * unchanged tree returns the same objects.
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
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel implements Flattenable, MutableFlattenable, ThreadQueriesInterfaces$AttachmentStoryFields$Subattachments, Cloneable {
    public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel>() {
        @Override
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel createFromParcel(Parcel parcel) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel(parcel);
        }

        @Override
        public final ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel[] newArray(int i) {
            return new ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel[i];
        }
    };
    /**
     * A JSON null token leaves the field null. A value that is set takes precedence over the
     * buffer in getMedia.
     */
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "media")
    @Nullable
    @JsonProperty("media")
    ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel media;
    /**
     * Together with position, marks where this model's table lives; both are set only by
     * initFromBuffer.
     */
    private MutableFlatBuffer mutableFlatBuffer;
    private int position;

    public ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel() {
        // Delegates to the builder constructor with a fresh builder, so media starts as whatever
        // that builder holds.
        this(new ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$Builder());
    }

    // Lazily reads the value from the backing flat buffer, if any.
    @Nullable
    @JsonGetter("media")
    public final ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel getMedia() {
        // Once the value is read from the buffer it is cached, so later calls return the same
        // instance. That shared instance is what the identity check in accept depends on.
        if (this.mutableFlatBuffer != null && this.media == null) {
            this.media = this.mutableFlatBuffer.getModel(this.position, 0, ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel.class);
        }
        return this.media;
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel(Parcel parcel) {
        // Reads the single parcelable written by writeToParcel, rebuilding it with the media
        // class's loader. The result has no buffer attached, so getMedia returns this field
        // directly.
        this.media = (ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel) parcel.readParcelable(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Goes through getMedia so that a buffer-backed child is read out before it is written;
        // the raw field could still be null.
        parcel.writeParcelable(getMedia(), i);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy that shares the media child and the buffer reference
        // with the original.
        return super.clone();
    }

    private ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$Builder builder) {
        this.media = builder.media;
    }

    @Override
    public final int getTypeId() {
        return 1438;
    }

    // Returns a copy only when the visitor replaced the child model.
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel subattachmentsModel = null;
        // A null media skips the visitor entirely, and this is returned.
        if (getMedia() != null) {
            ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel mediaModel = (ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel) graphQLModelMutatingVisitor.visit(getMedia());
            // Example: a visitor that returns its argument unchanged makes this check false, so no
            // copy is made and this is returned. A visitor that returns a new MediaModel makes it
            // true.
            if (getMedia() != mediaModel) {
                subattachmentsModel = ModelHelper.ensureCopy(null, this);
                // Only the copy receives the new child. The direct field assignment also replaces
                // any media the copy had cached through getMedia.
                subattachmentsModel.media = mediaModel;
            }
        }
        return subattachmentsModel != null ? subattachmentsModel : this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // The child is packed first, so its offset already exists when the parent's slot 0 is
        // filled.
        int mediaOffset = flatBufferBuilder.createModel(getMedia());
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, mediaOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Nothing is read yet. media is fetched on the first getMedia call, and only if the field
        // is still null then.
        this.mutableFlatBuffer = mutableFlatBuffer;
        this.position = i;
    }
}
