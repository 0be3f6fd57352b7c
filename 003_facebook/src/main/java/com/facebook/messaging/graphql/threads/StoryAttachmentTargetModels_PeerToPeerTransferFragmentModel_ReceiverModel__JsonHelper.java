package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_ReceiverModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel model = new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel();
    // Each pass moves from a field name onto its value. skipChildren drops any unread object or
    // array, so unknown nested values are passed over whole.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel model, String fieldName, JsonParser jp) throws IOException {
    if ("receiver_id".equals(fieldName)) {
      // A numeric id is kept as text, so 42 becomes "42". Only a JSON null leaves the field null.
      model.receiverId = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel model) throws IOException {
    jgen.writeStartObject();
    // A null id is left out rather than written as JSON null.
    if (model.getReceiverId() != null) {
      jgen.writeStringField("receiver_id", model.getReceiverId());
    }
    jgen.writeEndObject();
  }
}
