package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_ThreadListQueryModel_MessageThreadsModel_PageInfoModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel model = new ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel();
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel model, String fieldName, JsonParser jp) throws IOException {
    if ("has_next_page".equals(fieldName)) {
      // JSON null or an absent field leaves false; any other non-boolean token makes
      // getBooleanValue throw.
      model.hasNextPage = jp.getCurrentToken() != JsonToken.VALUE_NULL && jp.getBooleanValue();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$ThreadListQueryModel$MessageThreadsModel$PageInfoModel model) throws IOException {
    jgen.writeStartObject();
    // Always written, so {} read in writes back as {"has_next_page":false}, and a missing field
    // reads as no next page.
    jgen.writeBooleanField("has_next_page", model.getHasNextPage());
    jgen.writeEndObject();
  }
}
