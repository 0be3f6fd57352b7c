package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The logo, parcelable and open to GraphQL visitors.
 */
public interface CommerceThreadFragmentsInterfaces$LogoQueryFragment extends Parcelable, GraphQLVisitableModel {
}
