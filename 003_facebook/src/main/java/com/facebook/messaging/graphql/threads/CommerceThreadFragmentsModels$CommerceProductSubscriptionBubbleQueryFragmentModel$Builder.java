/*
 * Mutable holder with public nullable fields for a title, a subscribed item, a partner logo model
 * and an id; it has no methods, so callers set the fields directly.
 */
package com.facebook.messaging.graphql.threads;

import javax.annotation.Nullable;

public final class CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$Builder {
   @Nullable
   public String title;
   @Nullable
   public CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel subscribedItem;
   @Nullable
   public CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel partnerLogo;
   @Nullable
   public String id;
}
