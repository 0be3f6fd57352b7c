/*
 * Converts the long text-with-entities model to and from JSON, token by token. parse expects the
 * parser to sit on the value's first token, walks each field through parseField and leaves element
 * parsing of ranges to the ranges helper. serialize writes the ranges array first and then the
 * text.
 */
package com.facebook.graphql.querybuilder.common;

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
public final class CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel parse(JsonParser jp) throws IOException {
    // For a non-object value, skipChildren consumes an entire array or object, so the caller's
    // parser stays aligned. For a scalar it consumes nothing, and null is returned.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel model = new CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel();
    // Each pass moves onto the next field name. The loop ends at the END_OBJECT that closes this
    // object.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves from the field name onto its value, which is where parseField expects the parser to
      // be.
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Unknown fields with object or array values are skipped whole here. After ranges the parser
      // is on END_ARRAY, so this call does nothing.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel model, String fieldName, JsonParser jp) throws IOException {
    if ("ranges".equals(fieldName)) {
      List<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel> values = null;
      // A ranges value that is not an array, null included, leaves values null, so model.ranges
      // becomes null.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        values = new ArrayList<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel value = CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel__JsonHelper.parse(jp);
          // Elements for which the helper gives null are dropped. For example, an array of two
          // objects and a number yields at most two ranges.
          if (value != null) {
            values.add(value);
          }
        }
      }
      // The copy is immutable, so later changes cannot reach the parsed list.
      model.ranges = values == null ? null : ImmutableList.copyOf(values);
      return true;
    }
    if ("text".equals(fieldName)) {
      // An explicit JSON null becomes null. Any other scalar is stored as its text, so a number 5
      // is stored as "5".
      model.text = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel model) throws IOException {
    jgen.writeStartObject();
    jgen.writeFieldName("ranges");
    jgen.writeStartArray();
    // The ranges array is written unconditionally, even when empty, whereas text is written only
    // when present.
    for (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel$RangesModel value : model.getRanges()) {
      CommonGraphQL2Models_DefaultTextWithEntitiesLongFieldsModel_RangesModel__JsonHelper.serialize(jgen, value);
    }
    jgen.writeEndArray();
    // A null text is left out entirely instead of being written as a JSON null.
    if (model.getText() != null) {
      jgen.writeStringField("text", model.getText());
    }
    jgen.writeEndObject();
  }
}
