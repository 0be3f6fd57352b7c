/*
 * Converts a thread's info object to and from JSON. parse walks the object's fields, and
 * parseField fills the model: it reads scalars itself and hands each nested object (participants,
 * receipts, image, last message, messages, thread key and others) to that model's helper.
 * serialize writes the fields in a fixed order, calling the same helpers. Nested helpers leave the
 * parser on their closing token, so the shared loop in parse carries on from there, and any name
 * parseField does not read is skipped.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMailboxFolder;
import com.facebook.graphql.enums.GraphQLMessageThreadCannotReplyReason;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_ThreadInfoModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$ThreadInfoModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$ThreadInfoModel model = new ThreadQueriesModels$ThreadInfoModel();
    // Each round reads a name, moves onto its value, lets parseField read it, then lets
    // skipChildren pass over any object or array left unread. A field that appears twice is simply
    // assigned twice, so the last value wins.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  /**
   * Names are tested one after another, and the boolean result only reports whether the name was
   * known; parse ignores it.
   */
  private static boolean parseField(ThreadQueriesModels$ThreadInfoModel model, String fieldName, JsonParser jp) throws IOException {
    if ("all_participant_ids".equals(fieldName)) {
      model.allParticipantIds = ThreadQueriesModels_ThreadInfoModel_AllParticipantIdsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("all_participants".equals(fieldName)) {
      model.allParticipants = ThreadQueriesModels_ThreadInfoModel_AllParticipantsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("can_viewer_reply".equals(fieldName)) {
      // can_viewer_reply and the other flags read JSON null as false; a string or number token
      // here makes getBooleanValue throw.
      model.canViewerReply = jp.getCurrentToken() != JsonToken.VALUE_NULL && jp.getBooleanValue();
      return true;
    }
    if ("cannot_reply_reason".equals(fieldName)) {
      // The reason text passes through fromString; JSON null keeps the field null, and serialize
      // then leaves it out.
      model.cannotReplyReason = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : GraphQLMessageThreadCannotReplyReason.fromString(jp.getText());
      return true;
    }
    if ("customization_info".equals(fieldName)) {
      model.customizationInfo = ThreadQueriesModels_ThreadInfoModel_CustomizationInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("delivery_receipts".equals(fieldName)) {
      model.deliveryReceipts = ThreadQueriesModels_ThreadInfoModel_DeliveryReceiptsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("folder".equals(fieldName)) {
      // Folder text goes through fromString; serialize writes it back with toString.
      model.folder = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : GraphQLMailboxFolder.fromString(jp.getText());
      return true;
    }
    if ("former_participant_ids".equals(fieldName)) {
      model.formerParticipantIds = ThreadQueriesModels_ThreadInfoModel_FormerParticipantIdsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("former_participants".equals(fieldName)) {
      model.formerParticipants = ThreadQueriesModels_ThreadInfoModel_FormerParticipantsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("has_viewer_archived".equals(fieldName)) {
      model.hasViewerArchived = jp.getCurrentToken() != JsonToken.VALUE_NULL && jp.getBooleanValue();
      return true;
    }
    if ("id".equals(fieldName)) {
      // The id is kept as text, so a numeric id such as 42 reads as "42".
      model.id = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("image".equals(fieldName)) {
      model.image = ThreadQueriesModels_ThreadInfoModel_ImageModel__JsonHelper.parse(jp);
      return true;
    }
    if ("is_group_thread".equals(fieldName)) {
      model.isGroupThread = jp.getCurrentToken() != JsonToken.VALUE_NULL && jp.getBooleanValue();
      return true;
    }
    if ("is_viewer_subscribed".equals(fieldName)) {
      model.isViewerSubscribed = jp.getCurrentToken() != JsonToken.VALUE_NULL && jp.getBooleanValue();
      return true;
    }
    if ("last_message".equals(fieldName)) {
      // last_message goes through its helper, which drops non-object entries from its nodes array.
      model.lastMessage = ThreadQueriesModels_ThreadInfoModel_LastMessageModel__JsonHelper.parse(jp);
      return true;
    }
    if ("messages".equals(fieldName)) {
      model.messages = ThreadQueriesModels_MessagesModel__JsonHelper.parse(jp);
      return true;
    }
    if ("mute_until".equals(fieldName)) {
      // JSON null becomes 0; getIntValue throws if the number lies outside int range, so a value
      // above 2147483647 fails the whole parse.
      model.muteUntil = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    if ("name".equals(fieldName)) {
      model.name = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("read_receipts".equals(fieldName)) {
      model.readReceipts = ThreadQueriesModels_ThreadInfoModel_ReadReceiptsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("thread_key".equals(fieldName)) {
      // thread_key goes to the key helper, which returns null for a non-object value such as a
      // bare string.
      model.threadKey = ThreadQueriesModels_ThreadInfoModel_ThreadKeyModel__JsonHelper.parse(jp);
      return true;
    }
    if ("unread_count".equals(fieldName)) {
      model.unreadCount = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    if ("updated_time_precise".equals(fieldName)) {
      // Kept as its text rather than converted to a number.
      model.updatedTimePrecise = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$ThreadInfoModel model) throws IOException {
    jgen.writeStartObject();
    // Nested objects, strings and enums are written only when non-null, while the four flags and
    // two numbers are always written, so a JSON null flag reads back as false and a JSON null
    // count as 0.
    if (model.getAllParticipantIds() != null) {
      jgen.writeFieldName("all_participant_ids");
      ThreadQueriesModels_ThreadInfoModel_AllParticipantIdsModel__JsonHelper.serialize(jgen, model.getAllParticipantIds());
    }
    if (model.getAllParticipants() != null) {
      jgen.writeFieldName("all_participants");
      ThreadQueriesModels_ThreadInfoModel_AllParticipantsModel__JsonHelper.serialize(jgen, model.getAllParticipants());
    }
    // Field order follows the order in which parseField tests names; parse accepts fields in any
    // order, so the order affects only the layout of the output.
    jgen.writeBooleanField("can_viewer_reply", model.getCanViewerReply());
    if (model.getCannotReplyReason() != null) {
      // toString gives the text written here; reading it back relies on fromString accepting that
      // same text.
      jgen.writeStringField("cannot_reply_reason", model.getCannotReplyReason().toString());
    }
    if (model.getCustomizationInfo() != null) {
      jgen.writeFieldName("customization_info");
      ThreadQueriesModels_ThreadInfoModel_CustomizationInfoModel__JsonHelper.serialize(jgen, model.getCustomizationInfo());
    }
    if (model.getDeliveryReceipts() != null) {
      jgen.writeFieldName("delivery_receipts");
      ThreadQueriesModels_ThreadInfoModel_DeliveryReceiptsModel__JsonHelper.serialize(jgen, model.getDeliveryReceipts());
    }
    if (model.getFolder() != null) {
      jgen.writeStringField("folder", model.getFolder().toString());
    }
    if (model.getFormerParticipantIds() != null) {
      jgen.writeFieldName("former_participant_ids");
      ThreadQueriesModels_ThreadInfoModel_FormerParticipantIdsModel__JsonHelper.serialize(jgen, model.getFormerParticipantIds());
    }
    if (model.getFormerParticipants() != null) {
      jgen.writeFieldName("former_participants");
      ThreadQueriesModels_ThreadInfoModel_FormerParticipantsModel__JsonHelper.serialize(jgen, model.getFormerParticipants());
    }
    jgen.writeBooleanField("has_viewer_archived", model.getHasViewerArchived());
    if (model.getId() != null) {
      jgen.writeStringField("id", model.getId());
    }
    if (model.getImage() != null) {
      jgen.writeFieldName("image");
      ThreadQueriesModels_ThreadInfoModel_ImageModel__JsonHelper.serialize(jgen, model.getImage());
    }
    jgen.writeBooleanField("is_group_thread", model.getIsGroupThread());
    jgen.writeBooleanField("is_viewer_subscribed", model.getIsViewerSubscribed());
    if (model.getLastMessage() != null) {
      jgen.writeFieldName("last_message");
      ThreadQueriesModels_ThreadInfoModel_LastMessageModel__JsonHelper.serialize(jgen, model.getLastMessage());
    }
    if (model.getMessages() != null) {
      jgen.writeFieldName("messages");
      ThreadQueriesModels_MessagesModel__JsonHelper.serialize(jgen, model.getMessages());
    }
    // mute_until is written as a number even when it is 0, so 0 and JSON null both come back as 0.
    jgen.writeNumberField("mute_until", model.getMuteUntil());
    if (model.getName() != null) {
      jgen.writeStringField("name", model.getName());
    }
    if (model.getReadReceipts() != null) {
      jgen.writeFieldName("read_receipts");
      ThreadQueriesModels_ThreadInfoModel_ReadReceiptsModel__JsonHelper.serialize(jgen, model.getReadReceipts());
    }
    if (model.getThreadKey() != null) {
      jgen.writeFieldName("thread_key");
      ThreadQueriesModels_ThreadInfoModel_ThreadKeyModel__JsonHelper.serialize(jgen, model.getThreadKey());
    }
    // unread_count is always written as well, so a written 0 cannot be told apart from an earlier
    // null.
    jgen.writeNumberField("unread_count", model.getUnreadCount());
    if (model.getUpdatedTimePrecise() != null) {
      jgen.writeStringField("updated_time_precise", model.getUpdatedTimePrecise());
    }
    jgen.writeEndObject();
  }
}
