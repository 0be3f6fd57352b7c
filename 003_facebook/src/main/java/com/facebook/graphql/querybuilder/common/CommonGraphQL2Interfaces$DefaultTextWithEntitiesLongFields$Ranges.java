package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * The ranges of the default text with entities long fields; parcelable, visitable.
 */
public interface CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges extends Parcelable, GraphQLVisitableModel {
}
