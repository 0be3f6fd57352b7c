/*
 * Holds one GraphQL model with four fields: id, bubble type, receipt and cancelled items. The
 * values come from a Builder, from an Android Parcel, or from a table in a MutableFlatBuffer
 * attached through initFromBuffer. Each getter returns its cached field, and when a buffer is
 * attached and the field is still null it fills the field from buffer slot 0 to 3. writeToParcel
 * and pack both read through those getters, so buffer-backed values are decoded before they are
 * written. accept lets a mutating visitor replace the nested receipt or cancelled-items model, and
 * it copies this object only when one of them changes.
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
import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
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
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceOrderCancellationBubbleQueryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceOrderCancellationBubbleQueryFragment, Cloneable {
    /**
     * Parcel factory that rebuilds the model. createFromParcel goes through the package-private
     * (Parcel, byte) constructor, and the unused byte argument only selects that overload.
     */
    public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel>() {
        public final CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel createFromParcel(Parcel parcel) {
            return new CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel(parcel, (byte) 0);
        }

        public final CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel[] newArray(int i) {
            return new CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel[i];
        }
    };
    @JsonProperty("id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
    @Nullable
    String id;
    @JsonProperty("bubble_type")
    @JsonField(fieldName = "bubble_type", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType.fromString(${parser_object}.getText())")
    @Nullable
    GraphQLMessengerCommerceBubbleType bubbleType;
    @JsonProperty("receipt")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "receipt")
    @Nullable
    CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel receipt;
    @JsonProperty("cancelled_items")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "cancelled_items")
    @Nullable
    CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel cancelledItems;
    /**
     * Backing buffer set by initFromBuffer. While it is null, every getter returns its field as
     * is.
     */
    private MutableFlatBuffer mutableFlatBuffer;
    /**
     * Offset of this model's table inside mutableFlatBuffer. Each buffer read combines it with a
     * slot index: 0 id, 1 bubble type, 2 receipt, 3 cancelled items.
     */
    private int position;

    // Values are read lazily from the backing flat buffer on first access.
    @JsonGetter("id")
    @Nullable
    public final String getId() {
        // The cache test is on null. A value absent from the buffer is looked up again on every
        // call, and a non-null field set by the Builder, Parcel or JSON is never replaced by the
        // buffer's value.
        if (mutableFlatBuffer != null && id == null) {
            id = mutableFlatBuffer.getString(position, 0);
        }
        return id;
    }

    @JsonGetter("bubble_type")
    @Nullable
    public final GraphQLMessengerCommerceBubbleType getBubbleType() {
        // Enum slot 1 holds the constant's text, and fromString maps that text back to a
        // GraphQLMessengerCommerceBubbleType.
        if (mutableFlatBuffer != null && bubbleType == null) {
            bubbleType = GraphQLMessengerCommerceBubbleType.fromString(mutableFlatBuffer.getEnumString(position, 1));
        }
        // This fallback runs with or without a buffer, so the getter never returns null despite
        // @Nullable. A model with no bubble type reports UNSET_OR_UNRECOGNIZED_ENUM_VALUE, and
        // pack and writeToParcel write that value.
        if (bubbleType == null) {
            bubbleType = GraphQLMessengerCommerceBubbleType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return bubbleType;
    }

    @JsonGetter("receipt")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel getReceipt() {
        // The receipt is decoded from slot 2 as its own model type. Once it is non-null it stays
        // cached, so later calls, including the repeated calls in accept, see the same instance.
        if (mutableFlatBuffer != null && receipt == null) {
            receipt = mutableFlatBuffer.getModel(position, 2, CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class);
        }
        return receipt;
    }

    @JsonGetter("cancelled_items")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel getCancelledItems() {
        if (mutableFlatBuffer != null && cancelledItems == null) {
            cancelledItems = mutableFlatBuffer.getModel(position, 3, CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel.class);
        }
        return cancelledItems;
    }

    /**
     * Starts from a new Builder, so the fields hold whatever a fresh Builder holds until JSON
     * deserialization assigns them or initFromBuffer attaches a buffer.
     */
    public CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel() {
        this(new CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$Builder());
    }

    CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, bubble type, receipt, cancelled items.
     * Changing one side without the other misreads every later value.
     */
    private CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel(Parcel parcel) {
        this.id = parcel.readString();
        this.bubbleType = (GraphQLMessengerCommerceBubbleType) parcel.readSerializable();
        this.receipt = (CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getClassLoader());
        this.cancelledItems = (CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes through the getters rather than the fields, so a model backed only by a buffer
        // still puts its real values into the parcel.
        parcel.writeString(getId());
        parcel.writeSerializable(getBubbleType());
        parcel.writeParcelable(getReceipt(), i);
        parcel.writeParcelable(getCancelledItems(), i);
    }

    /**
     * Object.clone makes a shallow copy. The clone shares the nested models, the backing buffer
     * and the position with this instance.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$Builder builder) {
        this.id = builder.id;
        this.bubbleType = builder.bubbleType;
        this.receipt = builder.receipt;
        this.cancelledItems = builder.cancelledItems;
    }

    @Override
    @Nullable
    public final String getModelId() {
        return getId();
    }

    /**
     * Nothing is copied while the visitor returns the very same instance for each nested model. In
     * that case this object itself is returned.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel model = this;
        CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel copy = null;
        if (getReceipt() != null) {
            CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel visitedReceipt = (CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel) visitor.visit(getReceipt());
            // Compares by identity, so a visitor that returns an equal but new receipt still
            // causes a copy.
            if (getReceipt() != visitedReceipt) {
                copy = ModelHelper.ensureCopy(null, this);
                copy.receipt = visitedReceipt;
            }
        }
        if (getCancelledItems() != null) {
            CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel visitedCancelledItems = (CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel) visitor.visit(getCancelledItems());
            if (getCancelledItems() != visitedCancelledItems) {
                // Passes ensureCopy the copy made for the receipt, if any, instead of null. This
                // lets a replaced receipt and replaced cancelled items be set on one result.
                copy = ModelHelper.ensureCopy(copy, this);
                copy.cancelledItems = visitedCancelledItems;
            }
        }
        return copy != null ? copy : model;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Every child offset is created before startObject, because a FlatBuffers table cannot be
        // built while another object is open.
        int idOffset = flatBufferBuilder.createString(getId());
        int bubbleTypeOffset = flatBufferBuilder.createEnum(getBubbleType());
        int receiptOffset = flatBufferBuilder.createModel(getReceipt());
        int cancelledItemsOffset = flatBufferBuilder.createModel(getCancelledItems());
        // Opens a table with 4 slots. Each slot number given to addReference must match the index
        // its getter reads; for example, the receipt goes to slot 2, which getReceipt reads back
        // with getModel(position, 2, ...).
        flatBufferBuilder.startObject(4);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, bubbleTypeOffset);
        flatBufferBuilder.addReference(2, receiptOffset);
        flatBufferBuilder.addReference(3, cancelledItemsOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Only records the buffer and offset, and decoding waits for the getters. Fields that are
        // already non-null keep their values.
        this.mutableFlatBuffer = mutableFlatBuffer;
        this.position = i;
    }

    // GraphQL type tag of this model.
    @Override
    public final int getTypeId() {
        return 822;
    }
}
