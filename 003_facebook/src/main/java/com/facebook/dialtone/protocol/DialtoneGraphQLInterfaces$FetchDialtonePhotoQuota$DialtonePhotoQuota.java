package com.facebook.dialtone.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The dialtone photo quota of the fetch dialtone photo quota; parcelable, visitable.
 */
public interface DialtoneGraphQLInterfaces$FetchDialtonePhotoQuota$DialtonePhotoQuota extends Parcelable, GraphQLVisitableModel {
}
