/*
 * Mutable bag of public fields with no methods or checks; callers set the fields directly and hand
 * the object on. Reference fields start null, invitationPhotoCount starts at 0 and
 * isCurrentLocation at false, and nothing enforces which fields belong together. The field types
 * span several kinds of attachment: display strings, commerce enums and fragment models,
 * peer-to-peer transfer parts, location, event and airline data.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLShipmentTrackingEventType;
import com.facebook.messaging.graphql.threads.business.AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$Builder {
    /**
     * Plain strings stored as given; nothing here trims, parses or validates them, and null means
     * unset.
     */
    @Nullable
    public String arrivalTimeForDisplay;
    @Nullable
    public String departureTimeForDisplay;
    @Nullable
    public String status;
    @Nullable
    public String name;
    @Nullable
    public String description;
    @Nullable
    public String imageUrl;
    @Nullable
    public String targetUrl;
    @Nullable
    public String sellerInfo;
    @Nullable
    public String priceAmount;
    /**
     * Null here means unset rather than some default enum constant; the same holds for
     * shipmentTrackingEventType.
     */
    @Nullable
    public GraphQLMessengerCommerceBubbleType bubbleType;
    @Nullable
    public GraphQLShipmentTrackingEventType shipmentTrackingEventType;
    @Nullable
    public String trackingEventTimeForDisplay;
    @Nullable
    public String trackingEventDescription;
    @Nullable
    public String orderId;
    @Nullable
    public String trackingNumber;
    @Nullable
    public String carrierTrackingUrl;
    @Nullable
    public String shipdateForDisplay;
    @Nullable
    public String estimatedDeliveryTimeForDisplay;
    @Nullable
    public String delayedDeliveryTimeForDisplay;
    @Nullable
    public String serviceTypeDescription;
    @Nullable
    public String receiptId;
    @Nullable
    public String receiptUrl;
    @Nullable
    public String orderPaymentMethod;
    @Nullable
    public String tax;
    @Nullable
    public String subtotal;
    @Nullable
    public String total;
    /**
     * Same type as PeerToPeerTransferFragmentModel's type field, which that model's pack stores
     * only by name.
     */
    @Nullable
    public GraphQLObjectType graphQLObjectType;
    @Nullable
    public String url;
    /**
     * Primitives cannot be null, so an unset count reads as 0 and an unset flag as false, and
     * neither can be told apart from a real value.
     */
    public int invitationPhotoCount;
    public boolean isCurrentLocation;
    /**
     * These four have the same types as PeerToPeerTransferFragmentModel's paymentId, sender,
     * receiver and amount; the child models are held by reference, not copied.
     */
    @Nullable
    public String paymentId;
    @Nullable
    public StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel sender;
    @Nullable
    public StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel receiver;
    @Nullable
    public StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel amount;
    @Nullable
    public StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel coordinates;
    @Nullable
    public StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel place;
    @Nullable
    public StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel momentsAppFolderPhotos;
    @Nullable
    public StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel timeRange;
    /**
     * structuredAddress, commerceOrigin, commerceDestination and messengerCommerceLocation share
     * one location model type, so only the field that holds a value tells them apart.
     */
    @Nullable
    public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel structuredAddress;
    /**
     * The PartnerLogoModel type defined below, which is filled from its own builder of width,
     * height and uri.
     */
    @Nullable
    public StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel partnerLogo;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel retailItems;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel receipt;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel cancelledItems;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel retailCarrier;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel commerceOrigin;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel commerceDestination;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel retailShipmentItems;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel shipmentTrackingEvents;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel messengerCommerceLocation;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel shipment;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel subscribedItem;
    /**
     * An ImmutableList cannot be changed once assigned; null, not an empty list, means unset.
     */
    @Nullable
    public ImmutableList<AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel> passengerSeatAssignment;
    /**
     * Another nullable string with no uniqueness or format check.
     */
    @Nullable
    public String id;
    @Nullable
    public String flightNumber;
    @Nullable
    public String sourceAirportCode;
    @Nullable
    public String destinationAirportCode;
}
