/*
 * Keeps a single nullable receiver_id string and moves it between JSON, Android parcel and flat
 * buffer forms. initFromBuffer only remembers the buffer and offset. getReceiverId reads slot 0 on
 * first use and caches the value, and both writeToParcel and pack go through that getter, so an id
 * backed by a buffer is loaded before it is written. getFieldValue returns null for every name,
 * and setFieldValue changes no state.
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
@JsonDeserialize(using = StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_ReceiverModelDeserializer.class)
@JsonSerialize(using = StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_ReceiverModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel implements Flattenable, MutableFlattenable, StoryAttachmentTargetInterfaces$PeerToPeerTransferFragment$Receiver, Cloneable {
    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel> CREATOR = new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel$1();
    /**
     * A JSON null stores null, and the getter then still tries the buffer if one is attached.
     */
    @JsonProperty("receiver_id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "receiver_id")
    @Nullable
    String receiverId;
    /**
     * Set only by initFromBuffer. While it is null, getReceiverId returns the field unchanged.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;

    /**
     * The byte is ignored; this constructor only forwards to the private parcel constructor.
     */
    StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel() {
        this(new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel$Builder());
    }

    @Override
    public final Object getFieldValue(String fieldName) {
        return null;
    }

    @Override
    public final void setFieldValue(String fieldName, Object fieldValue, boolean isCacheable) {
    }

    @Nullable
    @JsonGetter("receiver_id")
    public final String getReceiverId() {
        // Slot 0 must match the index that pack writes. When that slot holds no string, it is read
        // again on every call.
        if (this.flatBuffer != null && this.receiverId == null) {
            this.receiverId = this.flatBuffer.getString(this.bufferOffset, 0);
        }
        return this.receiverId;
    }

    /**
     * The parcel holds a single string, which is exactly what writeToParcel writes.
     */
    private StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel(Parcel parcel) {
        this.receiverId = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getReceiverId());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel$Builder builder) {
        this.receiverId = builder.receiverId;
    }

    @Override
    public final int getTypeId() {
        // A fixed id returned by every instance; it is the same value the sender model returns.
        return 1621;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor modelVisitor) {
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // The string is created before the one-slot table is opened, and the table stores only its
        // offset. The getter call loads an id that is still in the buffer.
        int receiverIdOffset = builder.createString(getReceiverId());
        builder.startObject(1);
        builder.addReference(0, receiverIdOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        // Only the table position is recorded here. A receiverId that is already set stays, and it
        // is returned without reading the buffer.
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = offset;
    }
}
