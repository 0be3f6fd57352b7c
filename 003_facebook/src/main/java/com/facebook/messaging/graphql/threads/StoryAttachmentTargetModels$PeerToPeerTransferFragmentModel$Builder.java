package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * The values a new model (the class this builder is named after) starts from.
 */
public final class StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$Builder {
  /**
   * Every field stays null unless set.
   */
  @Nullable
  public GraphQLObjectType graphQLObjectType;
  @Nullable
  public String paymentId;
  @Nullable
  public StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel sender;
  @Nullable
  public StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel receiver;
  @Nullable
  public StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel amount;
}
