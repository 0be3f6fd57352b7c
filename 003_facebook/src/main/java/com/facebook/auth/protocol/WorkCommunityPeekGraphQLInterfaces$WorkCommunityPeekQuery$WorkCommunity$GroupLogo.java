package com.facebook.auth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The group logo of the work community, parcelable and open to GraphQL visitors.
 */
public interface WorkCommunityPeekGraphQLInterfaces$WorkCommunityPeekQuery$WorkCommunity$GroupLogo extends Parcelable, GraphQLVisitableModel {
}
