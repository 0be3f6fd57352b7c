package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The likers of the default feedback fields, parcelable and open to GraphQL visitors.
 */
public interface CommonGraphQLInterfaces$DefaultFeedbackFields$Likers extends Parcelable, GraphQLVisitableModel {
}
