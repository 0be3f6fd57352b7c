package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * The moments app folder, parcelable and open to GraphQL visitors.
 */
public interface StoryAttachmentTargetInterfaces$MomentsAppFolderFragment extends Parcelable, GraphQLVisitableModel {
  /** The value of a field by its GraphQL name; null for fields not offered this way. */
  @Nullable
  Object getFieldValue(String fieldName);

  /** Sets a field by its GraphQL name (and the buffer when it is mutable). */
  void setFieldValue(String fieldName, Object value, boolean flag);
}
