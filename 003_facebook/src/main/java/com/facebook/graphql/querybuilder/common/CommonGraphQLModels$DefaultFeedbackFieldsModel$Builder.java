/*
 * Collects feedback values in public mutable fields without validation; until they are assigned,
 * the booleans are false and the id, post id and nested models are null.
 */
package com.facebook.graphql.querybuilder.common;

import javax.annotation.Nullable;

public final class CommonGraphQLModels$DefaultFeedbackFieldsModel$Builder {
    @Nullable
    public String id;
    public boolean canComment;
    public boolean canLike;
    public boolean hasLiked;
    public boolean isSubscribed;
    @Nullable
    public String postId;
    @Nullable
    public CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel topLevelComments;
    @Nullable
    public CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel likers;
}
