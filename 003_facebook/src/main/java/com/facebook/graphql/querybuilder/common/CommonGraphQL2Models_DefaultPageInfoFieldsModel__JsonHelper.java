/*
 * Reads and writes the page-info model as a JSON object with two cursor strings and two booleans.
 * parse walks the object and hands each value to readPageInfoField, which stores it in the
 * matching camelCase field. serialize writes the snake_case keys back.
 */
package com.facebook.graphql.querybuilder.common;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CommonGraphQL2Models_DefaultPageInfoFieldsModel__JsonHelper
{
  public static CommonGraphQL2Models$DefaultPageInfoFieldsModel parse(JsonParser jsonParser) throws IOException
  {
    CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfoFieldsModel = new CommonGraphQL2Models$DefaultPageInfoFieldsModel();

    // Input that is not an object yields null; skipChildren skips a whole array, or nothing for a
    // scalar.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT)
    {
      jsonParser.skipChildren();
      return null;
    }

    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      readPageInfoField(pageInfoFieldsModel, fieldName, jsonParser);
      // Skips any nested value the field reader left unread, such as one under an unknown key, so
      // the loop stays on field names.
      jsonParser.skipChildren();
    }

    return pageInfoFieldsModel;
  }

  private static boolean readPageInfoField(CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfoFieldsModel, String fieldName, JsonParser jsonParser) throws IOException
  {
    if ("start_cursor".equals(fieldName)) {
      pageInfoFieldsModel.startCursor = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText());
      return true;
    }if ("end_cursor".equals(fieldName)) {
      pageInfoFieldsModel.endCursor = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText());
      return true;
    }if ("has_previous_page".equals(fieldName)) {
      // A JSON null flag is stored as false. getBooleanValue throws for any token other than true
      // or false, for example the quoted string "true".
      pageInfoFieldsModel.hasPreviousPage = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? false : jsonParser.getBooleanValue());
      return true;
    }if ("has_next_page".equals(fieldName)) {
      pageInfoFieldsModel.hasNextPage = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? false : jsonParser.getBooleanValue());
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jsonGenerator, CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfoFieldsModel) throws IOException {
    jsonGenerator.writeStartObject();

    // Cursors are left out entirely when null.
    if (pageInfoFieldsModel.getStartCursor() != null) {
      jsonGenerator.writeStringField("start_cursor", pageInfoFieldsModel.getStartCursor());
    }

    if (pageInfoFieldsModel.getEndCursor() != null) {
      jsonGenerator.writeStringField("end_cursor", pageInfoFieldsModel.getEndCursor());
    }

    // Both flags are always written, so a flag read as null comes back as false.
    jsonGenerator.writeBooleanField("has_previous_page", pageInfoFieldsModel.getHasPreviousPage());

    jsonGenerator.writeBooleanField("has_next_page", pageInfoFieldsModel.getHasNextPage());

    jsonGenerator.writeEndObject();
  }
}
