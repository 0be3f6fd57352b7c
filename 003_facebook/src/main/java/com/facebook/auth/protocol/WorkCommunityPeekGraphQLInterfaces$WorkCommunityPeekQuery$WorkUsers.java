package com.facebook.auth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The work users of the work community peek query, parcelable and open to GraphQL visitors.
 */
public interface WorkCommunityPeekGraphQLInterfaces$WorkCommunityPeekQuery$WorkUsers extends Parcelable, GraphQLVisitableModel {
}
