package com.facebook.dialtone.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The fetch dialtone photo quota, parcelable and open to GraphQL visitors.
 */
public interface DialtoneGraphQLInterfaces$FetchDialtonePhotoQuota extends Parcelable, GraphQLVisitableModel {
}
