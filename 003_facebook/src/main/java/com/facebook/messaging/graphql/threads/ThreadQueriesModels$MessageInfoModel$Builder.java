/*
 * Carries every value for building a message info model as plain public fields that callers set
 * directly before the model is built. It holds no logic and checks nothing.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageAdminReplyType;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Unset fields keep Java defaults: null references, zero numbers and false booleans, so a value
 * that is never assigned reaches the model as that default.
 */
public final class ThreadQueriesModels$MessageInfoModel$Builder {
    @Nullable
    public ImmutableList<ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel> blobAttachments;
    @Nullable
    public UserInfoModels$ParticipantInfoModel actor;
    public int flags;
    @Nullable
    public ImmutableList<String> tags;
    public boolean hasUnread;
    @Nullable
    public ImmutableList<UserInfoModels$ParticipantInfoModel> participants;
    @Nullable
    public ImmutableList<UserInfoModels$ParticipantInfoModel> otherParticipants;
    @Nullable
    public String imageUrl;
    @Nullable
    public ThreadQueriesModels$MessageInfoModel$MessageModel message;
    @Nullable
    public ThreadQueriesModels$MessageInfoModel$StickerModel sticker;
    @Nullable
    public String previewText;
    @Nullable
    public ThreadQueriesModels$MessageInfoModel$LocationModel location;
    @Nullable
    public String senderName;
    public boolean isSeen;
    @Nullable
    public String threadName;
    @Nullable
    public String subject;
    @Nullable
    public GraphQLObjectType objectType;
    @Nullable
    public ThreadQueriesModels$XMAModel xma;
    @Nullable
    public String iconUrl;
    @Nullable
    public String snippet;
    @Nullable
    public String title;
    @Nullable
    public String description;
    @Nullable
    public String emoji;
    public boolean isRead;
    public long timestampMs;
    public long lastSeenTimeMs;
    @Nullable
    public GraphQLPageAdminReplyType pageAdminReplyType;
    public boolean isSentByMe;
    public int sendStatus;
}
