/*
 * Reads the retail page-info model from a Jackson token stream and writes it back by hand, without
 * reflection. parse walks the object's name and value pairs and gives each pair to parseField,
 * which sets one of three fields; serialize writes those names again.
 */
package com.facebook.messaging.commerce.graphql;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class CommerceQueryFragmentsModels_CommerceRetailPageInfoModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommerceQueryFragmentsModels$CommerceRetailPageInfoModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommerceQueryFragmentsModels$CommerceRetailPageInfoModel model = new CommerceQueryFragmentsModels$CommerceRetailPageInfoModel();
    // Each pass moves to a field name and then to its value. skipChildren then jumps over any
    // object or array value that parseField left unread, such as one under an unknown key, so the
    // next pass starts on a name.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(CommerceQueryFragmentsModels$CommerceRetailPageInfoModel model, String fieldName, JsonParser jp) throws IOException {
    if ("start_cursor".equals(fieldName)) {
      model.startCursor = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("end_cursor".equals(fieldName)) {
      model.endCursor = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("has_next_page".equals(fieldName)) {
      // A JSON null is stored as false, so {"has_next_page":null} reads the same as false; a
      // string value here makes getBooleanValue throw.
      model.hasNextPage = jp.getCurrentToken() != JsonToken.VALUE_NULL && jp.getBooleanValue();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, CommerceQueryFragmentsModels$CommerceRetailPageInfoModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getStartCursor() != null) {
      jgen.writeStringField("start_cursor", model.getStartCursor());
    }
    if (model.getEndCursor() != null) {
      jgen.writeStringField("end_cursor", model.getEndCursor());
    }
    // Written with no null check, unlike the two cursors, which are left out when null.
    jgen.writeBooleanField("has_next_page", model.getHasNextPage());
    jgen.writeEndObject();
  }
}
