package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The amount of the peer to peer transfer, parcelable and open to GraphQL visitors.
 */
public interface StoryAttachmentTargetInterfaces$PeerToPeerTransferFragment$Amount extends Parcelable, GraphQLVisitableModel {
}
