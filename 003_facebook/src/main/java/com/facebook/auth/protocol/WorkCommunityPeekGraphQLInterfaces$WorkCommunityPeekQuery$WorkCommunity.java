package com.facebook.auth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * The work community of the work community peek query, parcelable and open to GraphQL visitors.
 */
public interface WorkCommunityPeekGraphQLInterfaces$WorkCommunityPeekQuery$WorkCommunity extends Parcelable, GraphQLVisitableModel {
  /**
   * Nullable; callers must check it before using it as an id.
   */
  @Nullable
  String getCommunityId();

  /** The value of a field by its GraphQL name; null for fields not offered this way. */
  @Nullable
  Object getFieldValue(String fieldName);

  /** Sets a field by its GraphQL name (and the buffer when it is mutable). */
  void setFieldValue(String fieldName, Object value, boolean flag);
}
