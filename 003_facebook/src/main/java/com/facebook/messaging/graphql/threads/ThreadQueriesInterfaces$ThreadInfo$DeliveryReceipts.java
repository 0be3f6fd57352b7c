package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The delivery receipts of the thread info, parcelable and open to GraphQL visitors.
 */
public interface ThreadQueriesInterfaces$ThreadInfo$DeliveryReceipts extends Parcelable, GraphQLVisitableModel {
}
