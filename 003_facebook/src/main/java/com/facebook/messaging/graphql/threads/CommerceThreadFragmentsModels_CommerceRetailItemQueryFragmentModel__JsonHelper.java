/*
 * Converts the retail item model to and from JSON with Jackson's streaming tokens rather than
 * reflection. parse walks one object token by token and hands each value to parseField, which
 * matches the JSON name and stores the value. serialize writes the same seven names back and
 * leaves out null fields. Absent and null fields both read back as null, so a model written by
 * serialize and read by parse keeps its null fields.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessengerRetailItemStatus;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel parse(JsonParser jp) throws IOException {
    // The caller must already have moved the parser onto the value. On START_ARRAY the whole array
    // is skipped. On a scalar such as JSON null, skipChildren does nothing and null is returned.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel model = new CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel();
    // Each pass starts on a field name. For {} the first token is END_OBJECT, which yields a model
    // whose fields are all null.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Steps from the field name onto its value, which is where parseField expects the parser to
      // be.
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Skips an object or array value that parseField did not consume, such as an unknown
      // field's, so the next nextToken lands on a field name. After a scalar it does nothing.
      // parseField's boolean result is ignored here.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel model, String fieldName, JsonParser jp) throws IOException {
    if ("id".equals(fieldName)) {
      // A non-string scalar keeps its text, so the number 42 is stored as "42". A repeated name
      // overwrites the earlier value.
      model.id = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("name".equals(fieldName)) {
      model.name = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("image_url".equals(fieldName)) {
      model.imageUrl = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("status_type".equals(fieldName)) {
      model.statusType = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : GraphQLMessengerRetailItemStatus.fromString(jp.getText());
      return true;
    }
    if ("first_metaline".equals(fieldName)) {
      model.firstMetaline = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("second_metaline".equals(fieldName)) {
      model.secondMetaline = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("third_metaline".equals(fieldName)) {
      model.thirdMetaline = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    // An unrecognised name leaves the model untouched; parse's skipChildren then discards the
    // value.
    return false;
  }

  /**
   * The model must be non-null. Fields go out in a fixed order, and a null field is omitted rather
   * than written as JSON null.
   */
  public static void serialize(JsonGenerator jgen, CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getId() != null) {
      jgen.writeStringField("id", model.getId());
    }
    if (model.getName() != null) {
      jgen.writeStringField("name", model.getName());
    }
    if (model.getImageUrl() != null) {
      jgen.writeStringField("image_url", model.getImageUrl());
    }
    if (model.getStatusType() != null) {
      // The enum goes out as its toString text, which parseField reads back through fromString.
      jgen.writeStringField("status_type", model.getStatusType().toString());
    }
    if (model.getFirstMetaline() != null) {
      jgen.writeStringField("first_metaline", model.getFirstMetaline());
    }
    if (model.getSecondMetaline() != null) {
      jgen.writeStringField("second_metaline", model.getSecondMetaline());
    }
    if (model.getThirdMetaline() != null) {
      jgen.writeStringField("third_metaline", model.getThirdMetaline());
    }
    jgen.writeEndObject();
  }
}
