/*
 * Holds an order receipt as a GraphQL model: an id, a bubble type, seven text fields (status,
 * receipt id, receipt URL, payment method, tax, subtotal, total) and two nested models for a
 * structured address and a partner logo. The values come from a Builder, from an Android Parcel,
 * or from table slots 0 to 10 of a MutableFlatBuffer attached through initFromBuffer. Each getter
 * caches what it reads from the buffer. writeToParcel, the Parcel constructor and pack all use the
 * same fixed field order. accept lets a mutating visitor swap the address or the logo, and it
 * copies this model only when one of them changes.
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
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceOrderReceiptBaseQueryFragment, Cloneable {
    /**
     * Parcel factory. createFromParcel uses the package-private (Parcel, byte) constructor, which
     * passes straight to the private Parcel constructor.
     */
    public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel>() {
        public final CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel createFromParcel(Parcel parcel) {
            return new CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel(parcel, (byte) 0);
        }

        public final CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel[] newArray(int i) {
            return new CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel[i];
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
    @JsonProperty("status")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "status")
    @Nullable
    String status;
    @JsonProperty("receipt_id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "receipt_id")
    @Nullable
    String receiptId;
    @JsonProperty("receipt_url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "receipt_url")
    @Nullable
    String receiptUrl;
    @JsonProperty("order_payment_method")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "order_payment_method")
    @Nullable
    String orderPaymentMethod;
    /**
     * Tax, subtotal and total are kept as plain strings. No code here parses them or does
     * arithmetic with them; they pass unchanged through JSON, the parcel and the buffer.
     */
    @JsonProperty("tax")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "tax")
    @Nullable
    String tax;
    @JsonProperty("subtotal")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "subtotal")
    @Nullable
    String subtotal;
    @JsonProperty("total")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "total")
    @Nullable
    String total;
    @JsonProperty("structured_address")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "structured_address")
    @Nullable
    CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel structuredAddress;
    @JsonProperty("partner_logo")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "partner_logo")
    @Nullable
    CommerceThreadFragmentsModels$LogoQueryFragmentModel partnerLogo;
    /**
     * Backing buffer set by initFromBuffer. While it is null, the getters return the fields
     * directly.
     */
    private MutableFlatBuffer mutableFlatBuffer;
    /**
     * Table offset inside mutableFlatBuffer. Each getter pairs it with its own slot, from 0 for id
     * to 10 for partner logo.
     */
    private int position;

    // Values are read lazily from the backing flat buffer on first access.
    @JsonGetter("id")
    @Nullable
    public final String getId() {
        // Reads the buffer only while the field is null. A value set earlier by the Builder,
        // Parcel or JSON wins over the buffer, and a value missing from the buffer is looked up
        // again on every call.
        if (mutableFlatBuffer != null && id == null) {
            id = mutableFlatBuffer.getString(position, 0);
        }
        return id;
    }

    @JsonGetter("bubble_type")
    @Nullable
    public final GraphQLMessengerCommerceBubbleType getBubbleType() {
        // Slot 1 stores the enum as text, and fromString converts it back to the constant.
        if (mutableFlatBuffer != null && bubbleType == null) {
            bubbleType = GraphQLMessengerCommerceBubbleType.fromString(mutableFlatBuffer.getEnumString(position, 1));
        }
        // Applies with or without a buffer, so this getter never returns null. An absent or
        // unknown type becomes UNSET_OR_UNRECOGNIZED_ENUM_VALUE, and that is the value pack and
        // writeToParcel then store.
        if (bubbleType == null) {
            bubbleType = GraphQLMessengerCommerceBubbleType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return bubbleType;
    }

    @JsonGetter("status")
    @Nullable
    public final String getStatus() {
        if (mutableFlatBuffer != null && status == null) {
            status = mutableFlatBuffer.getString(position, 2);
        }
        return status;
    }

    @JsonGetter("receipt_id")
    @Nullable
    public final String getReceiptId() {
        if (mutableFlatBuffer != null && receiptId == null) {
            receiptId = mutableFlatBuffer.getString(position, 3);
        }
        return receiptId;
    }

    @JsonGetter("receipt_url")
    @Nullable
    public final String getReceiptUrl() {
        if (mutableFlatBuffer != null && receiptUrl == null) {
            receiptUrl = mutableFlatBuffer.getString(position, 4);
        }
        return receiptUrl;
    }

    @JsonGetter("order_payment_method")
    @Nullable
    public final String getOrderPaymentMethod() {
        if (mutableFlatBuffer != null && orderPaymentMethod == null) {
            orderPaymentMethod = mutableFlatBuffer.getString(position, 5);
        }
        return orderPaymentMethod;
    }

    @JsonGetter("tax")
    @Nullable
    public final String getTax() {
        if (mutableFlatBuffer != null && tax == null) {
            tax = mutableFlatBuffer.getString(position, 6);
        }
        return tax;
    }

    @JsonGetter("subtotal")
    @Nullable
    public final String getSubtotal() {
        if (mutableFlatBuffer != null && subtotal == null) {
            subtotal = mutableFlatBuffer.getString(position, 7);
        }
        return subtotal;
    }

    @JsonGetter("total")
    @Nullable
    public final String getTotal() {
        if (mutableFlatBuffer != null && total == null) {
            // The slot numbers follow the field order used in pack. For example, total is the
            // ninth field, so it is read from slot 8, the same slot pack fills with totalOffset.
            total = mutableFlatBuffer.getString(position, 8);
        }
        return total;
    }

    @JsonGetter("structured_address")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getStructuredAddress() {
        // The address is decoded from slot 9 as its own model and cached. accept then calls this
        // getter several times and gets the same instance each time.
        if (mutableFlatBuffer != null && structuredAddress == null) {
            structuredAddress = mutableFlatBuffer.getModel(position, 9, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
        }
        return structuredAddress;
    }

    @JsonGetter("partner_logo")
    @Nullable
    public final CommerceThreadFragmentsModels$LogoQueryFragmentModel getPartnerLogo() {
        if (mutableFlatBuffer != null && partnerLogo == null) {
            partnerLogo = mutableFlatBuffer.getModel(position, 10, CommerceThreadFragmentsModels$LogoQueryFragmentModel.class);
        }
        return partnerLogo;
    }

    /**
     * Builds from a new Builder, so the fields start as a fresh Builder leaves them until JSON
     * assignment or initFromBuffer supplies data.
     */
    public CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel() {
        this(new CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel$Builder());
    }

    CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * The read order must match writeToParcel exactly: id, bubble type, seven strings, address,
     * logo. Reordering either side shifts every later value into the wrong field. No buffer is
     * attached here, so the getters return these fields as read.
     */
    private CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel(Parcel parcel) {
        this.id = parcel.readString();
        this.bubbleType = (GraphQLMessengerCommerceBubbleType) parcel.readSerializable();
        this.status = parcel.readString();
        this.receiptId = parcel.readString();
        this.receiptUrl = parcel.readString();
        this.orderPaymentMethod = parcel.readString();
        this.tax = parcel.readString();
        this.subtotal = parcel.readString();
        this.total = parcel.readString();
        this.structuredAddress = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
        this.partnerLogo = (CommerceThreadFragmentsModels$LogoQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$LogoQueryFragmentModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Goes through the getters so that buffer-backed values are decoded and written. The
        // bubble type is written as a Serializable and is never null, because of the getter's
        // fallback.
        parcel.writeString(getId());
        parcel.writeSerializable(getBubbleType());
        parcel.writeString(getStatus());
        parcel.writeString(getReceiptId());
        parcel.writeString(getReceiptUrl());
        parcel.writeString(getOrderPaymentMethod());
        parcel.writeString(getTax());
        parcel.writeString(getSubtotal());
        parcel.writeString(getTotal());
        parcel.writeParcelable(getStructuredAddress(), i);
        parcel.writeParcelable(getPartnerLogo(), i);
    }

    /**
     * Shallow copy via Object.clone. The clone shares the nested address and logo models as well
     * as the backing buffer and position.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Takes every value from the Builder as is. No buffer is attached, so the getters serve
     * exactly these values.
     */
    private CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel$Builder builder) {
        this.id = builder.id;
        this.bubbleType = builder.bubbleType;
        this.status = builder.status;
        this.receiptId = builder.receiptId;
        this.receiptUrl = builder.receiptUrl;
        this.orderPaymentMethod = builder.orderPaymentMethod;
        this.tax = builder.tax;
        this.subtotal = builder.subtotal;
        this.total = builder.total;
        this.structuredAddress = builder.structuredAddress;
        this.partnerLogo = builder.partnerLogo;
    }

    /**
     * The model id is the GraphQL id. It is null when no id was supplied.
     */
    @Override
    @Nullable
    public final String getModelId() {
        return getId();
    }

    /**
     * Only the two nested models are offered to the visitor. The string and enum fields are never
     * visited.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel model = this;
        CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel copy = null;
        if (getStructuredAddress() != null) {
            CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel visitedAddress = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) visitor.visit(getStructuredAddress());
            // Identity comparison: a visitor that returns a new instance, even an equal one, makes
            // this model copy itself.
            if (getStructuredAddress() != visitedAddress) {
                copy = ModelHelper.ensureCopy(null, this);
                copy.structuredAddress = visitedAddress;
            }
        }
        if (getPartnerLogo() != null) {
            CommerceThreadFragmentsModels$LogoQueryFragmentModel visitedLogo = (CommerceThreadFragmentsModels$LogoQueryFragmentModel) visitor.visit(getPartnerLogo());
            if (getPartnerLogo() != visitedLogo) {
                // Hands ensureCopy any copy already made for the address, so a swapped address and
                // a swapped logo can be set on one result.
                copy = ModelHelper.ensureCopy(copy, this);
                copy.partnerLogo = visitedLogo;
            }
        }
        // Returns this when neither nested model changed, so callers can detect "no change" by
        // identity.
        return copy != null ? copy : model;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Every string, the enum and both nested models are written before startObject, because a
        // FlatBuffers table cannot be built while another object is still open.
        int idOffset = flatBufferBuilder.createString(getId());
        int bubbleTypeOffset = flatBufferBuilder.createEnum(getBubbleType());
        int statusOffset = flatBufferBuilder.createString(getStatus());
        int receiptIdOffset = flatBufferBuilder.createString(getReceiptId());
        int receiptUrlOffset = flatBufferBuilder.createString(getReceiptUrl());
        int orderPaymentMethodOffset = flatBufferBuilder.createString(getOrderPaymentMethod());
        int taxOffset = flatBufferBuilder.createString(getTax());
        int subtotalOffset = flatBufferBuilder.createString(getSubtotal());
        int totalOffset = flatBufferBuilder.createString(getTotal());
        int structuredAddressOffset = flatBufferBuilder.createModel(getStructuredAddress());
        int partnerLogoOffset = flatBufferBuilder.createModel(getPartnerLogo());
        // Opens a table with 11 slots. Slot indices 0 to 10 below must stay in step with the
        // indices the getters read, or a value would be decoded into the wrong field.
        flatBufferBuilder.startObject(11);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, bubbleTypeOffset);
        flatBufferBuilder.addReference(2, statusOffset);
        flatBufferBuilder.addReference(3, receiptIdOffset);
        flatBufferBuilder.addReference(4, receiptUrlOffset);
        flatBufferBuilder.addReference(5, orderPaymentMethodOffset);
        flatBufferBuilder.addReference(6, taxOffset);
        flatBufferBuilder.addReference(7, subtotalOffset);
        flatBufferBuilder.addReference(8, totalOffset);
        flatBufferBuilder.addReference(9, structuredAddressOffset);
        flatBufferBuilder.addReference(10, partnerLogoOffset);
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Only stores the buffer and offset. Nothing is decoded until a getter runs, and fields
        // that are already non-null keep their current values.
        this.mutableFlatBuffer = mutableFlatBuffer;
        this.position = i;
    }

    // GraphQL type tag of this model.
    @Override
    public final int getTypeId() {
        return 825;
    }
}
