/*
 * Mutable public holder for a type, a URL and an int count, with no methods of its own.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class StoryAttachmentTargetModels$MomentsAppInvitationTargetFragmentModel$Builder {

  @Nullable public GraphQLObjectType graphQLObjectType;
  @Nullable public String url;
  public int count;
}
