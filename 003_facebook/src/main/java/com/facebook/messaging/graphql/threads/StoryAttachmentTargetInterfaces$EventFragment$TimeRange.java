package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The time range of the event, parcelable and open to GraphQL visitors.
 */
public interface StoryAttachmentTargetInterfaces$EventFragment$TimeRange extends Parcelable, GraphQLVisitableModel {
}
