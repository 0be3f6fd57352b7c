/*
 * Keeps a money amount as two nullable strings, currency and offset_amount, and converts it
 * between JSON, Android parcel and flat buffer forms. initFromBuffer copies neither value. Each
 * getter reads its own slot from the attached buffer on first use and then caches it in the field.
 * writeToParcel and pack both go through these getters, so an instance backed by a buffer is fully
 * loaded before it is written elsewhere.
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
@JsonDeserialize(using = StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_AmountModelDeserializer.class)
@JsonSerialize(using = StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_AmountModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel implements Flattenable, MutableFlattenable, StoryAttachmentTargetInterfaces$PeerToPeerTransferFragment$Amount, Cloneable {
    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel> CREATOR = new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel$1();
    /**
     * A JSON null stores null. When a buffer is attached, the getter reads null as "not loaded
     * yet".
     */
    @JsonProperty("currency")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "currency")
    @Nullable
    String currency;
    /**
     * The amount is kept as a string in every form and is never parsed into a number here.
     */
    @JsonProperty("offset_amount")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "offset_amount")
    @Nullable
    String offsetAmount;
    /**
     * This stays null unless initFromBuffer runs. After that, both getters look up their slots
     * relative to bufferOffset.
     */
    private MutableFlatBuffer flatBuffer;
    private int bufferOffset;

    /**
     * The byte is ignored; this constructor only forwards to the private parcel constructor.
     */
    StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel() {
        this(new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel$Builder());
    }

    @Nullable
    @JsonGetter("currency")
    public final String getCurrency() {
        if (this.flatBuffer != null && this.currency == null) {
            // Slot 0 is currency and slot 1 is offset_amount, as written by pack; the two
            // indices must change together.
            this.currency = this.flatBuffer.getString(this.bufferOffset, 0);
        }
        return this.currency;
    }

    @Nullable
    @JsonGetter("offset_amount")
    public final String getOffsetAmount() {
        // When slot 1 holds no string, it is looked up again on every call, because null also
        // means "not loaded".
        if (this.flatBuffer != null && this.offsetAmount == null) {
            this.offsetAmount = this.flatBuffer.getString(this.bufferOffset, 1);
        }
        return this.offsetAmount;
    }

    /**
     * The order is currency, then offsetAmount, matching writeToParcel. Swapping one side puts
     * each value into the wrong field.
     */
    private StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel(Parcel parcel) {
        this.currency = parcel.readString();
        this.offsetAmount = parcel.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getCurrency());
        parcel.writeString(getOffsetAmount());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel$Builder builder) {
        this.currency = builder.currency;
        this.offsetAmount = builder.offsetAmount;
    }

    @Override
    public final int getTypeId() {
        return 258;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor modelVisitor) {
        return this;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Both strings are created before startObject(2), and the table then stores only their
        // offsets. The getters load any value still in the buffer, so repacking keeps it.
        int currencyOffset = builder.createString(getCurrency());
        int offsetAmountOffset = builder.createString(getOffsetAmount());
        builder.startObject(2);
        builder.addReference(0, currencyOffset);
        builder.addReference(1, offsetAmountOffset);
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int offset) {
        // Only the start of the table is recorded, and no slot is read until a getter asks for it.
        // A value already set from a builder or a parcel is not null, so it wins over the buffer.
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = offset;
    }
}
