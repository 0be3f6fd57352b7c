/*
 * Registers a Jackson serializer for the search result node's profile picture model with
 * FbSerializerProvider when this class loads. Writing is handed to the picture's JSON helper,
 * which emits an object with at most a "uri" key.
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
public class ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModel_NodesModel_ProfilePictureModelSerializer extends JsonSerializer<ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel> {
  static {
    // This runs in the static initializer, so it takes effect on first load of this class and only
    // once.
    FbSerializerProvider.register(ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel.class, new ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModel_NodesModel_ProfilePictureModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$CommerceNameSearchQueryModel$SearchResultsModel$NodesModel$ProfilePictureModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider goes unused. For a picture without a uri, the helper writes {}.
    ThreadQueriesModels_CommerceNameSearchQueryModel_SearchResultsModel_NodesModel_ProfilePictureModel__JsonHelper.serialize(jgen, value);
  }
}
