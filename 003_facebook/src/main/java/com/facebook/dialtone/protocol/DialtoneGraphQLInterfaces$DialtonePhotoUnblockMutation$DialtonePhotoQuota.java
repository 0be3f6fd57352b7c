package com.facebook.dialtone.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The dialtone photo quota of the dialtone photo unblock mutation; parcelable, visitable.
 */
public interface DialtoneGraphQLInterfaces$DialtonePhotoUnblockMutation$DialtonePhotoQuota extends Parcelable, GraphQLVisitableModel {
}
