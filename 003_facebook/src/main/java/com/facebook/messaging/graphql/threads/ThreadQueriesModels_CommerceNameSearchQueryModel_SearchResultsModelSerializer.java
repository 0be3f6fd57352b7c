/*
 * Registers a Jackson serializer for the search results model with FbSerializerProvider when this
 * class loads. Each write is forwarded to that model's JSON helper.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer of the model it is named after; the model's JSON helper writes the fields.
 */
public class ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModelSerializer extends JsonSerializer<ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel> {
  static {
    // Registration is a side effect of class loading; until this class is loaded, the provider has
    // no entry for the model.
    FbSerializerProvider.register(ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel.class, new ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider goes unused; the helper emits the complete object, braces included.
    ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModel__JsonHelper.serialize(jgen, value);
  }
}
