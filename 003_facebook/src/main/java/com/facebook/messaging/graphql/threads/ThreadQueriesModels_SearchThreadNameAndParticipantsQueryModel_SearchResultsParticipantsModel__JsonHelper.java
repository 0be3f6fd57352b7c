/*
 * Reads and writes the participants search result, an object whose one known key, "nodes", holds
 * an array of thread info objects. parse sends each field to parseField, which builds the list
 * through the thread info helper and stores an immutable copy. serialize writes the list back
 * element by element through the same helper.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_SearchThreadNameAndParticipantsQueryModel_SearchResultsParticipantsModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel model = new ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel();
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel model, String fieldName, JsonParser jp) throws IOException {
    if ("nodes".equals(fieldName)) {
      // Stays null unless the value is an array, so a JSON null or any other non-array leaves
      // nodes null rather than empty.
      List<ThreadQueriesModels$ThreadInfoModel> values = null;
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        values = new ArrayList<>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          // The thread info helper returns null for non-objects, so [ {...}, 5, null ] yields a
          // list of one model.
          ThreadQueriesModels$ThreadInfoModel value = ThreadQueriesModels_ThreadInfoModel__JsonHelper.parse(jp);
          if (value != null) {
            values.add(value);
          }
        }
      }
      // An empty array gives an empty immutable list, which is distinct from the null kept for a
      // missing or non-array value.
      model.nodes = values == null ? null : ImmutableList.copyOf(values);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$SearchThreadNameAndParticipantsQueryModel$SearchResultsParticipantsModel model) throws IOException {
    jgen.writeStartObject();
    // An empty list still writes "nodes": [], while a null list omits the key.
    if (model.getNodes() != null) {
      jgen.writeFieldName("nodes");
      jgen.writeStartArray();
      for (ThreadQueriesModels$ThreadInfoModel value : model.getNodes()) {
        ThreadQueriesModels_ThreadInfoModel__JsonHelper.serialize(jgen, value);
      }
      jgen.writeEndArray();
    }
    jgen.writeEndObject();
  }
}
