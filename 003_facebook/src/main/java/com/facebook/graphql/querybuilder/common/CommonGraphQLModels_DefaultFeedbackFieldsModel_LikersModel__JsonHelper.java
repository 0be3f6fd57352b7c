package com.facebook.graphql.querybuilder.common;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class CommonGraphQLModels_DefaultFeedbackFieldsModel_LikersModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel parse(JsonParser jp) throws IOException {
    // Any other token, JSON null included, gives null; skipChildren moves past an array or object
    // so the caller's parser stays on the value's last token.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel model = new CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel();
    // Each pass starts on a field name: take it, step onto its value, parse it, then skip its
    // children so a nested value of an unknown field is consumed whole.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  /**
   * Returns whether the name was known; an unknown name changes nothing here.
   */
  private static boolean parseField(CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel model, String fieldName, JsonParser jp) throws IOException {
    if ("count".equals(fieldName)) {
      // A JSON null reads as 0; getIntValue throws on a non-numeric token or a number outside int
      // range.
      model.count = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, CommonGraphQLModels$DefaultFeedbackFieldsModel$LikersModel model) throws IOException {
    jgen.writeStartObject();
    // Count is always written, so a parsed null comes back out as 0.
    jgen.writeNumberField("count", model.getCount());
    jgen.writeEndObject();
  }
}
