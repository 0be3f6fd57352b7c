/*
 * Holds one shipment bubble's GraphQL data (ids, display strings, a bubble type enum and five
 * nested models) and moves it between flat buffers, Android parcels and JSON. Values come from a
 * builder, from a parcel, or from a buffer attached by initFromBuffer. Each getter reads its slot
 * (0 to 13) from the buffer only while its field is still null, then caches the result. pack
 * writes those same fourteen slots, and writeToParcel and the parcel constructor share one fixed
 * field order. accept puts visited nested models into a copy and leaves this instance unchanged.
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

/**
 * The Jackson annotations send JSON through the deserializer and serializer classes named here.
 * JsonType and the JsonField templates on each field describe a second mapping that uses the same
 * snake_case names.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModelDeserializer.class)
@JsonSerialize(using = CommerceThreadFragmentsModels_CommerceShipmentBubbleQueryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment, Cloneable {
    /**
     * Android rebuilds instances through this creator, and createFromParcel must read fields in
     * exactly the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel>() {
        @Override
        public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel createFromParcel(Parcel parcel) {
            // Goes through the byte overload because the Parcel constructor itself is private; the
            // byte value carries no data.
            return new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel(parcel, (byte) 0);
        }

        @Override
        public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel[] newArray(int i) {
            // Returns an array of nulls of the requested length, which is what Parcelable.Creator
            // expects from newArray.
            return new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel[i];
        }
    };
    /**
     * Buffer behind the lazy getters. It stays null for instances built from a builder or a
     * parcel, and then every getter returns its field as stored.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Position of this object's table inside flatBuffer; the slot indexes 0 to 13 used by the
     * getters are relative to it.
     */
    private int offset;
    /**
     * Unlike the other fields, the template writes this one with toString and parses it with
     * fromString on the token text, rather than taking the extracted value or null.
     */
    @Nullable
    @JsonProperty("bubble_type")
    @JsonField(fieldName = "bubble_type", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType.fromString(${parser_object}.getText())")
    GraphQLMessengerCommerceBubbleType bubbleType;
    /**
     * The assignment template stores null when the current token is VALUE_NULL and stores the
     * extracted value otherwise; the nullable fields below use the same template.
     */
    @Nullable
    @JsonProperty("carrier_tracking_url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "carrier_tracking_url")
    String carrierTrackingUrl;
    /**
     * Origin and destination share the location model type and are told apart only by their buffer
     * slot, 11 for destination and 10 for origin.
     */
    @Nullable
    @JsonProperty("commerce_destination")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "commerce_destination")
    CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel commerceDestination;
    @Nullable
    @JsonProperty("commerce_origin")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "commerce_origin")
    CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel commerceOrigin;
    @Nullable
    @JsonProperty("delayed_delivery_time_for_display")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "delayed_delivery_time_for_display")
    String delayedDeliveryTimeForDisplay;
    @Nullable
    @JsonProperty("estimated_delivery_time_for_display")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "estimated_delivery_time_for_display")
    String estimatedDeliveryTimeForDisplay;
    @Nullable
    @JsonProperty("id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
    String id;
    @Nullable
    @JsonProperty("order_id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "order_id")
    String orderId;
    @Nullable
    @JsonProperty("retail_carrier")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "retail_carrier")
    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel retailCarrier;
    @Nullable
    @JsonProperty("retail_shipment_items")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "retail_shipment_items")
    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel retailShipmentItems;
    @Nullable
    @JsonProperty("service_type_description")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "service_type_description")
    String serviceTypeDescription;
    @Nullable
    @JsonProperty("shipdate_for_display")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "shipdate_for_display")
    String shipdateForDisplay;
    @Nullable
    @JsonProperty("shipment_tracking_events")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "shipment_tracking_events")
    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel shipmentTrackingEvents;
    @Nullable
    @JsonProperty("tracking_number")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "tracking_number")
    String trackingNumber;

    /**
     * Lets CREATOR reach the private Parcel constructor from outside the class; b is ignored.
     */
    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel(Parcel parcel, byte b) {
        this(parcel);
    }

    /**
     * Starts from a fresh builder, so the instance has no buffer and its fields hold whatever a
     * new builder holds.
     */
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel() {
        this(new CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$Builder());
    }

    @Nullable
    @JsonGetter("id")
    public final String getId() {
        // A null field marks "not loaded". A buffer slot that is itself empty is therefore read
        // again on every call. A value already set by a builder or parcel wins over the buffer.
        if (this.flatBuffer != null && this.id == null) {
            this.id = this.flatBuffer.getString(this.offset, 0);
        }
        return this.id;
    }

    @Nullable
    @JsonGetter("bubble_type")
    public final GraphQLMessengerCommerceBubbleType getBubbleType() {
        // Slot 1 stores the enum as a string, converted here with fromString.
        if (this.flatBuffer != null && this.bubbleType == null) {
            this.bubbleType = GraphQLMessengerCommerceBubbleType.fromString(this.flatBuffer.getEnumString(this.offset, 1));
        }
        // A null left after the buffer read, or with no buffer at all, becomes
        // UNSET_OR_UNRECOGNIZED_ENUM_VALUE and is cached. So this getter never returns null
        // despite the annotation, and later calls skip the buffer.
        if (this.bubbleType == null) {
            this.bubbleType = GraphQLMessengerCommerceBubbleType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.bubbleType;
    }

    @Nullable
    @JsonGetter("order_id")
    public final String getOrderId() {
        if (this.flatBuffer != null && this.orderId == null) {
            // Slot numbers must match the indexes pack passes to addReference; slot 2 here pairs
            // with addReference(2, orderIdOffset).
            this.orderId = this.flatBuffer.getString(this.offset, 2);
        }
        return this.orderId;
    }

    @Nullable
    @JsonGetter("tracking_number")
    public final String getTrackingNumber() {
        if (this.flatBuffer != null && this.trackingNumber == null) {
            // Tracking number lives in slot 3; like every string getter, it caches the first
            // non-null read.
            this.trackingNumber = this.flatBuffer.getString(this.offset, 3);
        }
        return this.trackingNumber;
    }

    @Nullable
    @JsonGetter("carrier_tracking_url")
    public final String getCarrierTrackingUrl() {
        if (this.flatBuffer != null && this.carrierTrackingUrl == null) {
            this.carrierTrackingUrl = this.flatBuffer.getString(this.offset, 4);
        }
        return this.carrierTrackingUrl;
    }

    @Nullable
    @JsonGetter("shipdate_for_display")
    public final String getShipdateForDisplay() {
        if (this.flatBuffer != null && this.shipdateForDisplay == null) {
            // Ship date is read from slot 5 as a display-ready string, not parsed into a date.
            this.shipdateForDisplay = this.flatBuffer.getString(this.offset, 5);
        }
        return this.shipdateForDisplay;
    }

    @Nullable
    @JsonGetter("estimated_delivery_time_for_display")
    public final String getEstimatedDeliveryTimeForDisplay() {
        if (this.flatBuffer != null && this.estimatedDeliveryTimeForDisplay == null) {
            // Estimated and delayed delivery times sit in adjacent slots 6 and 7, so mixing the
            // indexes swaps the two texts.
            this.estimatedDeliveryTimeForDisplay = this.flatBuffer.getString(this.offset, 6);
        }
        return this.estimatedDeliveryTimeForDisplay;
    }

    @Nullable
    @JsonGetter("delayed_delivery_time_for_display")
    public final String getDelayedDeliveryTimeForDisplay() {
        if (this.flatBuffer != null && this.delayedDeliveryTimeForDisplay == null) {
            this.delayedDeliveryTimeForDisplay = this.flatBuffer.getString(this.offset, 7);
        }
        return this.delayedDeliveryTimeForDisplay;
    }

    @Nullable
    @JsonGetter("service_type_description")
    public final String getServiceTypeDescription() {
        if (this.flatBuffer != null && this.serviceTypeDescription == null) {
            this.serviceTypeDescription = this.flatBuffer.getString(this.offset, 8);
        }
        return this.serviceTypeDescription;
    }

    @Nullable
    @JsonGetter("retail_carrier")
    public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel getRetailCarrier() {
        if (this.flatBuffer != null && this.retailCarrier == null) {
            // getModel builds the nested model from the same buffer at slot 9, and the result is
            // cached. Repeated calls, including the pair in accept, therefore see one instance.
            this.retailCarrier = this.flatBuffer.getModel(this.offset, 9, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel.class);
        }
        return this.retailCarrier;
    }

    @Nullable
    @JsonGetter("commerce_origin")
    public final CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getCommerceOrigin() {
        if (this.flatBuffer != null && this.commerceOrigin == null) {
            // Slot 10 is origin; swapping it with the 11 below would swap the two addresses
            // silently, since both decode to the same model type.
            this.commerceOrigin = this.flatBuffer.getModel(this.offset, 10, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
        }
        return this.commerceOrigin;
    }

    @Nullable
    @JsonGetter("commerce_destination")
    public final CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getCommerceDestination() {
        if (this.flatBuffer != null && this.commerceDestination == null) {
            this.commerceDestination = this.flatBuffer.getModel(this.offset, 11, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
        }
        return this.commerceDestination;
    }

    @Nullable
    @JsonGetter("retail_shipment_items")
    public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel getRetailShipmentItems() {
        if (this.flatBuffer != null && this.retailShipmentItems == null) {
            // Items come from slot 12 and are one nested model, not a Java list.
            this.retailShipmentItems = this.flatBuffer.getModel(this.offset, 12, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel.class);
        }
        return this.retailShipmentItems;
    }

    @Nullable
    @JsonGetter("shipment_tracking_events")
    public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel getShipmentTrackingEvents() {
        if (this.flatBuffer != null && this.shipmentTrackingEvents == null) {
            // Tracking events come from slot 13, the last of the fourteen slots pack writes.
            this.shipmentTrackingEvents = this.flatBuffer.getModel(this.offset, 13, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel.class);
        }
        return this.shipmentTrackingEvents;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, and reordering either side shifts
     * every later value into the wrong field. No buffer is attached, so the getters return these
     * values directly.
     */
    private CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel(Parcel parcel) {
        this.id = parcel.readString();
        // The enum travels as a Serializable, so the result must be cast back.
        this.bubbleType = (GraphQLMessengerCommerceBubbleType) parcel.readSerializable();
        this.orderId = parcel.readString();
        this.trackingNumber = parcel.readString();
        this.carrierTrackingUrl = parcel.readString();
        this.shipdateForDisplay = parcel.readString();
        this.estimatedDeliveryTimeForDisplay = parcel.readString();
        this.delayedDeliveryTimeForDisplay = parcel.readString();
        this.serviceTypeDescription = parcel.readString();
        // Each nested model is read with its own class's loader, so Parcel can resolve the
        // concrete Parcelable type.
        this.retailCarrier = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel.class.getClassLoader());
        this.commerceOrigin = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
        this.commerceDestination = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
        this.retailShipmentItems = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel.class.getClassLoader());
        this.shipmentTrackingEvents = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        // Zero declares that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes through the getters rather than the fields. Buffer-backed values are loaded
        // first, and a null bubble type is written as UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
        parcel.writeString(getId());
        parcel.writeSerializable(getBubbleType());
        parcel.writeString(getOrderId());
        parcel.writeString(getTrackingNumber());
        parcel.writeString(getCarrierTrackingUrl());
        parcel.writeString(getShipdateForDisplay());
        parcel.writeString(getEstimatedDeliveryTimeForDisplay());
        parcel.writeString(getDelayedDeliveryTimeForDisplay());
        parcel.writeString(getServiceTypeDescription());
        // The flags argument is passed on to each nested model's own writeToParcel.
        parcel.writeParcelable(getRetailCarrier(), i);
        parcel.writeParcelable(getCommerceOrigin(), i);
        parcel.writeParcelable(getCommerceDestination(), i);
        parcel.writeParcelable(getRetailShipmentItems(), i);
        parcel.writeParcelable(getShipmentTrackingEvents(), i);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares flatBuffer, offset and the nested
        // model instances with this one.
        return super.clone();
    }

    /**
     * Copies all fourteen builder values. flatBuffer stays null, so the getters return them
     * unchanged, except that a null bubble type becomes the unset enum value on first read.
     */
    private CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$Builder builder) {
        this.id = builder.id;
        this.bubbleType = builder.bubbleType;
        this.orderId = builder.orderId;
        this.trackingNumber = builder.trackingNumber;
        this.carrierTrackingUrl = builder.carrierTrackingUrl;
        this.shipdateForDisplay = builder.shipdateForDisplay;
        this.estimatedDeliveryTimeForDisplay = builder.estimatedDeliveryTimeForDisplay;
        this.delayedDeliveryTimeForDisplay = builder.delayedDeliveryTimeForDisplay;
        this.serviceTypeDescription = builder.serviceTypeDescription;
        this.retailCarrier = builder.retailCarrier;
        this.commerceOrigin = builder.commerceOrigin;
        this.commerceDestination = builder.commerceDestination;
        this.retailShipmentItems = builder.retailShipmentItems;
        this.shipmentTrackingEvents = builder.shipmentTrackingEvents;
    }

    @Override
    @Nullable
    public final String getModelId() {
        // Uses the id as the model's identity, so it is null when no id was set or stored.
        return getId();
    }

    @Override
    public final int getTypeId() {
        // Constant type id for this model class; it does not depend on any field value.
        return 826;
    }

    /**
     * Visits each nested model; a copy of this model is made on the first change
     * and carries all replaced children.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        // model and copy are kept apart so the method can return this instance untouched when no
        // child was replaced.
        CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel model = this;
        CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel copy = null;
        if (getRetailCarrier() != null) {
            // Compared by reference, so a visitor that returns an equal but new object still
            // triggers a copy. The getter is called twice, and its caching makes both calls return
            // the same instance.
            CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel visitedRetailCarrier = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel) visitor.visit(getRetailCarrier());
            if (getRetailCarrier() != visitedRetailCarrier) {
                // The first possible change starts ensureCopy from null, and later blocks pass the
                // current copy back in. For example, if only origin and items change, the copy is
                // made at origin and the new items are written into that same copy.
                copy = ModelHelper.ensureCopy(null, this);
                copy.retailCarrier = visitedRetailCarrier;
            }
        }
        if (getCommerceOrigin() != null) {
            CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel visitedOrigin = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) visitor.visit(getCommerceOrigin());
            if (getCommerceOrigin() != visitedOrigin) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.commerceOrigin = visitedOrigin;
            }
        }
        if (getCommerceDestination() != null) {
            CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel visitedDestination = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) visitor.visit(getCommerceDestination());
            if (getCommerceDestination() != visitedDestination) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.commerceDestination = visitedDestination;
            }
        }
        if (getRetailShipmentItems() != null) {
            CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel visitedItems = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel) visitor.visit(getRetailShipmentItems());
            if (getRetailShipmentItems() != visitedItems) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.retailShipmentItems = visitedItems;
            }
        }
        if (getShipmentTrackingEvents() != null) {
            CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel visitedEvents = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel) visitor.visit(getShipmentTrackingEvents());
            if (getShipmentTrackingEvents() != visitedEvents) {
                copy = ModelHelper.ensureCopy(copy, this);
                copy.shipmentTrackingEvents = visitedEvents;
            }
        }
        // Scalar fields are never visited, so only the five nested models can differ between the
        // result and this instance.
        return copy != null ? copy : model;
    }

    @Override
    public final int pack(FlatBufferBuilder builder) {
        // All strings, the enum and the nested models are written before startObject, since
        // FlatBuffers cannot build another object while a table is open.
        int idOffset = builder.createString(getId());
        // Uses the getter, so the enum written is never null and defaults to the unset value.
        int bubbleTypeOffset = builder.createEnum(getBubbleType());
        int orderIdOffset = builder.createString(getOrderId());
        int trackingNumberOffset = builder.createString(getTrackingNumber());
        int carrierTrackingUrlOffset = builder.createString(getCarrierTrackingUrl());
        int shipdateOffset = builder.createString(getShipdateForDisplay());
        int estimatedDeliveryOffset = builder.createString(getEstimatedDeliveryTimeForDisplay());
        int delayedDeliveryOffset = builder.createString(getDelayedDeliveryTimeForDisplay());
        int serviceTypeOffset = builder.createString(getServiceTypeDescription());
        // createModel packs each child into the same builder and returns its offset; the getter
        // loads buffer-backed children first.
        int retailCarrierOffset = builder.createModel(getRetailCarrier());
        int commerceOriginOffset = builder.createModel(getCommerceOrigin());
        int commerceDestinationOffset = builder.createModel(getCommerceDestination());
        int retailShipmentItemsOffset = builder.createModel(getRetailShipmentItems());
        int shipmentTrackingEventsOffset = builder.createModel(getShipmentTrackingEvents());
        // Opens a table of fourteen slots, matching the getter indexes 0 to 13. Each addReference
        // index must equal the slot its getter reads, or values come back under the wrong field.
        builder.startObject(14);
        builder.addReference(0, idOffset);
        builder.addReference(1, bubbleTypeOffset);
        builder.addReference(2, orderIdOffset);
        builder.addReference(3, trackingNumberOffset);
        builder.addReference(4, carrierTrackingUrlOffset);
        builder.addReference(5, shipdateOffset);
        builder.addReference(6, estimatedDeliveryOffset);
        builder.addReference(7, delayedDeliveryOffset);
        builder.addReference(8, serviceTypeOffset);
        builder.addReference(9, retailCarrierOffset);
        builder.addReference(10, commerceOriginOffset);
        builder.addReference(11, commerceDestinationOffset);
        builder.addReference(12, retailShipmentItemsOffset);
        builder.addReference(13, shipmentTrackingEventsOffset);
        // endObject closes the table and returns its offset in the builder.
        return builder.endObject();
    }

    /** Backs the lazy getters with the given buffer position. */
    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        // Cached fields are not cleared, so values already loaded or set before this call keep
        // priority over the new buffer.
        this.flatBuffer = mutableFlatBuffer;
        this.offset = i;
    }
}
