package com.facebook.graphql.querybuilder.common;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

public final class CommonGraphQL2Models_DefaultPageInfoFieldsModel__JsonHelper
{
  /**
   * Returns null if the current token is not START_OBJECT.
   */
  public static CommonGraphQL2Models$DefaultPageInfoFieldsModel readPageInfoFieldsModel(JsonParser jsonParser)
  {
    CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfoFieldsModel = new CommonGraphQL2Models$DefaultPageInfoFieldsModel();

    if (jsonParser.l() != JsonToken.START_OBJECT)
    {
      jsonParser.e();
      return null;
    }

    while (jsonParser.c() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.n();
      jsonParser.c();
      // Its result is dropped, so keys outside the four known ones are skipped.
      readPageInfoField(pageInfoFieldsModel, fieldName, jsonParser);
      jsonParser.e();
    }

    return pageInfoFieldsModel;
  }

  /**
   * Returns true for the four known keys. A JSON null gives null for a cursor and false for a
   * flag.
   */
  private static boolean readPageInfoField(CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfoFieldsModel, String fieldName, JsonParser jsonParser)
  {
    if ("start_cursor".equals(fieldName)) {
      pageInfoFieldsModel.startCursor = (jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.s());
      return true;
    }if ("end_cursor".equals(fieldName)) {
      pageInfoFieldsModel.endCursor = (jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.s());
      return true;
    }if ("has_previous_page".equals(fieldName)) {
      pageInfoFieldsModel.hasPreviousPage = (jsonParser.l() == JsonToken.VALUE_NULL ? false : jsonParser.L());
      return true;
    }if ("has_next_page".equals(fieldName)) {
      pageInfoFieldsModel.hasNextPage = (jsonParser.l() == JsonToken.VALUE_NULL ? false : jsonParser.L());
      return true;
    }
    return false;
  }

  /**
   * Cursors are left out when null. Both flags are always written, so a null flag read as false is
   * written back as false.
   */
  public static void writePageInfoFieldsModel(JsonGenerator jsonGenerator, CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfoFieldsModel) {
    jsonGenerator.g();

    if (pageInfoFieldsModel.getStartCursor() != null) {
      jsonGenerator.a("start_cursor", pageInfoFieldsModel.getStartCursor());
    }

    if (pageInfoFieldsModel.getEndCursor() != null) {
      jsonGenerator.a("end_cursor", pageInfoFieldsModel.getEndCursor());
    }

    jsonGenerator.a("has_previous_page", pageInfoFieldsModel.getHasPreviousPage());

    jsonGenerator.a("has_next_page", pageInfoFieldsModel.getHasNextPage());

    jsonGenerator.h();
  }
}
