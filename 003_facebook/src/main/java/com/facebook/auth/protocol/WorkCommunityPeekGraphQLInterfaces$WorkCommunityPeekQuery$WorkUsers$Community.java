package com.facebook.auth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The community of the work users, parcelable and open to GraphQL visitors.
 */
public interface WorkCommunityPeekGraphQLInterfaces$WorkCommunityPeekQuery$WorkUsers$Community extends Parcelable, GraphQLVisitableModel {
}
