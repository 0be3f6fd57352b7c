/*
 * Keeps a single nullable sender_id string and carries it across JSON, Android parcel and flat
 * buffer forms. initFromBuffer stores the buffer and the table offset. getSenderId loads slot 0
 * the first time it is read and keeps the value in the field. writeToParcel and pack both call
 * that getter, so a value still in the buffer is read before it is written out. getFieldValue
 * returns null for every name, and setFieldValue does nothing.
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
@JsonDeserialize(using = StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_SenderModelDeserializer.class)
@JsonSerialize(using = StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_SenderModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel implements Flattenable, MutableFlattenable, StoryAttachmentTargetInterfaces$PeerToPeerTransferFragment$Sender, Cloneable {
    /**
     * Android finds this static field by name when it restores an instance from a parcel.
     */
    public static final Parcelable.Creator<StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel> CREATOR = new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel$1();
    /**
     * A JSON null leaves senderId null, and that null is also the "not loaded" marker the getter
     * checks.
     */
    @JsonProperty("sender_id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "sender_id")
    @Nullable
    String senderId;
    /**
     * This stays null for instances built from a builder or a parcel, so their getter never
     * touches a buffer.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;

    /**
     * The byte is ignored; this constructor only forwards to the private parcel constructor.
     */
    StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel() {
        this(new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel$Builder());
    }

    @Override
    public final Object getFieldValue(String fieldName) {
        return null;
    }

    @Override
    public final void setFieldValue(String fieldName, Object fieldValue, boolean isCacheable) {
    }

    @Nullable
    @JsonGetter("sender_id")
    public final String getSenderId() {
        // The lookup runs only while senderId is null. A slot with no string is therefore looked
        // up again on each call.
        if (this.flatBuffer != null && this.senderId == null) {
            this.senderId = this.flatBuffer.getString(this.bufferOffset, 0);
        }
        return this.senderId;
    }

    /**
     * A single string is read, which matches the one string writeToParcel writes.
     */
    private StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel(Parcel parcel) {
        this.senderId = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getSenderId());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel$Builder builder) {
        this.senderId = builder.senderId;
    }

    @Override
    public final int getTypeId() {
        // A fixed id returned by every instance; it is the same value as in the receiver model.
        return 1621;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor modelVisitor) {
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // The string goes into the builder before the table opens, and slot 0 then stores its
        // offset. Going through getSenderId loads a value that is still in the buffer.
        int senderIdOffset = builder.createString(getSenderId());
        builder.startObject(1);
        builder.addReference(0, senderIdOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        // Nothing is read here; getSenderId reads slot 0 later, and only if senderId is still
        // null.
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = offset;
    }
}
