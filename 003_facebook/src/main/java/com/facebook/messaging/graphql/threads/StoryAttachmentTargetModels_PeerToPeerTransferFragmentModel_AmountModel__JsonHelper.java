/*
 * Maps a transfer amount object between JSON and its model. parse walks its fields, and parseField
 * keeps currency and offset_amount as text; serialize writes the non-null ones back as string
 * fields.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_AmountModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel model = new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel();
    // Loops until the object's closing brace; skipChildren passes over any nested value parseField
    // leaves unread.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel model, String fieldName, JsonParser jp) throws IOException {
    if ("currency".equals(fieldName)) {
      model.currency = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("offset_amount".equals(fieldName)) {
      // getText keeps the token's text whatever its type, so a numeric 1500 is stored as "1500"
      // and later written back as the string "1500".
      model.offsetAmount = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel model) throws IOException {
    jgen.writeStartObject();
    // A null currency is omitted rather than written as null.
    if (model.getCurrency() != null) {
      jgen.writeStringField("currency", model.getCurrency());
    }
    if (model.getOffsetAmount() != null) {
      jgen.writeStringField("offset_amount", model.getOffsetAmount());
    }
    jgen.writeEndObject();
  }
}
