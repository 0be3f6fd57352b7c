/*
 * Holds one large record of optional child models, a list of seat models, many strings, two enums,
 * an int and a boolean, and moves it between several representations. A model is filled from a
 * builder, from an Android Parcel, from JSON through the companion deserializer named in the
 * annotations, or from a flat buffer via initFromBuffer. In the buffer case most getters read
 * their slot on first use and cache the value in the field. pack writes the same fields back into
 * a flat buffer table whose slot numbers must agree with the getters and initFromBuffer.
 * writeToParcel and the Parcel constructor must agree on field order. accept hands each child
 * model to a mutating visitor and copies this model only when a child comes back as a different
 * object.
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
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLShipmentTrackingEventType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.messaging.graphql.threads.business.AirlineThreadFragmentsInterfaces$BusinessAirlineDelayedBubbleQueryFragment;
import com.facebook.messaging.graphql.threads.business.AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import com.instagram.common.json.annotation.JsonField;
import com.instagram.common.json.annotation.JsonType;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModelDeserializer.class)
@JsonSerialize(using = StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@JsonType
public final class StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceAgentItemSuggestionBubbleQueryFragment, CommerceThreadFragmentsInterfaces$CommerceOrderCancellationBubbleQueryFragment, CommerceThreadFragmentsInterfaces$CommerceOrderReceiptBubbleQueryFragment, CommerceThreadFragmentsInterfaces$CommerceProductSubscriptionBubbleQueryFragment, CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment, CommerceThreadFragmentsInterfaces$CommerceShipmentTrackingBubbleQueryFragment, StoryAttachmentTargetInterfaces$EventFragment, StoryAttachmentTargetInterfaces$MessageLocationFragment, StoryAttachmentTargetInterfaces$MomentsAppFolderFragment, StoryAttachmentTargetInterfaces$MomentsAppInvitationTargetFragment, StoryAttachmentTargetInterfaces$PeerToPeerTransferFragment, StoryAttachmentTargetInterfaces$StoryAttachmentTargetFragment, AirlineThreadFragmentsInterfaces$BusinessAirlineDelayedBubbleQueryFragment, Cloneable {
    /**
     * Android finds this creator by its exact name and static placement when it rebuilds a model
     * sent through a Parcel or Bundle. Renaming it or making it non-public would break
     * unparcelling at runtime, not at compile time.
     */
    public static final Parcelable.Creator<StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel> CREATOR = new Parcelable.Creator<StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel>() {
        @Override
        public StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel createFromParcel(Parcel parcel) {
            // Delegates to the private Parcel constructor, which reads fields in the exact order
            // writeToParcel wrote them. The result has no flat buffer attached, so its getters
            // return the read values directly and never consult a slot.
            return new StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel(parcel);
        }

        @Override
        public StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel[] newArray(int size) {
            // Only allocates the array. Every element starts as null and is filled by the
            // platform's caller.
            return new StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel[size];
        }
    };
    /**
     * This stays null unless the model was filled by initFromBuffer. Every lazy getter
     * checks it before reading a slot.
     */
    private MutableFlatBuffer mutableFlatBuffer;
    /**
     * Offset of this model's table inside mutableFlatBuffer, passed with every slot read. It is
     * set together with the buffer in initFromBuffer and is not used while the buffer is null.
     */
    private int position;
    /**
     * Has no lazy getter of its own. It is set by the builder, the Parcel constructor or
     * initFromBuffer, which reads it from slot 55. In JSON it is written as a nested object whose
     * only field is name, and read back through GraphQLObjectType.createFromObject.
     */
    @Nullable
    @JsonProperty("__type__")
    @JsonField(fieldName = "__type__", serializeCodeFormatter = "${generator_object}.writeStartObject(); ${generator_object}.writeStringField(\"name\", ${object_varname}.${field_varname}.getName()); ${generator_object}.writeEndObject()", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLObjectType.createFromObject(${parser_object})")
    GraphQLObjectType graphQLObjectType;
    /**
     * This assignment formatter, repeated on most nullable fields below, stores null when the
     * current JSON token is an explicit null and the extracted value otherwise, so a JSON null
     * never reaches the value extractor.
     */
    @Nullable
    @JsonProperty("sender")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "sender")
    StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel sender;
    @Nullable
    @JsonProperty("receiver")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "receiver")
    StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel receiver;
    @Nullable
    @JsonProperty("amount")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "amount")
    StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel amount;
    @Nullable
    @JsonProperty("coordinates")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "coordinates")
    StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel coordinates;
    @Nullable
    @JsonProperty("place")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "place")
    StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel place;
    @Nullable
    @JsonProperty("moments_app_folder_photos")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "moments_app_folder_photos")
    StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel momentsAppFolderPhotos;
    @Nullable
    @JsonProperty("time_range")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "time_range")
    StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel timeRange;
    @Nullable
    @JsonProperty("structured_address")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "structured_address")
    CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel structuredAddress;
    @Nullable
    @JsonProperty("partner_logo")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "partner_logo")
    StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel partnerLogo;
    @Nullable
    @JsonProperty("retail_items")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "retail_items")
    CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel retailItems;
    @Nullable
    @JsonProperty("receipt")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "receipt")
    CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel receipt;
    @Nullable
    @JsonProperty("cancelled_items")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "cancelled_items")
    CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel cancelledItems;
    @Nullable
    @JsonProperty("retail_carrier")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "retail_carrier")
    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel retailCarrier;
    @Nullable
    @JsonProperty("commerce_origin")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "commerce_origin")
    CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel commerceOrigin;
    @Nullable
    @JsonProperty("commerce_destination")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "commerce_destination")
    CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel commerceDestination;
    @Nullable
    @JsonProperty("retail_shipment_items")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "retail_shipment_items")
    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel retailShipmentItems;
    @Nullable
    @JsonProperty("shipment_tracking_events")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "shipment_tracking_events")
    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel shipmentTrackingEvents;
    @Nullable
    @JsonProperty("messenger_commerce_location")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "messenger_commerce_location")
    CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel messengerCommerceLocation;
    @Nullable
    @JsonProperty("shipment")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "shipment")
    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel shipment;
    @Nullable
    @JsonProperty("subscribed_item")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "subscribed_item")
    CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel subscribedItem;
    /**
     * Typed as a plain List, so the Parcel constructor, the builder and accept can each store a
     * list here. The JSON formatter copies a non-null value into an ImmutableList and keeps null
     * as null. getPassengerSeatAssignment converts whatever is stored on its first call.
     */
    @Nullable
    @JsonProperty("passenger_seat_assignment")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = ${extracted_value} == null ? null : com.google.common.collect.ImmutableList.copyOf(${extracted_value})", fieldName = "passenger_seat_assignment")
    List<AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel> passengerSeatAssignment;
    /**
     * Also serves as the model id through getModelId. In a flat buffer this string lives in slot
     * 21.
     */
    @Nullable
    @JsonProperty("id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "id")
    String id;
    @Nullable
    @JsonProperty("flight_number")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "flight_number")
    String flightNumber;
    @Nullable
    @JsonProperty("source_airport_code")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "source_airport_code")
    String sourceAirportCode;
    @Nullable
    @JsonProperty("destination_airport_code")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "destination_airport_code")
    String destinationAirportCode;
    @Nullable
    @JsonProperty("arrival_time_for_display")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "arrival_time_for_display")
    String arrivalTimeForDisplay;
    @Nullable
    @JsonProperty("departure_time_for_display")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "departure_time_for_display")
    String departureTimeForDisplay;
    @Nullable
    @JsonProperty("status")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "status")
    String status;
    @Nullable
    @JsonProperty("name")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "name")
    String name;
    @Nullable
    @JsonProperty("description")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "description")
    String description;
    @Nullable
    @JsonProperty("image_url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "image_url")
    String imageUrl;
    @Nullable
    @JsonProperty("target_url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "target_url")
    String targetUrl;
    @Nullable
    @JsonProperty("seller_info")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "seller_info")
    String sellerInfo;
    @Nullable
    @JsonProperty("price_amount")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "price_amount")
    String priceAmount;
    /**
     * JSON carries this enum as a string: it is written with toString and read by passing the
     * token text to GraphQLMessengerCommerceBubbleType.fromString. shipmentTrackingEventType below
     * uses the same pair of formatters for its own enum type.
     */
    @Nullable
    @JsonProperty("bubble_type")
    @JsonField(fieldName = "bubble_type", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType.fromString(${parser_object}.getText())")
    GraphQLMessengerCommerceBubbleType bubbleType;
    @Nullable
    @JsonProperty("shipment_tracking_event_type")
    @JsonField(fieldName = "shipment_tracking_event_type", serializeCodeFormatter = "${generator_object}.writeStringField(\"${json_fieldname}\", ${object_varname}.${field_varname}.toString())", valueExtractFormatter = "com.facebook.graphql.enums.GraphQLShipmentTrackingEventType.fromString(${parser_object}.getText())")
    GraphQLShipmentTrackingEventType shipmentTrackingEventType;
    @Nullable
    @JsonProperty("tracking_event_time_for_display")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "tracking_event_time_for_display")
    String trackingEventTimeForDisplay;
    @Nullable
    @JsonProperty("tracking_event_description")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "tracking_event_description")
    String trackingEventDescription;
    @Nullable
    @JsonProperty("order_id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "order_id")
    String orderId;
    @Nullable
    @JsonProperty("tracking_number")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "tracking_number")
    String trackingNumber;
    @Nullable
    @JsonProperty("carrier_tracking_url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "carrier_tracking_url")
    String carrierTrackingUrl;
    @Nullable
    @JsonProperty("shipdate_for_display")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "shipdate_for_display")
    String shipdateForDisplay;
    @Nullable
    @JsonProperty("estimated_delivery_time_for_display")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "estimated_delivery_time_for_display")
    String estimatedDeliveryTimeForDisplay;
    @Nullable
    @JsonProperty("delayed_delivery_time_for_display")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "delayed_delivery_time_for_display")
    String delayedDeliveryTimeForDisplay;
    @Nullable
    @JsonProperty("service_type_description")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "service_type_description")
    String serviceTypeDescription;
    @Nullable
    @JsonProperty("receipt_id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "receipt_id")
    String receiptId;
    @Nullable
    @JsonProperty("receipt_url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "receipt_url")
    String receiptUrl;
    @Nullable
    @JsonProperty("order_payment_method")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "order_payment_method")
    String orderPaymentMethod;
    @Nullable
    @JsonProperty("tax")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "tax")
    String tax;
    @Nullable
    @JsonProperty("subtotal")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "subtotal")
    String subtotal;
    @Nullable
    @JsonProperty("total")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "total")
    String total;
    @Nullable
    @JsonProperty("url")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "url")
    String url;
    /**
     * Primitive, so it cannot be null: an explicit JSON null becomes 0. A buffer-backed model has
     * it copied eagerly from slot 52 in initFromBuffer instead of loading on demand like the
     * reference fields.
     */
    @JsonProperty("invitation_photo_count")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : ${extracted_value}", fieldName = "invitation_photo_count")
    int invitationPhotoCount;
    /**
     * Same scheme as the count above: an explicit JSON null becomes false. The buffer value comes
     * from slot 53 when initFromBuffer runs.
     */
    @JsonProperty("is_current_location")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : ${extracted_value}", fieldName = "is_current_location")
    boolean isCurrentLocation;
    @Nullable
    @JsonProperty("payment_id")
    @JsonField(fieldAssignmentFormatter = "${object_varname}.${field_varname} = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : ${extracted_value}", fieldName = "payment_id")
    String paymentId;

    /**
     * Builds from a fresh builder on which nothing was set, so every field takes that builder's
     * initial value. No buffer is attached, so no getter reads slots until initFromBuffer is
     * called.
     */
    public StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel() {
        this(new StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$Builder());
    }

    /**
     * Returns the field with no buffer lookup. For a model filled by initFromBuffer it reflects
     * slot 55 when that slot held a type name.
     */
    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return this.graphQLObjectType;
    }

    @Override
    public final Object getFieldValue(String fieldName) {
        return null;
    }

    @Override
    public final void setFieldValue(String fieldName, Object value, boolean flag) {
    }

    /**
     * Lazy read pattern shared by every child, list and string getter below. The slot is read only
     * when a buffer is attached and the field is still null, and the result is stored in the
     * field. A null result leaves the field null, so for an absent slot each call reads the buffer
     * again and gets null again. A value set by the builder, Parcel or JSON is returned as is,
     * because those paths leave the buffer null.
     */
    @JsonGetter("sender")
    @Nullable
    public final StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel getSender() {
        if (this.mutableFlatBuffer != null && this.sender == null) {
            // Slot 0 must match the index used for the sender in pack.
            this.sender = this.mutableFlatBuffer.getModel(this.position, 0, StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel.class);
        }
        return this.sender;
    }

    @JsonGetter("receiver")
    @Nullable
    public final StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel getReceiver() {
        if (this.mutableFlatBuffer != null && this.receiver == null) {
            // Child model slots run from 0 to 19 in declaration order. Each must equal the index
            // pack passes to addReference for the same field; otherwise this getter would read
            // another field's slot and try to decode it as a ReceiverModel.
            this.receiver = this.mutableFlatBuffer.getModel(this.position, 1, StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel.class);
        }
        return this.receiver;
    }

    @JsonGetter("amount")
    @Nullable
    public final StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel getAmount() {
        if (this.mutableFlatBuffer != null && this.amount == null) {
            this.amount = this.mutableFlatBuffer.getModel(this.position, 2, StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel.class);
        }
        return this.amount;
    }

    @JsonGetter("coordinates")
    @Nullable
    public final StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel getCoordinates() {
        if (this.mutableFlatBuffer != null && this.coordinates == null) {
            this.coordinates = this.mutableFlatBuffer.getModel(this.position, 3, StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel.class);
        }
        return this.coordinates;
    }

    @JsonGetter("place")
    @Nullable
    public final StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel getPlace() {
        if (this.mutableFlatBuffer != null && this.place == null) {
            this.place = this.mutableFlatBuffer.getModel(this.position, 4, StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel.class);
        }
        return this.place;
    }

    @JsonGetter("moments_app_folder_photos")
    @Nullable
    public final StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel getMomentsAppFolderPhotos() {
        if (this.mutableFlatBuffer != null && this.momentsAppFolderPhotos == null) {
            this.momentsAppFolderPhotos = this.mutableFlatBuffer.getModel(this.position, 5, StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel.class);
        }
        return this.momentsAppFolderPhotos;
    }

    @JsonGetter("time_range")
    @Nullable
    public final StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel getTimeRange() {
        if (this.mutableFlatBuffer != null && this.timeRange == null) {
            this.timeRange = this.mutableFlatBuffer.getModel(this.position, 6, StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel.class);
        }
        return this.timeRange;
    }

    @JsonGetter("structured_address")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getStructuredAddress() {
        if (this.mutableFlatBuffer != null && this.structuredAddress == null) {
            // Four fields share this class, in slots 7, 13, 14 and 17, so only the slot index
            // keeps the structured address apart from commerceOrigin, commerceDestination and
            // messengerCommerceLocation. Swapping two of these indexes would still compile and
            // would return the wrong location.
            this.structuredAddress = this.mutableFlatBuffer.getModel(this.position, 7, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
        }
        return this.structuredAddress;
    }

    @JsonGetter("partner_logo")
    @Nullable
    public final StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel getPartnerLogo() {
        if (this.mutableFlatBuffer != null && this.partnerLogo == null) {
            this.partnerLogo = this.mutableFlatBuffer.getModel(this.position, 8, StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel.class);
        }
        return this.partnerLogo;
    }

    @JsonGetter("retail_items")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel getRetailItems() {
        if (this.mutableFlatBuffer != null && this.retailItems == null) {
            this.retailItems = this.mutableFlatBuffer.getModel(this.position, 9, CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel.class);
        }
        return this.retailItems;
    }

    @JsonGetter("receipt")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel getReceipt() {
        if (this.mutableFlatBuffer != null && this.receipt == null) {
            this.receipt = this.mutableFlatBuffer.getModel(this.position, 10, CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class);
        }
        return this.receipt;
    }

    @JsonGetter("cancelled_items")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel getCancelledItems() {
        if (this.mutableFlatBuffer != null && this.cancelledItems == null) {
            this.cancelledItems = this.mutableFlatBuffer.getModel(this.position, 11, CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel.class);
        }
        return this.cancelledItems;
    }

    @JsonGetter("retail_carrier")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel getRetailCarrier() {
        if (this.mutableFlatBuffer != null && this.retailCarrier == null) {
            this.retailCarrier = this.mutableFlatBuffer.getModel(this.position, 12, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel.class);
        }
        return this.retailCarrier;
    }

    @JsonGetter("commerce_origin")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getCommerceOrigin() {
        if (this.mutableFlatBuffer != null && this.commerceOrigin == null) {
            this.commerceOrigin = this.mutableFlatBuffer.getModel(this.position, 13, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
        }
        return this.commerceOrigin;
    }

    @JsonGetter("commerce_destination")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getCommerceDestination() {
        if (this.mutableFlatBuffer != null && this.commerceDestination == null) {
            this.commerceDestination = this.mutableFlatBuffer.getModel(this.position, 14, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
        }
        return this.commerceDestination;
    }

    @JsonGetter("retail_shipment_items")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel getRetailShipmentItems() {
        if (this.mutableFlatBuffer != null && this.retailShipmentItems == null) {
            this.retailShipmentItems = this.mutableFlatBuffer.getModel(this.position, 15, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel.class);
        }
        return this.retailShipmentItems;
    }

    @JsonGetter("shipment_tracking_events")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel getShipmentTrackingEvents() {
        if (this.mutableFlatBuffer != null && this.shipmentTrackingEvents == null) {
            this.shipmentTrackingEvents = this.mutableFlatBuffer.getModel(this.position, 16, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel.class);
        }
        return this.shipmentTrackingEvents;
    }

    @JsonGetter("messenger_commerce_location")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getMessengerCommerceLocation() {
        if (this.mutableFlatBuffer != null && this.messengerCommerceLocation == null) {
            this.messengerCommerceLocation = this.mutableFlatBuffer.getModel(this.position, 17, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
        }
        return this.messengerCommerceLocation;
    }

    @JsonGetter("shipment")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel getShipment() {
        if (this.mutableFlatBuffer != null && this.shipment == null) {
            this.shipment = this.mutableFlatBuffer.getModel(this.position, 18, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class);
        }
        return this.shipment;
    }

    @JsonGetter("subscribed_item")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel getSubscribedItem() {
        if (this.mutableFlatBuffer != null && this.subscribedItem == null) {
            this.subscribedItem = this.mutableFlatBuffer.getModel(this.position, 19, CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel.class);
        }
        return this.subscribedItem;
    }

    /**
     * Unlike the other reference getters this never returns null. Example: a model built with a
     * two-element ArrayList and no buffer skips the slot read, finds a non-null list, converts it
     * to an immutable list of two and stores that back. Later calls find an ImmutableList and
     * return it without converting again.
     */
    @JsonGetter("passenger_seat_assignment")
    @Nonnull
    public final ImmutableList<AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel> getPassengerSeatAssignment() {
        if (this.mutableFlatBuffer != null && this.passengerSeatAssignment == null) {
            // Reads slot 20 as a list of seat models, not a single model, which matches the list
            // vector pack writes at that index.
            this.passengerSeatAssignment = ImmutableListHelper.toImmutableList(this.mutableFlatBuffer.getModelList(this.position, 20, AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel.class));
        }
        // Whenever the steps above leave the field null, because there is no buffer or the buffer
        // gave no list, the caller gets an empty list of size 0. That empty list is stored, so the
        // slot is not read again.
        if (this.passengerSeatAssignment == null) {
            this.passengerSeatAssignment = ImmutableList.of();
        }
        // The instanceof test keeps an existing ImmutableList as it is and only passes other lists
        // through toImmutableList. The cast on the return relies on the stored value being an
        // ImmutableList after this line; a different List type would fail with ClassCastException
        // there.
        this.passengerSeatAssignment = this.passengerSeatAssignment instanceof ImmutableList ? this.passengerSeatAssignment : ImmutableListHelper.toImmutableList(this.passengerSeatAssignment);
        return (ImmutableList) this.passengerSeatAssignment;
    }

    @JsonGetter("id")
    @Nullable
    public final String getId() {
        if (this.mutableFlatBuffer != null && this.id == null) {
            // String slots run from 21 to 33, 36 to 51, and 54; slots 34 and 35 hold the enums,
            // which are read with getEnumString instead. Like the child getters, a null read is
            // repeated on every call.
            this.id = this.mutableFlatBuffer.getString(this.position, 21);
        }
        return this.id;
    }

    @JsonGetter("flight_number")
    @Nullable
    public final String getFlightNumber() {
        if (this.mutableFlatBuffer != null && this.flightNumber == null) {
            this.flightNumber = this.mutableFlatBuffer.getString(this.position, 22);
        }
        return this.flightNumber;
    }

    @JsonGetter("source_airport_code")
    @Nullable
    public final String getSourceAirportCode() {
        if (this.mutableFlatBuffer != null && this.sourceAirportCode == null) {
            this.sourceAirportCode = this.mutableFlatBuffer.getString(this.position, 23);
        }
        return this.sourceAirportCode;
    }

    @JsonGetter("destination_airport_code")
    @Nullable
    public final String getDestinationAirportCode() {
        if (this.mutableFlatBuffer != null && this.destinationAirportCode == null) {
            this.destinationAirportCode = this.mutableFlatBuffer.getString(this.position, 24);
        }
        return this.destinationAirportCode;
    }

    @JsonGetter("arrival_time_for_display")
    @Nullable
    public final String getArrivalTimeForDisplay() {
        if (this.mutableFlatBuffer != null && this.arrivalTimeForDisplay == null) {
            this.arrivalTimeForDisplay = this.mutableFlatBuffer.getString(this.position, 25);
        }
        return this.arrivalTimeForDisplay;
    }

    @JsonGetter("departure_time_for_display")
    @Nullable
    public final String getDepartureTimeForDisplay() {
        if (this.mutableFlatBuffer != null && this.departureTimeForDisplay == null) {
            this.departureTimeForDisplay = this.mutableFlatBuffer.getString(this.position, 26);
        }
        return this.departureTimeForDisplay;
    }

    @JsonGetter("status")
    @Nullable
    public final String getStatus() {
        if (this.mutableFlatBuffer != null && this.status == null) {
            this.status = this.mutableFlatBuffer.getString(this.position, 27);
        }
        return this.status;
    }

    @JsonGetter("name")
    @Nullable
    public final String getName() {
        if (this.mutableFlatBuffer != null && this.name == null) {
            this.name = this.mutableFlatBuffer.getString(this.position, 28);
        }
        return this.name;
    }

    @JsonGetter("description")
    @Nullable
    public final String getDescription() {
        if (this.mutableFlatBuffer != null && this.description == null) {
            this.description = this.mutableFlatBuffer.getString(this.position, 29);
        }
        return this.description;
    }

    @JsonGetter("image_url")
    @Nullable
    public final String getImageUrl() {
        if (this.mutableFlatBuffer != null && this.imageUrl == null) {
            this.imageUrl = this.mutableFlatBuffer.getString(this.position, 30);
        }
        return this.imageUrl;
    }

    @JsonGetter("target_url")
    @Nullable
    public final String getTargetUrl() {
        if (this.mutableFlatBuffer != null && this.targetUrl == null) {
            this.targetUrl = this.mutableFlatBuffer.getString(this.position, 31);
        }
        return this.targetUrl;
    }

    @JsonGetter("seller_info")
    @Nullable
    public final String getSellerInfo() {
        if (this.mutableFlatBuffer != null && this.sellerInfo == null) {
            this.sellerInfo = this.mutableFlatBuffer.getString(this.position, 32);
        }
        return this.sellerInfo;
    }

    @JsonGetter("price_amount")
    @Nullable
    public final String getPriceAmount() {
        if (this.mutableFlatBuffer != null && this.priceAmount == null) {
            this.priceAmount = this.mutableFlatBuffer.getString(this.position, 33);
        }
        return this.priceAmount;
    }

    @JsonGetter("bubble_type")
    @Nullable
    public final GraphQLMessengerCommerceBubbleType getBubbleType() {
        if (this.mutableFlatBuffer != null && this.bubbleType == null) {
            // The enum is stored in the buffer as its string form. It is read with getEnumString
            // from slot 34 and converted with fromString before being cached.
            this.bubbleType = GraphQLMessengerCommerceBubbleType.fromString(this.mutableFlatBuffer.getEnumString(this.position, 34));
        }
        // The fallback is stored in the field, so from then on the buffer is not consulted for
        // this value. writeToParcel and pack therefore always receive a non-null enum from this
        // getter.
        if (this.bubbleType == null) {
            this.bubbleType = GraphQLMessengerCommerceBubbleType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.bubbleType;
    }

    /**
     * Same two-step read as getBubbleType, from slot 35, with UNSET_OR_UNRECOGNIZED_ENUM_VALUE of
     * its own enum type as the fallback.
     */
    @JsonGetter("shipment_tracking_event_type")
    @Nullable
    public final GraphQLShipmentTrackingEventType getShipmentTrackingEventType() {
        if (this.mutableFlatBuffer != null && this.shipmentTrackingEventType == null) {
            this.shipmentTrackingEventType = GraphQLShipmentTrackingEventType.fromString(this.mutableFlatBuffer.getEnumString(this.position, 35));
        }
        if (this.shipmentTrackingEventType == null) {
            this.shipmentTrackingEventType = GraphQLShipmentTrackingEventType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.shipmentTrackingEventType;
    }

    @JsonGetter("tracking_event_time_for_display")
    @Nullable
    public final String getTrackingEventTimeForDisplay() {
        if (this.mutableFlatBuffer != null && this.trackingEventTimeForDisplay == null) {
            this.trackingEventTimeForDisplay = this.mutableFlatBuffer.getString(this.position, 36);
        }
        return this.trackingEventTimeForDisplay;
    }

    @JsonGetter("tracking_event_description")
    @Nullable
    public final String getTrackingEventDescription() {
        if (this.mutableFlatBuffer != null && this.trackingEventDescription == null) {
            this.trackingEventDescription = this.mutableFlatBuffer.getString(this.position, 37);
        }
        return this.trackingEventDescription;
    }

    @JsonGetter("order_id")
    @Nullable
    public final String getOrderId() {
        if (this.mutableFlatBuffer != null && this.orderId == null) {
            this.orderId = this.mutableFlatBuffer.getString(this.position, 38);
        }
        return this.orderId;
    }

    @JsonGetter("tracking_number")
    @Nullable
    public final String getTrackingNumber() {
        if (this.mutableFlatBuffer != null && this.trackingNumber == null) {
            this.trackingNumber = this.mutableFlatBuffer.getString(this.position, 39);
        }
        return this.trackingNumber;
    }

    @JsonGetter("carrier_tracking_url")
    @Nullable
    public final String getCarrierTrackingUrl() {
        if (this.mutableFlatBuffer != null && this.carrierTrackingUrl == null) {
            this.carrierTrackingUrl = this.mutableFlatBuffer.getString(this.position, 40);
        }
        return this.carrierTrackingUrl;
    }

    @JsonGetter("shipdate_for_display")
    @Nullable
    public final String getShipdateForDisplay() {
        if (this.mutableFlatBuffer != null && this.shipdateForDisplay == null) {
            this.shipdateForDisplay = this.mutableFlatBuffer.getString(this.position, 41);
        }
        return this.shipdateForDisplay;
    }

    @JsonGetter("estimated_delivery_time_for_display")
    @Nullable
    public final String getEstimatedDeliveryTimeForDisplay() {
        if (this.mutableFlatBuffer != null && this.estimatedDeliveryTimeForDisplay == null) {
            this.estimatedDeliveryTimeForDisplay = this.mutableFlatBuffer.getString(this.position, 42);
        }
        return this.estimatedDeliveryTimeForDisplay;
    }

    @JsonGetter("delayed_delivery_time_for_display")
    @Nullable
    public final String getDelayedDeliveryTimeForDisplay() {
        if (this.mutableFlatBuffer != null && this.delayedDeliveryTimeForDisplay == null) {
            this.delayedDeliveryTimeForDisplay = this.mutableFlatBuffer.getString(this.position, 43);
        }
        return this.delayedDeliveryTimeForDisplay;
    }

    @JsonGetter("service_type_description")
    @Nullable
    public final String getServiceTypeDescription() {
        if (this.mutableFlatBuffer != null && this.serviceTypeDescription == null) {
            this.serviceTypeDescription = this.mutableFlatBuffer.getString(this.position, 44);
        }
        return this.serviceTypeDescription;
    }

    @JsonGetter("receipt_id")
    @Nullable
    public final String getReceiptId() {
        if (this.mutableFlatBuffer != null && this.receiptId == null) {
            this.receiptId = this.mutableFlatBuffer.getString(this.position, 45);
        }
        return this.receiptId;
    }

    @JsonGetter("receipt_url")
    @Nullable
    public final String getReceiptUrl() {
        if (this.mutableFlatBuffer != null && this.receiptUrl == null) {
            this.receiptUrl = this.mutableFlatBuffer.getString(this.position, 46);
        }
        return this.receiptUrl;
    }

    @JsonGetter("order_payment_method")
    @Nullable
    public final String getOrderPaymentMethod() {
        if (this.mutableFlatBuffer != null && this.orderPaymentMethod == null) {
            this.orderPaymentMethod = this.mutableFlatBuffer.getString(this.position, 47);
        }
        return this.orderPaymentMethod;
    }

    @JsonGetter("tax")
    @Nullable
    public final String getTax() {
        if (this.mutableFlatBuffer != null && this.tax == null) {
            this.tax = this.mutableFlatBuffer.getString(this.position, 48);
        }
        return this.tax;
    }

    @JsonGetter("subtotal")
    @Nullable
    public final String getSubtotal() {
        if (this.mutableFlatBuffer != null && this.subtotal == null) {
            this.subtotal = this.mutableFlatBuffer.getString(this.position, 49);
        }
        return this.subtotal;
    }

    @JsonGetter("total")
    @Nullable
    public final String getTotal() {
        if (this.mutableFlatBuffer != null && this.total == null) {
            this.total = this.mutableFlatBuffer.getString(this.position, 50);
        }
        return this.total;
    }

    @JsonGetter("url")
    @Nullable
    public final String getUrl() {
        if (this.mutableFlatBuffer != null && this.url == null) {
            this.url = this.mutableFlatBuffer.getString(this.position, 51);
        }
        return this.url;
    }

    /**
     * Plain field read with no buffer check, because initFromBuffer copies slot 52 into the field
     * when the buffer is attached. A model from the builder or a Parcel returns whatever those
     * paths set.
     */
    @JsonGetter("invitation_photo_count")
    public final int getInvitationPhotoCount() {
        return this.invitationPhotoCount;
    }

    /**
     * Likewise reads the field directly. The buffer value from slot 53 is copied in
     * initFromBuffer, so this getter never touches the buffer.
     */
    @JsonGetter("is_current_location")
    public final boolean isCurrentLocation() {
        return this.isCurrentLocation;
    }

    /**
     * Slot 54 follows 51 because 52 and 53 hold the two inline scalars. paymentId is the last
     * string slot, and the type name follows in 55.
     */
    @JsonGetter("payment_id")
    @Nullable
    public final String getPaymentId() {
        if (this.mutableFlatBuffer != null && this.paymentId == null) {
            this.paymentId = this.mutableFlatBuffer.getString(this.position, 54);
        }
        return this.paymentId;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel holds no field names,
     * so inserting, removing or reordering one read without the matching write shifts every later
     * value into the wrong field. The model ends with no buffer attached, so its getters return
     * these fields directly.
     */
    private StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel(Parcel parcel) {
        this.graphQLObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        // Each child is read with its own class's loader so the platform can instantiate the
        // Parcelable type that was written. A null written by writeParcelable comes back as null,
        // so absent children stay absent.
        this.sender = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel) parcel.readParcelable(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel.class.getClassLoader());
        this.receiver = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel) parcel.readParcelable(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel.class.getClassLoader());
        this.amount = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel) parcel.readParcelable(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel.class.getClassLoader());
        this.coordinates = (StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel) parcel.readParcelable(StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel.class.getClassLoader());
        this.place = (StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel) parcel.readParcelable(StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel.class.getClassLoader());
        this.momentsAppFolderPhotos = (StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel) parcel.readParcelable(StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel.class.getClassLoader());
        this.timeRange = (StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel) parcel.readParcelable(StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel.class.getClassLoader());
        this.structuredAddress = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
        this.partnerLogo = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel) parcel.readParcelable(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel.class.getClassLoader());
        this.retailItems = (CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel.class.getClassLoader());
        this.receipt = (CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getClassLoader());
        this.cancelledItems = (CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel.class.getClassLoader());
        this.retailCarrier = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel.class.getClassLoader());
        this.commerceOrigin = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
        this.commerceDestination = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
        this.retailShipmentItems = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel.class.getClassLoader());
        this.shipmentTrackingEvents = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel.class.getClassLoader());
        this.messengerCommerceLocation = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
        this.shipment = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getClassLoader());
        this.subscribedItem = (CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel.class.getClassLoader());
        // The list arrives as a list from readArrayList and is passed through toImmutableList
        // before it is stored. Because writeToParcel always writes a list, at least an empty one,
        // this read gets a list here.
        this.passengerSeatAssignment = ImmutableListHelper.toImmutableList(parcel.readArrayList(AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel.class.getClassLoader()));
        // readString gives back null for a string written as null, so absent strings survive the
        // round trip as null rather than as empty text.
        this.id = parcel.readString();
        this.flightNumber = parcel.readString();
        this.sourceAirportCode = parcel.readString();
        this.destinationAirportCode = parcel.readString();
        this.arrivalTimeForDisplay = parcel.readString();
        this.departureTimeForDisplay = parcel.readString();
        this.status = parcel.readString();
        this.name = parcel.readString();
        this.description = parcel.readString();
        this.imageUrl = parcel.readString();
        this.targetUrl = parcel.readString();
        this.sellerInfo = parcel.readString();
        this.priceAmount = parcel.readString();
        // Enums travel as Serializable values. The cast assumes the matching writeSerializable
        // call wrote this exact enum type, which holds as long as both methods keep the same
        // order.
        this.bubbleType = (GraphQLMessengerCommerceBubbleType) parcel.readSerializable();
        this.shipmentTrackingEventType = (GraphQLShipmentTrackingEventType) parcel.readSerializable();
        this.trackingEventTimeForDisplay = parcel.readString();
        this.trackingEventDescription = parcel.readString();
        this.orderId = parcel.readString();
        this.trackingNumber = parcel.readString();
        this.carrierTrackingUrl = parcel.readString();
        this.shipdateForDisplay = parcel.readString();
        this.estimatedDeliveryTimeForDisplay = parcel.readString();
        this.delayedDeliveryTimeForDisplay = parcel.readString();
        this.serviceTypeDescription = parcel.readString();
        this.receiptId = parcel.readString();
        this.receiptUrl = parcel.readString();
        this.orderPaymentMethod = parcel.readString();
        this.tax = parcel.readString();
        this.subtotal = parcel.readString();
        this.total = parcel.readString();
        this.url = parcel.readString();
        // Read as a raw int followed by a single byte for the boolean, mirroring writeInt and
        // writeByte in writeToParcel.
        this.invitationPhotoCount = parcel.readInt();
        // Only the byte 1 means true. Example: true is written as 1, and 1 == 1 gives true; false
        // is written as 0, and 0 == 1 gives false.
        this.isCurrentLocation = parcel.readByte() == (byte) 1;
        this.paymentId = parcel.readString();
    }

    /**
     * Zero tells the platform that the flattened form carries no special objects such as file
     * descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes through the getters rather than the fields, so a buffer-backed model first loads
     * every lazy field and the Parcel receives plain values. The receiving side never sees the
     * buffer. The order of writes here defines the order the Parcel constructor must read.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // graphQLObjectType is written from the field because it has no lazy getter. It is already
        // set from the buffer in initFromBuffer.
        parcel.writeParcelable(this.graphQLObjectType, flags);
        // writeParcelable records each child's class name along with its contents, which lets
        // readParcelable recreate the right type. A null child is written as a null marker.
        parcel.writeParcelable(getSender(), flags);
        parcel.writeParcelable(getReceiver(), flags);
        parcel.writeParcelable(getAmount(), flags);
        parcel.writeParcelable(getCoordinates(), flags);
        parcel.writeParcelable(getPlace(), flags);
        parcel.writeParcelable(getMomentsAppFolderPhotos(), flags);
        parcel.writeParcelable(getTimeRange(), flags);
        parcel.writeParcelable(getStructuredAddress(), flags);
        parcel.writeParcelable(getPartnerLogo(), flags);
        parcel.writeParcelable(getRetailItems(), flags);
        parcel.writeParcelable(getReceipt(), flags);
        parcel.writeParcelable(getCancelledItems(), flags);
        parcel.writeParcelable(getRetailCarrier(), flags);
        parcel.writeParcelable(getCommerceOrigin(), flags);
        parcel.writeParcelable(getCommerceDestination(), flags);
        parcel.writeParcelable(getRetailShipmentItems(), flags);
        parcel.writeParcelable(getShipmentTrackingEvents(), flags);
        parcel.writeParcelable(getMessengerCommerceLocation(), flags);
        parcel.writeParcelable(getShipment(), flags);
        parcel.writeParcelable(getSubscribedItem(), flags);
        // getPassengerSeatAssignment never returns null, so the list written here is at least
        // empty.
        parcel.writeList(getPassengerSeatAssignment());
        // Strings follow in the same sequence as the readString calls in the Parcel constructor,
        // starting with id. The two enums are placed between priceAmount and
        // trackingEventTimeForDisplay in both methods.
        parcel.writeString(getId());
        parcel.writeString(getFlightNumber());
        parcel.writeString(getSourceAirportCode());
        parcel.writeString(getDestinationAirportCode());
        parcel.writeString(getArrivalTimeForDisplay());
        parcel.writeString(getDepartureTimeForDisplay());
        parcel.writeString(getStatus());
        parcel.writeString(getName());
        parcel.writeString(getDescription());
        parcel.writeString(getImageUrl());
        parcel.writeString(getTargetUrl());
        parcel.writeString(getSellerInfo());
        parcel.writeString(getPriceAmount());
        // Both enum getters replace null with UNSET_OR_UNRECOGNIZED_ENUM_VALUE, so these calls
        // always write an enum constant. A model that had no enum value arrives on the other side
        // holding that fallback instead of null.
        parcel.writeSerializable(getBubbleType());
        parcel.writeSerializable(getShipmentTrackingEventType());
        parcel.writeString(getTrackingEventTimeForDisplay());
        parcel.writeString(getTrackingEventDescription());
        parcel.writeString(getOrderId());
        parcel.writeString(getTrackingNumber());
        parcel.writeString(getCarrierTrackingUrl());
        parcel.writeString(getShipdateForDisplay());
        parcel.writeString(getEstimatedDeliveryTimeForDisplay());
        parcel.writeString(getDelayedDeliveryTimeForDisplay());
        parcel.writeString(getServiceTypeDescription());
        parcel.writeString(getReceiptId());
        parcel.writeString(getReceiptUrl());
        parcel.writeString(getOrderPaymentMethod());
        parcel.writeString(getTax());
        parcel.writeString(getSubtotal());
        parcel.writeString(getTotal());
        parcel.writeString(getUrl());
        parcel.writeInt(getInvitationPhotoCount());
        // Encodes the boolean as 1 or 0 in a single byte. The Parcel constructor decodes it by
        // comparing with 1.
        parcel.writeByte((byte) (isCurrentLocation() ? 1 : 0));
        parcel.writeString(getPaymentId());
    }

    /**
     * Object.clone makes a shallow copy. The clone shares the buffer reference, the position and
     * every child model, list and string with this instance, and it starts with whichever lazy
     * fields this one had already loaded.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Copies each builder field into this model one by one. The buffer stays null, so the getters
     * return these values without consulting any slot. A field the builder holds but this
     * constructor does not copy would be silently dropped.
     */
    private StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$Builder builder) {
        this.graphQLObjectType = builder.graphQLObjectType;
        this.sender = builder.sender;
        this.receiver = builder.receiver;
        this.amount = builder.amount;
        this.coordinates = builder.coordinates;
        this.place = builder.place;
        this.momentsAppFolderPhotos = builder.momentsAppFolderPhotos;
        this.timeRange = builder.timeRange;
        this.structuredAddress = builder.structuredAddress;
        this.partnerLogo = builder.partnerLogo;
        this.retailItems = builder.retailItems;
        this.receipt = builder.receipt;
        this.cancelledItems = builder.cancelledItems;
        this.retailCarrier = builder.retailCarrier;
        this.commerceOrigin = builder.commerceOrigin;
        this.commerceDestination = builder.commerceDestination;
        this.retailShipmentItems = builder.retailShipmentItems;
        this.shipmentTrackingEvents = builder.shipmentTrackingEvents;
        this.messengerCommerceLocation = builder.messengerCommerceLocation;
        this.shipment = builder.shipment;
        this.subscribedItem = builder.subscribedItem;
        // Stored as the builder holds it, which may be any List or null.
        // getPassengerSeatAssignment turns it into an immutable list or an empty one on its first
        // call.
        this.passengerSeatAssignment = builder.passengerSeatAssignment;
        this.id = builder.id;
        this.flightNumber = builder.flightNumber;
        this.sourceAirportCode = builder.sourceAirportCode;
        this.destinationAirportCode = builder.destinationAirportCode;
        this.arrivalTimeForDisplay = builder.arrivalTimeForDisplay;
        this.departureTimeForDisplay = builder.departureTimeForDisplay;
        this.status = builder.status;
        this.name = builder.name;
        this.description = builder.description;
        this.imageUrl = builder.imageUrl;
        this.targetUrl = builder.targetUrl;
        this.sellerInfo = builder.sellerInfo;
        this.priceAmount = builder.priceAmount;
        this.bubbleType = builder.bubbleType;
        this.shipmentTrackingEventType = builder.shipmentTrackingEventType;
        this.trackingEventTimeForDisplay = builder.trackingEventTimeForDisplay;
        this.trackingEventDescription = builder.trackingEventDescription;
        this.orderId = builder.orderId;
        this.trackingNumber = builder.trackingNumber;
        this.carrierTrackingUrl = builder.carrierTrackingUrl;
        this.shipdateForDisplay = builder.shipdateForDisplay;
        this.estimatedDeliveryTimeForDisplay = builder.estimatedDeliveryTimeForDisplay;
        this.delayedDeliveryTimeForDisplay = builder.delayedDeliveryTimeForDisplay;
        this.serviceTypeDescription = builder.serviceTypeDescription;
        this.receiptId = builder.receiptId;
        this.receiptUrl = builder.receiptUrl;
        this.orderPaymentMethod = builder.orderPaymentMethod;
        this.tax = builder.tax;
        this.subtotal = builder.subtotal;
        this.total = builder.total;
        this.url = builder.url;
        this.invitationPhotoCount = builder.invitationPhotoCount;
        this.isCurrentLocation = builder.isCurrentLocation;
        this.paymentId = builder.paymentId;
    }

    /**
     * Delegates to getId, so a buffer-backed model loads slot 21 here if it has not already done
     * so. A model with no id returns null.
     */
    @Override
    @Nullable
    public final String getModelId() {
        return getId();
    }

    /**
     * Fixed type number that every instance returns, whatever its contents and whichever fragment
     * interface it is used through.
     */
    @Override
    public final int getTypeId() {
        return 892;
    }

    /**
     * Visits each non-null child model in slot order, then the seat list. A child counts as
     * changed only when the visitor returns a different object, compared by identity rather than
     * equals. Scalars, strings, enums and the object type are never visited, so a copy keeps them
     * as they were.
     */
    @Override
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel model = this;
        // Copied lazily: stays null until a visited child differs from the current one.
        StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel mutatedModel = null;
        // Calling getSender three times costs one slot read at most once it has returned non-null,
        // because the first call stores the loaded child in the field. The visit result is
        // compared with that stored object.
        if (getSender() != null) {
            StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel visitedSender = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel) visitor.visit(getSender());
            if (getSender() != visitedSender) {
                // No earlier block can have made a copy, so null is passed directly. The later
                // blocks pass the copy made so far in mutatedModel.
                mutatedModel = ModelHelper.ensureCopy(null, this);
                mutatedModel.sender = visitedSender;
            }
        }
        if (getReceiver() != null) {
            StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel visitedReceiver = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel) visitor.visit(getReceiver());
            if (getReceiver() != visitedReceiver) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.receiver = visitedReceiver;
            }
        }
        if (getAmount() != null) {
            StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel visitedAmount = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel) visitor.visit(getAmount());
            if (getAmount() != visitedAmount) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.amount = visitedAmount;
            }
        }
        if (getCoordinates() != null) {
            StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel visitedCoordinates = (StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel) visitor.visit(getCoordinates());
            if (getCoordinates() != visitedCoordinates) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.coordinates = visitedCoordinates;
            }
        }
        if (getPlace() != null) {
            StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel visitedPlace = (StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel) visitor.visit(getPlace());
            if (getPlace() != visitedPlace) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.place = visitedPlace;
            }
        }
        if (getMomentsAppFolderPhotos() != null) {
            StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel visitedPhotos = (StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel) visitor.visit(getMomentsAppFolderPhotos());
            if (getMomentsAppFolderPhotos() != visitedPhotos) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.momentsAppFolderPhotos = visitedPhotos;
            }
        }
        if (getTimeRange() != null) {
            StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel visitedTimeRange = (StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel) visitor.visit(getTimeRange());
            if (getTimeRange() != visitedTimeRange) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.timeRange = visitedTimeRange;
            }
        }
        if (getStructuredAddress() != null) {
            CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel visitedStructuredAddress = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) visitor.visit(getStructuredAddress());
            if (getStructuredAddress() != visitedStructuredAddress) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.structuredAddress = visitedStructuredAddress;
            }
        }
        if (getPartnerLogo() != null) {
            StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel visitedPartnerLogo = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel) visitor.visit(getPartnerLogo());
            if (getPartnerLogo() != visitedPartnerLogo) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.partnerLogo = visitedPartnerLogo;
            }
        }
        if (getRetailItems() != null) {
            CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel visitedRetailItems = (CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel) visitor.visit(getRetailItems());
            if (getRetailItems() != visitedRetailItems) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.retailItems = visitedRetailItems;
            }
        }
        if (getReceipt() != null) {
            CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel visitedReceipt = (CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel) visitor.visit(getReceipt());
            if (getReceipt() != visitedReceipt) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.receipt = visitedReceipt;
            }
        }
        if (getCancelledItems() != null) {
            CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel visitedCancelledItems = (CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel) visitor.visit(getCancelledItems());
            if (getCancelledItems() != visitedCancelledItems) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.cancelledItems = visitedCancelledItems;
            }
        }
        if (getRetailCarrier() != null) {
            CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel visitedRetailCarrier = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel) visitor.visit(getRetailCarrier());
            if (getRetailCarrier() != visitedRetailCarrier) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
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
        if (getMessengerCommerceLocation() != null) {
            CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel visitedMessengerCommerceLocation = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) visitor.visit(getMessengerCommerceLocation());
            if (getMessengerCommerceLocation() != visitedMessengerCommerceLocation) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.messengerCommerceLocation = visitedMessengerCommerceLocation;
            }
        }
        if (getShipment() != null) {
            CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel visitedShipment = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel) visitor.visit(getShipment());
            if (getShipment() != visitedShipment) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.shipment = visitedShipment;
            }
        }
        if (getSubscribedItem() != null) {
            CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel visitedSubscribedItem = (CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel) visitor.visit(getSubscribedItem());
            if (getSubscribedItem() != visitedSubscribedItem) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.subscribedItem = visitedSubscribedItem;
            }
        }
        // visitList walks the seat elements with the same visitor. Only a non-null builder leads
        // to a copy holding the rebuilt list; a null one leaves the existing list in place.
        if (getPassengerSeatAssignment() != null) {
            ImmutableList.Builder listBuilder = ModelHelper.visitList(getPassengerSeatAssignment(), visitor);
            if (listBuilder != null) {
                mutatedModel = ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.passengerSeatAssignment = listBuilder.build();
            }
        }
        // Returns this same instance when no child changed. Example: if only the receiver and the
        // seat list come back replaced, mutatedModel carries both new values while every other
        // field keeps its original reference.
        return mutatedModel != null ? mutatedModel : model;
    }

    /**
     * Serializes this model into a flat buffer table and returns that table's offset. It reads
     * through the getters, so a buffer-backed model loads every lazy field first. As with flat
     * buffers in general, every string, enum, list and child is written before startObject,
     * because the table refers to them by offset and cannot be open while another object is being
     * built.
     */
    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Each child model is packed recursively here and yields its own offset. The offset is
        // stored in a slot only after startObject.
        int senderOffset = flatBufferBuilder.createModel(getSender());
        int receiverOffset = flatBufferBuilder.createModel(getReceiver());
        int amountOffset = flatBufferBuilder.createModel(getAmount());
        int coordinatesOffset = flatBufferBuilder.createModel(getCoordinates());
        int placeOffset = flatBufferBuilder.createModel(getPlace());
        int momentsAppFolderPhotosOffset = flatBufferBuilder.createModel(getMomentsAppFolderPhotos());
        int timeRangeOffset = flatBufferBuilder.createModel(getTimeRange());
        int structuredAddressOffset = flatBufferBuilder.createModel(getStructuredAddress());
        int partnerLogoOffset = flatBufferBuilder.createModel(getPartnerLogo());
        int retailItemsOffset = flatBufferBuilder.createModel(getRetailItems());
        int receiptOffset = flatBufferBuilder.createModel(getReceipt());
        int cancelledItemsOffset = flatBufferBuilder.createModel(getCancelledItems());
        int retailCarrierOffset = flatBufferBuilder.createModel(getRetailCarrier());
        int commerceOriginOffset = flatBufferBuilder.createModel(getCommerceOrigin());
        int commerceDestinationOffset = flatBufferBuilder.createModel(getCommerceDestination());
        int retailShipmentItemsOffset = flatBufferBuilder.createModel(getRetailShipmentItems());
        int shipmentTrackingEventsOffset = flatBufferBuilder.createModel(getShipmentTrackingEvents());
        int messengerCommerceLocationOffset = flatBufferBuilder.createModel(getMessengerCommerceLocation());
        int shipmentOffset = flatBufferBuilder.createModel(getShipment());
        int subscribedItemOffset = flatBufferBuilder.createModel(getSubscribedItem());
        // The seat list is written as a vector of packed models. The getter supplies at least an
        // empty list, so this call always receives a list.
        int passengerSeatAssignmentOffset = flatBufferBuilder.createModelList(getPassengerSeatAssignment());
        // Strings are created in the order they appear here, but their slot numbers come only from
        // the addReference calls below. Moving a createString line changes where the bytes sit,
        // not which slot a getter reads.
        int idOffset = flatBufferBuilder.createString(getId());
        int flightNumberOffset = flatBufferBuilder.createString(getFlightNumber());
        int sourceAirportCodeOffset = flatBufferBuilder.createString(getSourceAirportCode());
        int destinationAirportCodeOffset = flatBufferBuilder.createString(getDestinationAirportCode());
        int arrivalTimeForDisplayOffset = flatBufferBuilder.createString(getArrivalTimeForDisplay());
        int departureTimeForDisplayOffset = flatBufferBuilder.createString(getDepartureTimeForDisplay());
        int statusOffset = flatBufferBuilder.createString(getStatus());
        int nameOffset = flatBufferBuilder.createString(getName());
        int descriptionOffset = flatBufferBuilder.createString(getDescription());
        int imageUrlOffset = flatBufferBuilder.createString(getImageUrl());
        int targetUrlOffset = flatBufferBuilder.createString(getTargetUrl());
        int sellerInfoOffset = flatBufferBuilder.createString(getSellerInfo());
        int priceAmountOffset = flatBufferBuilder.createString(getPriceAmount());
        // Enums go into the buffer as offsets too, which is why their getters read them back with
        // getEnumString and convert with fromString. When no value was set, the getter's fallback
        // constant is the one written.
        int bubbleTypeOffset = flatBufferBuilder.createEnum(getBubbleType());
        int shipmentTrackingEventTypeOffset = flatBufferBuilder.createEnum(getShipmentTrackingEventType());
        int trackingEventTimeForDisplayOffset = flatBufferBuilder.createString(getTrackingEventTimeForDisplay());
        int trackingEventDescriptionOffset = flatBufferBuilder.createString(getTrackingEventDescription());
        int orderIdOffset = flatBufferBuilder.createString(getOrderId());
        int trackingNumberOffset = flatBufferBuilder.createString(getTrackingNumber());
        int carrierTrackingUrlOffset = flatBufferBuilder.createString(getCarrierTrackingUrl());
        int shipdateForDisplayOffset = flatBufferBuilder.createString(getShipdateForDisplay());
        int estimatedDeliveryTimeForDisplayOffset = flatBufferBuilder.createString(getEstimatedDeliveryTimeForDisplay());
        int delayedDeliveryTimeForDisplayOffset = flatBufferBuilder.createString(getDelayedDeliveryTimeForDisplay());
        int serviceTypeDescriptionOffset = flatBufferBuilder.createString(getServiceTypeDescription());
        int receiptIdOffset = flatBufferBuilder.createString(getReceiptId());
        int receiptUrlOffset = flatBufferBuilder.createString(getReceiptUrl());
        int orderPaymentMethodOffset = flatBufferBuilder.createString(getOrderPaymentMethod());
        int taxOffset = flatBufferBuilder.createString(getTax());
        int subtotalOffset = flatBufferBuilder.createString(getSubtotal());
        int totalOffset = flatBufferBuilder.createString(getTotal());
        int urlOffset = flatBufferBuilder.createString(getUrl());
        int paymentIdOffset = flatBufferBuilder.createString(getPaymentId());
        // The type name is taken from the field, not from a getter, and stored as a string. A
        // model without an object type passes null here.
        int typeNameOffset = flatBufferBuilder.createString(this.graphQLObjectType != null ? this.graphQLObjectType.getName() : null);
        // Slot count: fields use slots 0 through 55, so this must be 56. Adding a field means
        // raising this number and giving the field a new slot index. That index must be the same
        // here, in its getter and in initFromBuffer.
        flatBufferBuilder.startObject(56);
        // Slot layout: child models in 0 to 19, the seat list in 20, strings and enums in 21 to
        // 51, then the scalars, the payment id and the type name. Each index here must equal the
        // one its getter reads; for example shipment is written to 18, and getShipment reads 18.
        flatBufferBuilder.addReference(0, senderOffset);
        flatBufferBuilder.addReference(1, receiverOffset);
        flatBufferBuilder.addReference(2, amountOffset);
        flatBufferBuilder.addReference(3, coordinatesOffset);
        flatBufferBuilder.addReference(4, placeOffset);
        flatBufferBuilder.addReference(5, momentsAppFolderPhotosOffset);
        flatBufferBuilder.addReference(6, timeRangeOffset);
        flatBufferBuilder.addReference(7, structuredAddressOffset);
        flatBufferBuilder.addReference(8, partnerLogoOffset);
        flatBufferBuilder.addReference(9, retailItemsOffset);
        flatBufferBuilder.addReference(10, receiptOffset);
        flatBufferBuilder.addReference(11, cancelledItemsOffset);
        flatBufferBuilder.addReference(12, retailCarrierOffset);
        flatBufferBuilder.addReference(13, commerceOriginOffset);
        flatBufferBuilder.addReference(14, commerceDestinationOffset);
        flatBufferBuilder.addReference(15, retailShipmentItemsOffset);
        flatBufferBuilder.addReference(16, shipmentTrackingEventsOffset);
        flatBufferBuilder.addReference(17, messengerCommerceLocationOffset);
        flatBufferBuilder.addReference(18, shipmentOffset);
        flatBufferBuilder.addReference(19, subscribedItemOffset);
        // Slot 20 holds the list vector. getPassengerSeatAssignment reads it back with
        // getModelList at the same index, not with getModel.
        flatBufferBuilder.addReference(20, passengerSeatAssignmentOffset);
        flatBufferBuilder.addReference(21, idOffset);
        flatBufferBuilder.addReference(22, flightNumberOffset);
        flatBufferBuilder.addReference(23, sourceAirportCodeOffset);
        flatBufferBuilder.addReference(24, destinationAirportCodeOffset);
        flatBufferBuilder.addReference(25, arrivalTimeForDisplayOffset);
        flatBufferBuilder.addReference(26, departureTimeForDisplayOffset);
        flatBufferBuilder.addReference(27, statusOffset);
        flatBufferBuilder.addReference(28, nameOffset);
        flatBufferBuilder.addReference(29, descriptionOffset);
        flatBufferBuilder.addReference(30, imageUrlOffset);
        flatBufferBuilder.addReference(31, targetUrlOffset);
        flatBufferBuilder.addReference(32, sellerInfoOffset);
        flatBufferBuilder.addReference(33, priceAmountOffset);
        flatBufferBuilder.addReference(34, bubbleTypeOffset);
        flatBufferBuilder.addReference(35, shipmentTrackingEventTypeOffset);
        flatBufferBuilder.addReference(36, trackingEventTimeForDisplayOffset);
        flatBufferBuilder.addReference(37, trackingEventDescriptionOffset);
        flatBufferBuilder.addReference(38, orderIdOffset);
        flatBufferBuilder.addReference(39, trackingNumberOffset);
        flatBufferBuilder.addReference(40, carrierTrackingUrlOffset);
        flatBufferBuilder.addReference(41, shipdateForDisplayOffset);
        flatBufferBuilder.addReference(42, estimatedDeliveryTimeForDisplayOffset);
        flatBufferBuilder.addReference(43, delayedDeliveryTimeForDisplayOffset);
        flatBufferBuilder.addReference(44, serviceTypeDescriptionOffset);
        flatBufferBuilder.addReference(45, receiptIdOffset);
        flatBufferBuilder.addReference(46, receiptUrlOffset);
        flatBufferBuilder.addReference(47, orderPaymentMethodOffset);
        flatBufferBuilder.addReference(48, taxOffset);
        flatBufferBuilder.addReference(49, subtotalOffset);
        flatBufferBuilder.addReference(50, totalOffset);
        flatBufferBuilder.addReference(51, urlOffset);
        // Slots 52 and 53 hold inline scalars, not offsets. They are read eagerly in
        // initFromBuffer with getInt and getBoolean, so their slot numbers must match
        // there.
        flatBufferBuilder.addInt(52, this.invitationPhotoCount);
        flatBufferBuilder.addBoolean(53, this.isCurrentLocation);
        flatBufferBuilder.addReference(54, paymentIdOffset);
        // Slot 55 holds the type name. initFromBuffer reads it back with getEnumString
        // at the same index.
        flatBufferBuilder.addReference(55, typeNameOffset);
        // Closes the table opened by startObject and yields its offset, which pack returns to its
        // caller.
        return flatBufferBuilder.endObject();
    }

    /**
     * Attaches this model to a position in a buffer so the lazy getters can read their slots from
     * there. Each getter reads its slot only while its field is null, so fields that already hold
     * values keep them, and calling this on a model with empty fields makes every getter read from
     * the buffer.
     */
    @Override
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        // Buffer and position are stored before anything is read. Until they are stored, every
        // lazy getter returns the field's current value.
        this.mutableFlatBuffer = mutableFlatBuffer;
        this.position = position;
        // Scalars and the type name are read eagerly; the other fields load lazily in their getters.
        this.invitationPhotoCount = mutableFlatBuffer.getInt(position, 52);
        this.isCurrentLocation = mutableFlatBuffer.getBoolean(position, 53);
        // The type name is read with getEnumString from slot 55, the slot pack writes it to. When
        // no name is present, graphQLObjectType keeps its previous value rather than being set to
        // null.
        String typeName = mutableFlatBuffer.getEnumString(position, 55);
        if (typeName != null) {
            this.graphQLObjectType = new GraphQLObjectType(typeName);
        }
    }
}
