package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLShipmentTrackingEventType;
import com.facebook.messaging.graphql.threads.business.AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * A mutable holder of values for StoryAttachmentTargetFragmentModel. All fields are public and
 * start as null, 0 or false until they are set.
 */
public final class StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$Builder {
    @Nullable
    public String fifthString;
    @Nullable
    public String sixthString;
    @Nullable
    public String seventhString;
    @Nullable
    public String eighthString;
    @Nullable
    public String ninthString;
    @Nullable
    public String tenthString;
    @Nullable
    public String eleventhString;
    @Nullable
    public String twelfthString;
    @Nullable
    public String thirteenthString;
    @Nullable
    public GraphQLMessengerCommerceBubbleType commerceBubbleType;
    @Nullable
    public GraphQLShipmentTrackingEventType shipmentTrackingEventType;
    @Nullable
    public String fourteenthString;
    @Nullable
    public String fifteenthString;
    @Nullable
    public String sixteenthString;
    @Nullable
    public String seventeenthString;
    @Nullable
    public String eighteenthString;
    @Nullable
    public String nineteenthString;
    @Nullable
    public String twentiethString;
    @Nullable
    public String twentyFirstString;
    @Nullable
    public String twentySecondString;
    @Nullable
    public String twentyThirdString;
    @Nullable
    public String twentyFourthString;
    @Nullable
    public String twentyFifthString;
    @Nullable
    public String twentySixthString;
    @Nullable
    public String twentySeventhString;
    @Nullable
    public String twentyEighthString;
    @Nullable
    public GraphQLObjectType graphQLObjectType;
    @Nullable
    public String twentyNinthString;
    /**
     * A primitive field, so an unset value reads as 0 rather than null.
     */
    public int intValue;
    /**
     * A primitive field, so an unset value reads as false.
     */
    public boolean booleanValue;
    @Nullable
    public String thirtiethString;
    /**
     * These use the same nested model types as PeerToPeerTransferFragmentModel, so instances can
     * be shared between the two models.
     */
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
     * Four separate fields hold the same CommerceLocationQueryFragmentModel type. Each is set
     * independently, so assigning one does not affect the others.
     */
    @Nullable
    public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel firstCommerceLocation;
    @Nullable
    public StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$PartnerLogoModel partnerLogo;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel retailItems;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel orderReceipt;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel cancelledItems;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel retailCarrier;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel secondCommerceLocation;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel thirdCommerceLocation;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel retailShipmentItems;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$ShipmentTrackingEventsModel shipmentTrackingEvents;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel fourthCommerceLocation;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel shipment;
    @Nullable
    public CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel subscribedItem;
    /**
     * This is a list field. A null list is distinct from an empty one.
     */
    @Nullable
    public ImmutableList<AirlineThreadFragmentsModels$PassengerSeatAssignmentQueryFragmentModel> passengerSeatAssignments;
    @Nullable
    public String firstString;
    @Nullable
    public String secondString;
    @Nullable
    public String thirdString;
    @Nullable
    public String fourthString;
}
