/*
 * Holds one shipment's details for a commerce GraphQL fragment: carrier, origin and destination
 * locations, shipment items, tracking events, receipt, an id, a bubble type and several display
 * strings. Values arrive by the Builder-based constructor, by the Parcel constructor, by JSON
 * through the annotated fields, or from a flat buffer attached by initFromBuffer, after which each
 * getter fills its field on first use. pack writes the fifteen values into slots 0 to 14, and the
 * getters read the same slot numbers back, so the two lists must stay aligned. writeToParcel and
 * the Parcel constructor likewise share one fixed order, and accept lets a mutating visitor
 * replace the six child models copy-on-write.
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
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.instagram.common.json.annotation.JsonField;
import com.instagram.common.json.annotation.JsonType;

import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = com.facebook.messaging.commerce.graphql.CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModelDeserializer.class)
@JsonSerialize(using = com.facebook.messaging.commerce.graphql.CommerceQueryFragmentsModels_CommerceShipmentDetailsQueryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel implements Flattenable, MutableFlattenable, CommerceQueryFragmentsInterfaces$CommerceShipmentDetailsQueryFragment, CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment, Cloneable {
    /**
     * Android rebuilds the model through this creator, and createFromParcel reads the values back
     * in exactly the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel>() {
        public final CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel createFromParcel(Parcel source) {
            // The byte argument only selects the package-private constructor overload, and its
            // value is ignored.
            return new CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel(source, (byte) 0);
        }

        public final CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects
            // from newArray.
            return new CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel[size];
        }
    };
    /**
     * Non-null only after initFromBuffer. While it is null, every getter returns whatever its
     * field already holds.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Position of this object's table inside flatBuffer. Each getter passes it together with its
     * own slot index to locate a value.
     */
    private int bufferOffset;
    /**
     * For each reference field the formatter stores null when the current JSON token is null,
     * instead of extracting a value.
     */
    @JsonProperty("retail_carrier")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "retail_carrier")
    @Nullable
    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel retailCarrier;
    @JsonProperty("commerce_origin")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "commerce_origin")
    @Nullable
    CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel commerceOrigin;
    @JsonProperty("commerce_destination")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "commerce_destination")
    @Nullable
    CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel commerceDestination;
    @JsonProperty("retail_shipment_items")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "retail_shipment_items")
    @Nullable
    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel retailShipmentItems;
    @JsonProperty("shipment_tracking_events")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "shipment_tracking_events")
    @Nullable
    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel shipmentTrackingEvents;
    @JsonProperty("receipt")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "receipt")
    @Nullable
    CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel receipt;
    @JsonProperty("id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
    @Nullable
    String id;
    /**
     * bubble_type is read from JSON text through fromString and written back with toString, not
     * with the null-guarded assignment the other fields use.
     */
    @JsonProperty("bubble_type")
    @JsonField(fieldName = "bubble_type", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType.fromString(${parser_object}.getText())")
    @Nullable
    GraphQLMessengerCommerceBubbleType bubbleType;
    @JsonProperty("order_id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "order_id")
    @Nullable
    String orderId;
    @JsonProperty("tracking_number")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "tracking_number")
    @Nullable
    String trackingNumber;
    @JsonProperty("carrier_tracking_url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "carrier_tracking_url")
    @Nullable
    String carrierTrackingUrl;
    @JsonProperty("shipdate_for_display")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "shipdate_for_display")
    @Nullable
    String shipdateForDisplay;
    @JsonProperty("estimated_delivery_time_for_display")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "estimated_delivery_time_for_display")
    @Nullable
    String estimatedDeliveryTimeForDisplay;
    @JsonProperty("delayed_delivery_time_for_display")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "delayed_delivery_time_for_display")
    @Nullable
    String delayedDeliveryTimeForDisplay;
    @JsonProperty("service_type_description")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "service_type_description")
    @Nullable
    String serviceTypeDescription;

    /**
     * Package-private so CREATOR can reach it, and it delegates straight to the private Parcel
     * constructor.
     */
    CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    public CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel() {
        // A no-arg model takes whatever values a fresh Builder holds and has no flat buffer
        // attached.
        this(new CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$Builder());
    }

    @Override
    @Nullable
    public final String getModelId() {
        // The model id is the id field, so on a buffer-backed model this call triggers the lazy
        // read of slot 6.
        return getId();
    }

    // Each getter lazily reads its value from the flat buffer, if one is attached.
    @Nullable
    @JsonGetter("retail_carrier")
    public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel getRetailCarrier() {
        // The buffer is read only while the field is still null. A value set by the Builder, the
        // Parcel or a visitor copy therefore wins over the buffer content, and if the buffer
        // yields null the next call reads it again.
        if (this.flatBuffer != null && this.retailCarrier == null) {
            this.retailCarrier = this.flatBuffer.getModel(this.bufferOffset, 0, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel.class);
        }
        return this.retailCarrier;
    }

    @Nullable
    @JsonGetter("commerce_origin")
    public final CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getCommerceOrigin() {
        if (this.flatBuffer != null && this.commerceOrigin == null) {
            // Slot 1. Each getter's slot number must equal the addReference index that pack uses
            // for the same value.
            this.commerceOrigin = this.flatBuffer.getModel(this.bufferOffset, 1, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
        }
        return this.commerceOrigin;
    }

    @Nullable
    @JsonGetter("commerce_destination")
    public final CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getCommerceDestination() {
        if (this.flatBuffer != null && this.commerceDestination == null) {
            // Origin and destination share one model type, so only the slot number (1 versus 2)
            // keeps them apart. Swapping the indexes would swap the two locations without any type
            // error.
            this.commerceDestination = this.flatBuffer.getModel(this.bufferOffset, 2, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
        }
        return this.commerceDestination;
    }

    @Nullable
    @JsonGetter("retail_shipment_items")
    public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel getRetailShipmentItems() {
        if (this.flatBuffer != null && this.retailShipmentItems == null) {
            this.retailShipmentItems = this.flatBuffer.getModel(this.bufferOffset, 3, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel.class);
        }
        return this.retailShipmentItems;
    }

    @Nullable
    @JsonGetter("shipment_tracking_events")
    public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel getShipmentTrackingEvents() {
        if (this.flatBuffer != null && this.shipmentTrackingEvents == null) {
            this.shipmentTrackingEvents = this.flatBuffer.getModel(this.bufferOffset, 4, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel.class);
        }
        return this.shipmentTrackingEvents;
    }

    @Nullable
    @JsonGetter("receipt")
    public final CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel getReceipt() {
        if (this.flatBuffer != null && this.receipt == null) {
            // The receipt is the only child model whose type is nested in this class; the other
            // five come from the thread fragment models.
            this.receipt = this.flatBuffer.getModel(this.bufferOffset, 5, CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel.class);
        }
        return this.receipt;
    }

    @Nullable
    @JsonGetter("id")
    public final String getId() {
        if (this.flatBuffer != null && this.id == null) {
            // Strings are read with getString instead of getModel. Slot 6 matches idOffset in
            // pack.
            this.id = this.flatBuffer.getString(this.bufferOffset, 6);
        }
        return this.id;
    }

    @Nullable
    @JsonGetter("bubble_type")
    public final GraphQLMessengerCommerceBubbleType getBubbleType() {
        if (this.flatBuffer != null && this.bubbleType == null) {
            // The enum is stored in the buffer as its name string and converted back with
            // fromString.
            this.bubbleType = GraphQLMessengerCommerceBubbleType.fromString(this.flatBuffer.getEnumString(this.bufferOffset, 7));
        }
        if (this.bubbleType == null) {
            // Null becomes the unset/unrecognized constant and is cached, so despite @Nullable
            // this getter never returns null. Parceling and packing store that constant. Once it
            // is cached, a buffer attached later is not consulted for this field.
            this.bubbleType = GraphQLMessengerCommerceBubbleType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.bubbleType;
    }

    @Nullable
    @JsonGetter("order_id")
    public final String getOrderId() {
        if (this.flatBuffer != null && this.orderId == null) {
            // Order id, tracking number and the display strings below are all plain strings. Only
            // their slot numbers (8 to 14) distinguish them.
            this.orderId = this.flatBuffer.getString(this.bufferOffset, 8);
        }
        return this.orderId;
    }

    @Nullable
    @JsonGetter("tracking_number")
    public final String getTrackingNumber() {
        if (this.flatBuffer != null && this.trackingNumber == null) {
            this.trackingNumber = this.flatBuffer.getString(this.bufferOffset, 9);
        }
        return this.trackingNumber;
    }

    @Nullable
    @JsonGetter("carrier_tracking_url")
    public final String getCarrierTrackingUrl() {
        if (this.flatBuffer != null && this.carrierTrackingUrl == null) {
            this.carrierTrackingUrl = this.flatBuffer.getString(this.bufferOffset, 10);
        }
        return this.carrierTrackingUrl;
    }

    @Nullable
    @JsonGetter("shipdate_for_display")
    public final String getShipdateForDisplay() {
        if (this.flatBuffer != null && this.shipdateForDisplay == null) {
            // Slot 11. The display strings are stored and returned as given, with no parsing into
            // dates here.
            this.shipdateForDisplay = this.flatBuffer.getString(this.bufferOffset, 11);
        }
        return this.shipdateForDisplay;
    }

    @Nullable
    @JsonGetter("estimated_delivery_time_for_display")
    public final String getEstimatedDeliveryTimeForDisplay() {
        if (this.flatBuffer != null && this.estimatedDeliveryTimeForDisplay == null) {
            this.estimatedDeliveryTimeForDisplay = this.flatBuffer.getString(this.bufferOffset, 12);
        }
        return this.estimatedDeliveryTimeForDisplay;
    }

    @Nullable
    @JsonGetter("delayed_delivery_time_for_display")
    public final String getDelayedDeliveryTimeForDisplay() {
        if (this.flatBuffer != null && this.delayedDeliveryTimeForDisplay == null) {
            this.delayedDeliveryTimeForDisplay = this.flatBuffer.getString(this.bufferOffset, 13);
        }
        return this.delayedDeliveryTimeForDisplay;
    }

    @Nullable
    @JsonGetter("service_type_description")
    public final String getServiceTypeDescription() {
        if (this.flatBuffer != null && this.serviceTypeDescription == null) {
            // Slot 14 is the last of the fifteen. A new field needs slot 15 here, in pack's
            // addReference calls, and a larger startObject count.
            this.serviceTypeDescription = this.flatBuffer.getString(this.bufferOffset, 14);
        }
        return this.serviceTypeDescription;
    }

    @Override
    public final int describeContents() {
        // Zero because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writing through the getters pulls buffer-backed values into the parcel, so a
        // buffer-attached model parcels its real content. The buffer and offset themselves are not
        // written, so the receiving instance is plain field-backed.
        parcel.writeParcelable(getRetailCarrier(), flags);
        parcel.writeParcelable(getCommerceOrigin(), flags);
        parcel.writeParcelable(getCommerceDestination(), flags);
        parcel.writeParcelable(getRetailShipmentItems(), flags);
        parcel.writeParcelable(getShipmentTrackingEvents(), flags);
        parcel.writeParcelable(getReceipt(), flags);
        parcel.writeString(getId());
        // The enum goes in as a Serializable, and readSerializable takes it back at the same
        // position.
        parcel.writeSerializable(getBubbleType());
        parcel.writeString(getOrderId());
        parcel.writeString(getTrackingNumber());
        parcel.writeString(getCarrierTrackingUrl());
        parcel.writeString(getShipdateForDisplay());
        parcel.writeString(getEstimatedDeliveryTimeForDisplay());
        parcel.writeString(getDelayedDeliveryTimeForDisplay());
        parcel.writeString(getServiceTypeDescription());
    }

    private CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel(Parcel parcel) {
        // The reads must mirror writeToParcel exactly. Swapping two readString lines would
        // silently exchange values such as the order id and the tracking number.
        super();
        // Each child model is read with its own class's loader so the Parcel can instantiate that
        // concrete type.
        this.retailCarrier = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel.class.getClassLoader());
        this.commerceOrigin = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
        this.commerceDestination = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
        this.retailShipmentItems = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel.class.getClassLoader());
        this.shipmentTrackingEvents = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel.class.getClassLoader());
        this.receipt = (CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel) parcel.readParcelable(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel.class.getClassLoader());
        this.id = parcel.readString();
        this.bubbleType = (GraphQLMessengerCommerceBubbleType) parcel.readSerializable();
        this.orderId = parcel.readString();
        this.trackingNumber = parcel.readString();
        this.carrierTrackingUrl = parcel.readString();
        this.shipdateForDisplay = parcel.readString();
        this.estimatedDeliveryTimeForDisplay = parcel.readString();
        this.delayedDeliveryTimeForDisplay = parcel.readString();
        this.serviceTypeDescription = parcel.readString();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares flatBuffer, bufferOffset and the
        // child model objects with this instance.
        return super.clone();
    }

    private CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel(CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$Builder builder) {
        // Copies all fifteen values from the Builder. flatBuffer stays null, so the getters return
        // these fields directly.
        super();
        this.retailCarrier = builder.retailCarrier;
        this.commerceOrigin = builder.commerceOrigin;
        this.commerceDestination = builder.commerceDestination;
        this.retailShipmentItems = builder.retailShipmentItems;
        this.shipmentTrackingEvents = builder.shipmentTrackingEvents;
        this.receipt = builder.receipt;
        this.id = builder.id;
        this.bubbleType = builder.bubbleType;
        this.orderId = builder.orderId;
        this.trackingNumber = builder.trackingNumber;
        this.carrierTrackingUrl = builder.carrierTrackingUrl;
        this.shipdateForDisplay = builder.shipdateForDisplay;
        this.estimatedDeliveryTimeForDisplay = builder.estimatedDeliveryTimeForDisplay;
        this.delayedDeliveryTimeForDisplay = builder.delayedDeliveryTimeForDisplay;
        this.serviceTypeDescription = builder.serviceTypeDescription;
    }

    @Override
    public final int getTypeId() {
        return 826;
    }

    // Copies this model only when visiting a child model replaced it.
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        // Stays null until some child changes, so an unchanged model returns this itself.
        CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel mutatedModel = null;
        // Only the six child models are visited. The id, the enum and the display strings pass
        // through unchanged.
        if (getRetailCarrier() != null) {
            // visit may return the same object or a replacement. The comparison below is by
            // reference, so a new but equal object still causes a copy.
            CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel visitedRetailCarrier = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel) visitor.visit(getRetailCarrier());
            // The second getter call returns the field cached by the first, so it is the same
            // object that was handed to visit.
            if (getRetailCarrier() != visitedRetailCarrier) {
                // The first branch starts from null. Each later branch passes mutatedModel, so the
                // copy made so far is handed back to ensureCopy.
                mutatedModel = ModelHelper.ensureCopy(null, this);
                // Setting the field directly on the copy is enough, because getters consult the
                // buffer only while the field is null.
                mutatedModel.retailCarrier = visitedRetailCarrier;
            }
        }
        if (getCommerceOrigin() != null) {
            CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel visitedCommerceOrigin = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) visitor.visit(getCommerceOrigin());
            if (getCommerceOrigin() != visitedCommerceOrigin) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.commerceOrigin = visitedCommerceOrigin;
            }
        }
        if (getCommerceDestination() != null) {
            CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel visitedCommerceDestination = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) visitor.visit(getCommerceDestination());
            if (getCommerceDestination() != visitedCommerceDestination) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.commerceDestination = visitedCommerceDestination;
            }
        }
        if (getRetailShipmentItems() != null) {
            CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel visitedRetailShipmentItems = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel) visitor.visit(getRetailShipmentItems());
            if (getRetailShipmentItems() != visitedRetailShipmentItems) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.retailShipmentItems = visitedRetailShipmentItems;
            }
        }
        if (getShipmentTrackingEvents() != null) {
            CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel visitedShipmentTrackingEvents = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel) visitor.visit(getShipmentTrackingEvents());
            if (getShipmentTrackingEvents() != visitedShipmentTrackingEvents) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.shipmentTrackingEvents = visitedShipmentTrackingEvents;
            }
        }
        if (getReceipt() != null) {
            CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel visitedReceipt = (CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel) visitor.visit(getReceipt());
            if (getReceipt() != visitedReceipt) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.receipt = visitedReceipt;
            }
        }
        // Example: if only the receipt is replaced, one copy is made in the receipt branch and
        // returned; if nothing is replaced, this is returned.
        return mutatedModel != null ? mutatedModel : this;
    }

    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Children, strings and the enum are all serialized before startObject, because
        // FlatBuffers cannot build nested objects while a table is open.
        int retailCarrierOffset = flatBufferBuilder.createModel(getRetailCarrier());
        int commerceOriginOffset = flatBufferBuilder.createModel(getCommerceOrigin());
        int commerceDestinationOffset = flatBufferBuilder.createModel(getCommerceDestination());
        int retailShipmentItemsOffset = flatBufferBuilder.createModel(getRetailShipmentItems());
        int shipmentTrackingEventsOffset = flatBufferBuilder.createModel(getShipmentTrackingEvents());
        int receiptOffset = flatBufferBuilder.createModel(getReceipt());
        int idOffset = flatBufferBuilder.createString(getId());
        // getBubbleType never returns null, so an unset type is packed as the unset constant
        // rather than left absent.
        int bubbleTypeOffset = flatBufferBuilder.createEnum(getBubbleType());
        int orderIdOffset = flatBufferBuilder.createString(getOrderId());
        int trackingNumberOffset = flatBufferBuilder.createString(getTrackingNumber());
        int carrierTrackingUrlOffset = flatBufferBuilder.createString(getCarrierTrackingUrl());
        int shipdateForDisplayOffset = flatBufferBuilder.createString(getShipdateForDisplay());
        int estimatedDeliveryTimeForDisplayOffset = flatBufferBuilder.createString(getEstimatedDeliveryTimeForDisplay());
        int delayedDeliveryTimeForDisplayOffset = flatBufferBuilder.createString(getDelayedDeliveryTimeForDisplay());
        int serviceTypeDescriptionOffset = flatBufferBuilder.createString(getServiceTypeDescription());
        // Fifteen slots. Index i here is read back by the getter that uses slot i; for example,
        // order_id goes to slot 8 and getOrderId reads slot 8.
        flatBufferBuilder.startObject(15);
        flatBufferBuilder.addReference(0, retailCarrierOffset);
        flatBufferBuilder.addReference(1, commerceOriginOffset);
        flatBufferBuilder.addReference(2, commerceDestinationOffset);
        flatBufferBuilder.addReference(3, retailShipmentItemsOffset);
        flatBufferBuilder.addReference(4, shipmentTrackingEventsOffset);
        flatBufferBuilder.addReference(5, receiptOffset);
        flatBufferBuilder.addReference(6, idOffset);
        flatBufferBuilder.addReference(7, bubbleTypeOffset);
        flatBufferBuilder.addReference(8, orderIdOffset);
        flatBufferBuilder.addReference(9, trackingNumberOffset);
        flatBufferBuilder.addReference(10, carrierTrackingUrlOffset);
        flatBufferBuilder.addReference(11, shipdateForDisplayOffset);
        flatBufferBuilder.addReference(12, estimatedDeliveryTimeForDisplayOffset);
        flatBufferBuilder.addReference(13, delayedDeliveryTimeForDisplayOffset);
        flatBufferBuilder.addReference(14, serviceTypeDescriptionOffset);
        // The returned offset locates this finished table in the builder's output.
        return flatBufferBuilder.endObject();
    }

    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Only the buffer and offset are recorded, and already-set fields are not cleared. They
        // keep priority over the buffer contents.
        this.flatBuffer = mutableFlatBuffer;
        this.bufferOffset = i;
    }
}
