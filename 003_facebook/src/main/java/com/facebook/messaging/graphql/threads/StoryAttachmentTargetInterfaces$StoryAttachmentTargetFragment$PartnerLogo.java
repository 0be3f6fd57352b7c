package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The partner logo of the story attachment target, parcelable and open to GraphQL visitors.
 */
public interface StoryAttachmentTargetInterfaces$StoryAttachmentTargetFragment$PartnerLogo extends Parcelable, GraphQLVisitableModel {
}
