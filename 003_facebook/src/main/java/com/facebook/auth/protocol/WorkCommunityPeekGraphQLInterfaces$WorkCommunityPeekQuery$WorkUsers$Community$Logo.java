package com.facebook.auth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The logo of the community, parcelable and open to GraphQL visitors.
 */
public interface WorkCommunityPeekGraphQLInterfaces$WorkCommunityPeekQuery$WorkUsers$Community$Logo extends Parcelable, GraphQLVisitableModel {
}
