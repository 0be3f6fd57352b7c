/*
 * Reads and writes a peer-to-peer transfer model directly on the Jackson token stream, with type,
 * payment id, sender, receiver and amount as its members. parse hands each member's value to
 * parseField, which uses the sender, receiver and amount helpers for nested objects; serialize
 * writes the members back and leaves out any that are null.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel model = new StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel();
    // Each pass starts on a field name; the loop ends at the object's closing brace, and a
    // repeated name overwrites the earlier value.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Drops an object or array that parseField did not read, e.g. "extra": {"a": 1} is skipped
      // to its closing brace; after a nested helper has parsed, the parser already sits on
      // END_OBJECT, so this does nothing.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel model, String fieldName, JsonParser jp) throws IOException {
    if ("__type__".equals(fieldName)) {
      model.graphQLObjectType = GraphQLObjectType.deserialize(jp);
      return true;
    }
    if ("payment_id".equals(fieldName)) {
      // A JSON null gives null; any other scalar is kept as its text, so 42 becomes "42".
      model.paymentId = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("sender".equals(fieldName)) {
      // "sender": null yields a null sender, since the helper returns null for anything but an
      // object.
      model.sender = StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_SenderModel__JsonHelper.parse(jp);
      return true;
    }
    if ("receiver".equals(fieldName)) {
      model.receiver = StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_ReceiverModel__JsonHelper.parse(jp);
      return true;
    }
    if ("amount".equals(fieldName)) {
      model.amount = StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_AmountModel__JsonHelper.parse(jp);
      return true;
    }
    // Unknown names return false; parse ignores the result and relies on skipChildren.
    return false;
  }

  public static void serialize(JsonGenerator jgen, StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getGraphQLObjectType() != null) {
      jgen.writeFieldName("__type__");
      jgen.writeStartObject();
      jgen.writeStringField("name", model.getGraphQLObjectType().getName());
      jgen.writeEndObject();
    }
    if (model.getPaymentId() != null) {
      jgen.writeStringField("payment_id", model.getPaymentId());
    }
    if (model.getSender() != null) {
      jgen.writeFieldName("sender");
      StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_SenderModel__JsonHelper.serialize(jgen, model.getSender());
    }
    if (model.getReceiver() != null) {
      jgen.writeFieldName("receiver");
      StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_ReceiverModel__JsonHelper.serialize(jgen, model.getReceiver());
    }
    if (model.getAmount() != null) {
      jgen.writeFieldName("amount");
      StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_AmountModel__JsonHelper.serialize(jgen, model.getAmount());
    }
    jgen.writeEndObject();
  }
}
