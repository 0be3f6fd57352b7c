/*
 * Declares no members; it only joins Parcelable and GraphQLVisitableModel under one type.
 */
package com.facebook.messaging.graphql.threads.business;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface AirlineThreadFragmentsInterfaces$PassengerSeatAssignmentQueryFragment extends Parcelable, GraphQLVisitableModel {
}
