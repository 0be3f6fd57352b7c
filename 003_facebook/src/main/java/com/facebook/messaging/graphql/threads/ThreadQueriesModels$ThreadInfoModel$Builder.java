/*
 * Collects every value of a thread-info record in public mutable fields, with no methods, checks
 * or defaults of its own, so callers may fill in any subset.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMailboxFolder;
import com.facebook.graphql.enums.GraphQLMessageThreadCannotReplyReason;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$ThreadInfoModel$Builder {
  /**
   * Reference fields left unset stay null, including allParticipants and the other nested models.
   */
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel threadKey;
  @Nullable
  public GraphQLMailboxFolder mailboxFolder;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$CustomizationInfoModel customizationInfo;
  @Nullable
  public ThreadQueriesModels$MessagesModel messages;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$ImageModel image;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel allParticipantIds;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$AllParticipantsModel allParticipants;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$LastMessageModel lastMessage;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$ReadReceiptsModel readReceipts;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$DeliveryReceiptsModel deliveryReceipts;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$FormerParticipantsModel formerParticipants;
  @Nullable
  public ThreadQueriesModels$ThreadInfoModel$FormerParticipantIdsModel formerParticipantIds;
  @Nullable
  public String pictureUrl;
  /**
   * Unset primitives keep Java defaults, false or 0, so a zero messageCount, unreadCount or
   * muteUntil looks the same as one never assigned.
   */
  public boolean muted;
  public boolean isPinned;
  public int messageCount;
  @Nullable
  public GraphQLMessageThreadCannotReplyReason cannotReplyReason;
  /**
   * isGroup and isGroupThread are separate fields, and nothing here keeps them in step.
   */
  public boolean isGroup;
  public boolean isReadOnly;
  public int unreadCount;
  @Nullable
  public String title;
  @Nullable
  public String snippet;
  @Nullable
  public String id;
  @Nullable
  public String name;
  public boolean canViewerReply;
  /**
   * folder and mailboxFolder share a type but are set independently.
   */
  @Nullable
  public GraphQLMailboxFolder folder;
  public boolean hasViewerArchived;
  @Nullable
  public String updatedTimePrecise;
  public boolean isViewerSubscribed;
  public boolean isGroupThread;
  public int muteUntil;
}
