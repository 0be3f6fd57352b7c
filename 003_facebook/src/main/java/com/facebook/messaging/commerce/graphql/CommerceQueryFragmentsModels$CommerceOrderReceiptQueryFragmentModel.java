/*
 * Holds one order receipt with nineteen values: six leading strings, four nested models, an id, a
 * bubble type enum and six trailing strings. They can be filled from JSON, an Android Parcel, a
 * builder, or read lazily from a flat buffer table. Each field getter returns its field when set;
 * otherwise, once initFromBuffer has attached a buffer and table position, it reads its own slot
 * from that table and caches the result in the field. pack writes the same nineteen slots in the
 * same order, and writeToParcel and the Parcel constructor mirror each other field for field.
 * accept lets a visitor replace the four nested models on a copy, leaving this object as it was.
 */
package com.facebook.messaging.commerce.graphql;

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
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsInterfaces$CommerceOrderReceiptBaseQueryFragment;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$LogoQueryFragmentModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonField;
import com.instagram.common.json.annotation.JsonType;

import javax.annotation.Nullable;

/**
 * Jackson reads and writes this type through the two named serializer classes. The type implements
 * three fragment interfaces, so one instance can be handed to code expecting any of them.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModelDeserializer.class)
@JsonSerialize(using = CommerceQueryFragmentsModels_CommerceOrderReceiptQueryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel implements Flattenable,
        MutableFlattenable, CommerceQueryFragmentsInterfaces$CommerceOrderReceiptQueryFragment,
        CommerceQueryFragmentsInterfaces$CommerceRetailItemsPaginatedQueryFragment,
        CommerceThreadFragmentsInterfaces$CommerceOrderReceiptBaseQueryFragment, Cloneable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel. createFromParcel
     * hands the parcel to the private constructor, which must read values in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel>() {
        @Override
        public CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel createFromParcel(Parcel parcel) {
            return new CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel(parcel);
        }

        @Override
        public CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel[] newArray(int size) {
            // The array holds only nulls; Android fills it itself when unparcelling arrays of this
            // type.
            return new CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel[size];
        }
    };
    // Backing buffer and table position; when set, getters read missing values lazily from it.
    private MutableFlatBuffer mutableFlatBuffer;
    /**
     * Only meaningful while mutableFlatBuffer is non-null; every getter checks the buffer before
     * using it, so the default 0 is never read on its own.
     */
    private int position;
    /**
     * A JSON null stores null here, which the getter cannot tell apart from an unread value, so an
     * attached buffer may still fill it in later.
     */
    @JsonProperty("cancellation_url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "cancellation_url")
    @Nullable
    String cancellationUrl;
    @JsonProperty("shipping_method")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "shipping_method")
    @Nullable
    String shippingMethod;
    @JsonProperty("shipping_cost")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "shipping_cost")
    @Nullable
    String shippingCost;
    @JsonProperty("order_time_for_display")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "order_time_for_display")
    @Nullable
    String orderTimeForDisplay;
    @JsonProperty("recipient_name")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "recipient_name")
    @Nullable
    String recipientName;
    @JsonProperty("account_holder_name")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "account_holder_name")
    @Nullable
    String accountHolderName;
    @JsonProperty("structured_address")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "structured_address")
    @Nullable
    CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel structuredAddress;
    @JsonProperty("partner_logo")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "partner_logo")
    @Nullable
    CommerceThreadFragmentsModels$LogoQueryFragmentModel partnerLogo;
    @JsonProperty("retail_items")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "retail_items")
    @Nullable
    CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel retailItems;
    @JsonProperty("receipient")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "receipient")
    @Nullable
    CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel receipient;
    @JsonProperty("id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
    @Nullable
    String id;
    /**
     * Parsed by passing the token text to fromString and written with toString; getBubbleType
     * later turns a null into the unset value.
     */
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

    /**
     * Delegates to the builder constructor with a fresh builder, so every field starts at that
     * builder's initial value and no buffer is attached.
     */
    public CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel() {
        this(new CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$Builder());
    }

    @JsonGetter("cancellation_url")
    @Nullable
    public final String getCancellationUrl() {
        // Cache on first read: after initFromBuffer(buf, 40), the first call reads getString(40,
        // 0) and stores it, and later calls return the stored string without touching the buffer.
        // If the read gives null, the field stays null and the next call reads again.
        if (mutableFlatBuffer != null && cancellationUrl == null) {
            cancellationUrl = mutableFlatBuffer.getString(position, 0);
        }
        return cancellationUrl;
    }

    @JsonGetter("shipping_method")
    @Nullable
    public final String getShippingMethod() {
        if (mutableFlatBuffer != null && shippingMethod == null) {
            shippingMethod = mutableFlatBuffer.getString(position, 1);
        }
        return shippingMethod;
    }

    @JsonGetter("shipping_cost")
    @Nullable
    public final String getShippingCost() {
        if (mutableFlatBuffer != null && shippingCost == null) {
            shippingCost = mutableFlatBuffer.getString(position, 2);
        }
        return shippingCost;
    }

    @JsonGetter("order_time_for_display")
    @Nullable
    public final String getOrderTimeForDisplay() {
        if (mutableFlatBuffer != null && orderTimeForDisplay == null) {
            orderTimeForDisplay = mutableFlatBuffer.getString(position, 3);
        }
        return orderTimeForDisplay;
    }

    @JsonGetter("recipient_name")
    @Nullable
    public final String getRecipientName() {
        if (mutableFlatBuffer != null && recipientName == null) {
            recipientName = mutableFlatBuffer.getString(position, 4);
        }
        return recipientName;
    }

    @JsonGetter("account_holder_name")
    @Nullable
    public final String getAccountHolderName() {
        if (mutableFlatBuffer != null && accountHolderName == null) {
            accountHolderName = mutableFlatBuffer.getString(position, 5);
        }
        return accountHolderName;
    }

    @JsonGetter("structured_address")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getStructuredAddress() {
        if (mutableFlatBuffer != null && structuredAddress == null) {
            // getModel builds a nested model of the given class from slot 6. It is cached like the
            // strings, so repeated calls return the same instance, which accept relies on when it
            // compares by reference.
            structuredAddress = mutableFlatBuffer.getModel(position, 6, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
        }
        return structuredAddress;
    }

    @JsonGetter("partner_logo")
    @Nullable
    public final CommerceThreadFragmentsModels$LogoQueryFragmentModel getPartnerLogo() {
        if (mutableFlatBuffer != null && partnerLogo == null) {
            partnerLogo = mutableFlatBuffer.getModel(position, 7, CommerceThreadFragmentsModels$LogoQueryFragmentModel.class);
        }
        return partnerLogo;
    }

    @JsonGetter("retail_items")
    @Nullable
    public final CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel getRetailItems() {
        if (mutableFlatBuffer != null && retailItems == null) {
            // Slot 8 holds the paginated retail items; the same model type backs the paginated
            // fragment interface this class implements.
            retailItems = mutableFlatBuffer.getModel(position, 8,
                    CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel.class);
        }
        return retailItems;
    }

    @JsonGetter("receipient")
    @Nullable
    public final CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel getReceipient() {
        if (mutableFlatBuffer != null && receipient == null) {
            receipient = mutableFlatBuffer.getModel(position, 9,
                    CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel.class);
        }
        return receipient;
    }

    @JsonGetter("id")
    @Nullable
    public final String getId() {
        if (mutableFlatBuffer != null && id == null) {
            id = mutableFlatBuffer.getString(position, 10);
        }
        return id;
    }

    @JsonGetter("bubble_type")
    @Nullable
    public final GraphQLMessengerCommerceBubbleType getBubbleType() {
        if (mutableFlatBuffer != null && bubbleType == null) {
            // The enum is stored as its string form in slot 11 and converted back with fromString.
            bubbleType = GraphQLMessengerCommerceBubbleType.fromString(mutableFlatBuffer.getEnumString(position, 11));
        }
        // Runs even with no buffer, so this getter never returns null despite the annotation. Once
        // the unset value is stored, the field is no longer null, and a buffer attached later is
        // never consulted for this slot.
        if (bubbleType == null) {
            bubbleType = GraphQLMessengerCommerceBubbleType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return bubbleType;
    }

    @JsonGetter("status")
    @Nullable
    public final String getStatus() {
        if (mutableFlatBuffer != null && status == null) {
            status = mutableFlatBuffer.getString(position, 12);
        }
        return status;
    }

    @JsonGetter("receipt_id")
    @Nullable
    public final String getReceiptId() {
        if (mutableFlatBuffer != null && receiptId == null) {
            receiptId = mutableFlatBuffer.getString(position, 13);
        }
        return receiptId;
    }

    @JsonGetter("receipt_url")
    @Nullable
    public final String getReceiptUrl() {
        if (mutableFlatBuffer != null && receiptUrl == null) {
            receiptUrl = mutableFlatBuffer.getString(position, 14);
        }
        return receiptUrl;
    }

    @JsonGetter("order_payment_method")
    @Nullable
    public final String getOrderPaymentMethod() {
        if (mutableFlatBuffer != null && orderPaymentMethod == null) {
            orderPaymentMethod = mutableFlatBuffer.getString(position, 15);
        }
        return orderPaymentMethod;
    }

    @JsonGetter("tax")
    @Nullable
    public final String getTax() {
        if (mutableFlatBuffer != null && tax == null) {
            tax = mutableFlatBuffer.getString(position, 16);
        }
        return tax;
    }

    @JsonGetter("subtotal")
    @Nullable
    public final String getSubtotal() {
        if (mutableFlatBuffer != null && subtotal == null) {
            subtotal = mutableFlatBuffer.getString(position, 17);
        }
        return subtotal;
    }

    @JsonGetter("total")
    @Nullable
    public final String getTotal() {
        if (mutableFlatBuffer != null && total == null) {
            total = mutableFlatBuffer.getString(position, 18);
        }
        return total;
    }

    /**
     * Reads the nineteen values in exactly the order writeToParcel writes them; swapping any two
     * lines would misassign or fail. No buffer is attached, so the instance serves only these
     * values.
     */
    private CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel(Parcel parcel) {
        this.cancellationUrl = parcel.readString();
        this.shippingMethod = parcel.readString();
        this.shippingCost = parcel.readString();
        this.orderTimeForDisplay = parcel.readString();
        this.recipientName = parcel.readString();
        this.accountHolderName = parcel.readString();
        // Each nested model is read with its own class loader so the parceled object can be
        // recreated as that type.
        this.structuredAddress = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
        this.partnerLogo = (CommerceThreadFragmentsModels$LogoQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$LogoQueryFragmentModel.class.getClassLoader());
        this.retailItems = (CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel) parcel.readParcelable(CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel.class.getClassLoader());
        this.receipient = (CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel) parcel.readParcelable(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel.class.getClassLoader());
        this.id = parcel.readString();
        // Reads back the enum written by writeSerializable; the cast holds because the writer
        // always sends the getter's non-null enum.
        this.bubbleType = (GraphQLMessengerCommerceBubbleType) parcel.readSerializable();
        this.status = parcel.readString();
        this.receiptId = parcel.readString();
        this.receiptUrl = parcel.readString();
        this.orderPaymentMethod = parcel.readString();
        this.tax = parcel.readString();
        this.subtotal = parcel.readString();
        this.total = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Uses the getters rather than the fields, so values still waiting in a buffer are read
        // and cached before being written. As a result, a parcel round trip keeps buffer-backed
        // data without carrying the buffer itself.
        parcel.writeString(getCancellationUrl());
        parcel.writeString(getShippingMethod());
        parcel.writeString(getShippingCost());
        parcel.writeString(getOrderTimeForDisplay());
        parcel.writeString(getRecipientName());
        parcel.writeString(getAccountHolderName());
        parcel.writeParcelable(getStructuredAddress(), i);
        parcel.writeParcelable(getPartnerLogo(), i);
        parcel.writeParcelable(getRetailItems(), i);
        parcel.writeParcelable(getReceipient(), i);
        parcel.writeString(getId());
        // getBubbleType never returns null, so the reader always receives an enum, at least the
        // unset value.
        parcel.writeSerializable(getBubbleType());
        parcel.writeString(getStatus());
        parcel.writeString(getReceiptId());
        parcel.writeString(getReceiptUrl());
        parcel.writeString(getOrderPaymentMethod());
        parcel.writeString(getTax());
        parcel.writeString(getSubtotal());
        parcel.writeString(getTotal());
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the clone shares the buffer, position and
        // nested model instances with this object.
        return super.clone();
    }

    /**
     * This copies every field from the builder. The buffer stays unset, so a model made this way
     * serves only these values until initFromBuffer is called.
     */
    private CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel(CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$Builder builder) {
        this.cancellationUrl = builder.cancellationUrl;
        this.shippingMethod = builder.shippingMethod;
        this.shippingCost = builder.shippingCost;
        this.orderTimeForDisplay = builder.orderTimeForDisplay;
        this.recipientName = builder.recipientName;
        this.accountHolderName = builder.accountHolderName;
        this.structuredAddress = builder.structuredAddress;
        this.partnerLogo = builder.partnerLogo;
        this.retailItems = builder.retailItems;
        this.receipient = builder.receipient;
        this.id = builder.id;
        this.bubbleType = builder.bubbleType;
        this.status = builder.status;
        this.receiptId = builder.receiptId;
        this.receiptUrl = builder.receiptUrl;
        this.orderPaymentMethod = builder.orderPaymentMethod;
        this.tax = builder.tax;
        this.subtotal = builder.subtotal;
        this.total = builder.total;
    }

    @Override
    @Nullable
    public final String getModelId() {
        // Goes through getId, so the model id can come from slot 10 of an attached buffer.
        return getId();
    }

    @Override
    public final int getTypeId() {
        // A fixed constant, the same for every instance whatever its contents.
        return 825;
    }

    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        // Remains the return value unless some nested model is replaced; this object's own fields
        // are never changed here.
        CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel model = this;
        CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel copy = null;
        // Each nested model is visited only when present; calling the getter may first load it
        // from the buffer, and the cached instance makes the later comparison meaningful.
        if (getStructuredAddress() != null) {
            CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel visited = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) visitor.visit(getStructuredAddress());
            // Reference comparison: a visitor that returns the same instance causes no copy at
            // all.
            if (getStructuredAddress() != visited) {
                // The first replacement passes null so ensureCopy supplies a copy; later branches
                // pass back the copy they hold, so every replacement is set on that one object.
                copy = ModelHelper.ensureCopy(null, this);
                copy.structuredAddress = visited;
            }
        }
        if (getPartnerLogo() != null) {
            CommerceThreadFragmentsModels$LogoQueryFragmentModel visited = (CommerceThreadFragmentsModels$LogoQueryFragmentModel) visitor.visit(getPartnerLogo());
            if (getPartnerLogo() != visited) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.partnerLogo = visited;
            }
        }
        if (getRetailItems() != null) {
            CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel visited = (CommerceQueryFragmentsModels$CommerceRetailItemsPaginatedQueryFragmentModel$RetailItemsModel) visitor.visit(getRetailItems());
            if (getRetailItems() != visited) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.retailItems = visited;
            }
        }
        if (getReceipient() != null) {
            CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel visited = (CommerceQueryFragmentsModels$CommerceOrderReceiptQueryFragmentModel$ReceipientModel) visitor.visit(getReceipient());
            if (getReceipient() != visited) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.receipient = visited;
            }
        }
        // For example, if only the partner logo is replaced, the result is a copy with the new
        // logo and every other value as in this model. If nothing is replaced, this model itself
        // is returned.
        return copy != null ? copy : model;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // Every string, model and enum is written before startObject, because a flat buffer table
        // cannot be open while other objects are being created. The offsets are kept and added to
        // the table afterwards.
        int cancellationUrlOffset = builder.createString(getCancellationUrl());
        int shippingMethodOffset = builder.createString(getShippingMethod());
        int shippingCostOffset = builder.createString(getShippingCost());
        int orderTimeForDisplayOffset = builder.createString(getOrderTimeForDisplay());
        int recipientNameOffset = builder.createString(getRecipientName());
        int accountHolderNameOffset = builder.createString(getAccountHolderName());
        // createModel packs the nested model into the same builder and returns its offset, so
        // nested tables live in the same buffer.
        int structuredAddressOffset = builder.createModel(getStructuredAddress());
        int partnerLogoOffset = builder.createModel(getPartnerLogo());
        int retailItemsOffset = builder.createModel(getRetailItems());
        int receipientOffset = builder.createModel(getReceipient());
        int idOffset = builder.createString(getId());
        // Always given a non-null enum, since the getter substitutes the unset value.
        int bubbleTypeOffset = builder.createEnum(getBubbleType());
        int statusOffset = builder.createString(getStatus());
        int receiptIdOffset = builder.createString(getReceiptId());
        int receiptUrlOffset = builder.createString(getReceiptUrl());
        int orderPaymentMethodOffset = builder.createString(getOrderPaymentMethod());
        int taxOffset = builder.createString(getTax());
        int subtotalOffset = builder.createString(getSubtotal());
        int totalOffset = builder.createString(getTotal());
        // Opens a table with nineteen slots; the indexes 0 to 18 below must match the indexes the
        // getters read. Moving a slot here without changing its getter would make reads return the
        // wrong field.
        builder.startObject(19);
        builder.addReference(0, cancellationUrlOffset);
        builder.addReference(1, shippingMethodOffset);
        builder.addReference(2, shippingCostOffset);
        builder.addReference(3, orderTimeForDisplayOffset);
        builder.addReference(4, recipientNameOffset);
        builder.addReference(5, accountHolderNameOffset);
        builder.addReference(6, structuredAddressOffset);
        builder.addReference(7, partnerLogoOffset);
        builder.addReference(8, retailItemsOffset);
        builder.addReference(9, receipientOffset);
        builder.addReference(10, idOffset);
        builder.addReference(11, bubbleTypeOffset);
        builder.addReference(12, statusOffset);
        builder.addReference(13, receiptIdOffset);
        builder.addReference(14, receiptUrlOffset);
        builder.addReference(15, orderPaymentMethodOffset);
        builder.addReference(16, taxOffset);
        builder.addReference(17, subtotalOffset);
        builder.addReference(18, totalOffset);
        // Returns the finished table's offset, which a parent's pack can store as a reference, or
        // which can be passed with a buffer to initFromBuffer.
        return builder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        // Fields already set are not cleared, so they keep priority over the buffer. For example,
        // a model built with id "x" and then attached still returns "x" from getId; only null
        // fields are read from the table.
        this.mutableFlatBuffer = mutableFlatBuffer;
        this.position = position;
    }
}
