/*
 * Converts a thread's key, an object holding other_user_id and thread_fbid, to and from its model
 * and keeps both values as strings. parse and parseField fill the two fields and skip everything
 * else; serialize writes whichever of the two is non-null.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_ThreadInfoModel_ThreadKeyModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel model = new ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel();
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Skips an object or array value under any name, since parseField reads only scalars here.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel model, String fieldName, JsonParser jp) throws IOException {
    if ("other_user_id".equals(fieldName)) {
      // getText returns the text of any scalar token, so a numeric id such as 123 is kept as the
      // string "123"; JSON null stays null.
      model.otherUserId = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("thread_fbid".equals(fieldName)) {
      model.threadFbid = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$ThreadInfoModel$ThreadKeyModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getOtherUserId() != null) {
      jgen.writeStringField("other_user_id", model.getOtherUserId());
    }
    if (model.getThreadFbid() != null) {
      jgen.writeStringField("thread_fbid", model.getThreadFbid());
    }
    jgen.writeEndObject();
  }
}
