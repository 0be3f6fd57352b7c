/*
 * Holds public, nullable values for the eight NodesModel fields, all null by default. The
 * NodesModel builder constructor copies each one across, field for field.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessengerRetailItemStatus;

import javax.annotation.Nullable;

public final class CommerceThreadFragmentsModels$CommerceProductSubscriptionBubbleQueryFragmentModel$SubscribedItemModel$NodesModel$Builder {
    @Nullable
    public String targetUrl;
    @Nullable
    public String id;
    @Nullable
    public String name;
    @Nullable
    public String imageUrl;
    @Nullable
    public GraphQLMessengerRetailItemStatus statusType;
    @Nullable
    public String firstMetaline;
    @Nullable
    public String secondMetaline;
    @Nullable
    public String thirdMetaline;
}
