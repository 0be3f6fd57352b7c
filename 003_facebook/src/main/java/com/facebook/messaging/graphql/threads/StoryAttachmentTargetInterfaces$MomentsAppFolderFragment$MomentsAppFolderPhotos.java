package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The moments app folder photos of the moments app folder, parcelable and open to GraphQL visitors.
 */
public interface StoryAttachmentTargetInterfaces$MomentsAppFolderFragment$MomentsAppFolderPhotos extends Parcelable, GraphQLVisitableModel {
}
