package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The coordinates of the message location, parcelable and open to GraphQL visitors.
 */
public interface StoryAttachmentTargetInterfaces$MessageLocationFragment$Coordinates extends Parcelable, GraphQLVisitableModel {
}
