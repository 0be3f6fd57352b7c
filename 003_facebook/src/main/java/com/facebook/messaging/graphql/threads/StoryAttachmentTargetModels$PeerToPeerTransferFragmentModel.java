/*
 * Holds a peer-to-peer transfer fragment (payment id, sender, receiver, amount and GraphQL type)
 * that can be filled from a builder through the no-argument constructor, from a Parcel, or from a
 * flat buffer through initFromBuffer. When the model is backed by a buffer, the string and
 * child-model getters read their slot on first use and cache the result in the field, while the
 * type is decoded eagerly from slot 4. pack writes the same five slots that initFromBuffer and the
 * getters read, and writeToParcel and the Parcel constructor must keep one shared field order.
 * accept lets a mutating visitor replace child models without altering this instance.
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
import com.facebook.graphql.enums.GraphQLObjectType;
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
@JsonDeserialize(using = StoryAttachmentTargetModels_PeerToPeerTransferFragmentModelDeserializer.class)
@JsonSerialize(using = StoryAttachmentTargetModels_PeerToPeerTransferFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel implements Flattenable,
        MutableFlattenable, StoryAttachmentTargetInterfaces$PeerToPeerTransferFragment, Cloneable {
    /**
     * Android's Parcelable contract requires this public static creator to rebuild instances that
     * writeToParcel wrote.
     */
    public static final Parcelable.Creator<StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel> CREATOR = new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$1();
    /**
     * Non-null only after initFromBuffer; while it is null, the getters return the plain field
     * values.
     */
    private MutableFlatBuffer mutableFlatBuffer;
    /**
     * Index of this model's table inside mutableFlatBuffer, meaningful only after initFromBuffer;
     * each lazy getter passes it along with its own slot number.
     */
    private int position;
    /**
     * Serialized to JSON as an object holding only the type name, and parsed back through
     * GraphQLObjectType.createFromObject, per the formatters below.
     */
    @JsonProperty("__type__")
    @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
    @Nullable
    GraphQLObjectType graphQLObjectType;
    /**
     * An explicit JSON null is stored as null rather than passed to the value extractor.
     */
    @JsonProperty("payment_id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "payment_id")
    @Nullable
    String paymentId;
    @JsonProperty("sender")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "sender")
    @Nullable
    StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel sender;
    @JsonProperty("receiver")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "receiver")
    @Nullable
    StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel receiver;
    @JsonProperty("amount")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "amount")
    @Nullable
    StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel amount;

    /**
     * Package-private entry whose byte argument is ignored; it only delegates to the private
     * Parcel constructor.
     */
    StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Starts from an empty builder, so every field is null and the model is not backed by a
     * buffer.
     */
    public StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel() {
        this(new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$Builder());
    }

    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return graphQLObjectType;
    }

    @Override
    public final Object getFieldValue(String fieldName) {
        return null;
    }

    @Override
    public final void setFieldValue(String fieldName, Object value, boolean flag) {}

    // Values are read lazily from the flat buffer when the model is backed by one.
    @JsonGetter("payment_id")
    @Nullable
    public final String getPaymentId() {
        // The cached field is checked first, so a value already set from a builder, a parcel or an
        // earlier read wins over the buffer; a slot that holds null is read again on every call
        // because null is never cached.
        if (mutableFlatBuffer != null && paymentId == null) {
            paymentId = mutableFlatBuffer.getString(position, 0);
        }
        return paymentId;
    }

    @JsonGetter("sender")
    @Nullable
    public final StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel getSender() {
        // Slot 1 is decoded as a SenderModel; the same cache-on-first-read rule applies to
        // receiver in slot 2 and amount in slot 3.
        if (mutableFlatBuffer != null && sender == null) {
            sender = mutableFlatBuffer.getModel(position, 1, StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel.class);
        }
        return sender;
    }

    @JsonGetter("receiver")
    @Nullable
    public final StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel getReceiver() {
        if (mutableFlatBuffer != null && receiver == null) {
            receiver = mutableFlatBuffer.getModel(position, 2, StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel.class);
        }
        return receiver;
    }

    @JsonGetter("amount")
    @Nullable
    public final StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel getAmount() {
        if (mutableFlatBuffer != null && amount == null) {
            amount = mutableFlatBuffer.getModel(position, 3, StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel.class);
        }
        return amount;
    }

    /**
     * Reads in exactly the order writeToParcel writes (type, payment id, sender, receiver,
     * amount); changing one side alone would shift every later value.
     */
    private StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel(Parcel parcel) {
        graphQLObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        paymentId = parcel.readString();
        sender = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel) parcel.readParcelable(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel.class
                .getClassLoader());
        receiver = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel) parcel.readParcelable(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel.class
                .getClassLoader());
        amount = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel) parcel.readParcelable(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel.class
                .getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The type is written from the field directly. It has no lazy getter, because
        // initFromBuffer fills it eagerly.
        parcel.writeParcelable(graphQLObjectType, flags);
        // Going through the getters makes a buffer-backed model write its real values instead of
        // uncached nulls.
        parcel.writeString(getPaymentId());
        parcel.writeParcelable(getSender(), flags);
        parcel.writeParcelable(getReceiver(), flags);
        parcel.writeParcelable(getAmount(), flags);
    }

    /**
     * super.clone makes a shallow copy, so the clone shares the child models and, when set, the
     * same flat buffer and position.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Copies the builder's values by reference; no flat buffer is attached, so the getters return
     * these fields as they are.
     */
    private StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$Builder builder) {
        graphQLObjectType = builder.graphQLObjectType;
        paymentId = builder.paymentId;
        sender = builder.sender;
        receiver = builder.receiver;
        amount = builder.amount;
    }

    @Override
    public final int getTypeId() {
        return 892;
    }

    // Returns a copy holding the visited children if any of them changed, otherwise this model.
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        // Only the three child models are offered to the visitor; the type and the payment id are
        // carried over untouched.
        StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel model = this;
        StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel copy = null;
        if (getSender() != null) {
            // A change is detected by reference identity, so a visitor that returns the same
            // instance causes no copy.
            StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel visitedSender = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel) visitor.visit(getSender());
            if (getSender() != visitedSender) {
                // The first change passes null and receives a copy of this model; later changes
                // pass that copy back in, so every replacement lands on one object.
                copy = ModelHelper.ensureCopy(null, this);
                copy.sender = visitedSender;
            }
        }
        if (getReceiver() != null) {
            StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel visitedReceiver = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel) visitor.visit(getReceiver());
            if (getReceiver() != visitedReceiver) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.receiver = visitedReceiver;
            }
        }
        if (getAmount() != null) {
            StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel visitedAmount = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel) visitor.visit(getAmount());
            if (getAmount() != visitedAmount) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.amount = visitedAmount;
            }
        }
        // With no changes the same instance comes back, so callers can compare by identity to see
        // whether anything was replaced.
        return copy != null ? copy : model;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // The strings and child models are written before startObject, because a FlatBuffers table
        // can only reference data that was finished before the table began.
        int paymentIdOffset = builder.createString(getPaymentId());
        int senderOffset = builder.createModel(getSender());
        int receiverOffset = builder.createModel(getReceiver());
        int amountOffset = builder.createModel(getAmount());
        // Only the type's name is stored, so initFromBuffer builds a new GraphQLObjectType from
        // that name rather than restoring the original instance.
        int typeNameOffset = builder.createString(graphQLObjectType != null ? graphQLObjectType.getName() : null);
        // There are five slots. Slot 4 holds the type name, and initFromBuffer reads it back
        // from that index.
        builder.startObject(5);
        builder.addReference(0, paymentIdOffset);
        builder.addReference(1, senderOffset);
        builder.addReference(2, receiverOffset);
        builder.addReference(3, amountOffset);
        builder.addReference(4, typeNameOffset);
        // Returns the offset of the finished table inside the builder.
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
        // Only the type is decoded here; fields that already hold values are not cleared, so they
        // keep shadowing the buffer in the getters.
        this.mutableFlatBuffer = buffer;
        this.position = position;
        String typeName = buffer.getString(position, 4);
        // A missing type name leaves graphQLObjectType as it was, which may be null.
        if (typeName != null) {
            graphQLObjectType = new GraphQLObjectType(typeName);
        }
    }
}
