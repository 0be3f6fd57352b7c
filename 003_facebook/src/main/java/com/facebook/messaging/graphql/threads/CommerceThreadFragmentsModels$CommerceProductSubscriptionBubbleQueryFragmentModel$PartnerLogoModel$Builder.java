/*
 * Public mutable fields for a logo height and width, both 0 until set, and a nullable url.
 */
package com.facebook.messaging.graphql.threads;

import javax.annotation.Nullable;

public final class CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$PartnerLogoModel$Builder {
   public int height;
   public int width;
   @Nullable
   public String url;
}
