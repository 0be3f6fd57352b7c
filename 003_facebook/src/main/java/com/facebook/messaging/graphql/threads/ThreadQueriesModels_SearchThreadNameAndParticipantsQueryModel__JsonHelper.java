/*
 * Reads and writes the search query model, which holds two nested results: participants and thread
 * name. parse walks the top-level object, and parseField hands each known key to the matching
 * nested helper, so the whole tree is built in one pass over the tokens. serialize writes each
 * non-null result by calling the same helpers after its field name.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel model = new ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel();
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      // After a nested helper returns, the parser sits on that object's end, so this is a no-op;
      // it only consumes the values of keys parseField does not know.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel model, String fieldName, JsonParser jp) throws IOException {
    if ("search_results_participants".equals(fieldName)) {
      // A non-object value, such as null, leaves this result null.
      model.searchResultsParticipants = ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel_SearchResultsParticipantsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("search_results_thread_name".equals(fieldName)) {
      model.searchResultsThreadName = ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel_SearchResultsThreadNameModel__JsonHelper.parse(jp);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getSearchResultsParticipants() != null) {
      // The field name must be written before the nested helper runs, because the helper begins
      // with writeStartObject and writes no name of its own.
      jgen.writeFieldName("search_results_participants");
      ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel_SearchResultsParticipantsModel__JsonHelper.serialize(jgen, model.getSearchResultsParticipants());
    }
    if (model.getSearchResultsThreadName() != null) {
      jgen.writeFieldName("search_results_thread_name");
      ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel_SearchResultsThreadNameModel__JsonHelper.serialize(jgen, model.getSearchResultsThreadName());
    }
    jgen.writeEndObject();
  }
}
