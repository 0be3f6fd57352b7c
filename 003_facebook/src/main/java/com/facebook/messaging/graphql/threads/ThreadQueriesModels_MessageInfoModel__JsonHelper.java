/*
 * Converts the message-info model to and from JSON by hand, field by field. parse checks for an
 * opening object, loops over its keys and hands each key with its value token to parseField.
 * parseField fills one model field per known key and delegates nested objects and list elements to
 * the helpers for participants, the message body, attachments, location and sticker. serialize
 * writes the same keys back in a fixed order, reusing those helpers for nested values. Null
 * strings and nested objects are left out, while booleans, numbers and the four list fields are
 * always written.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageAdminReplyType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;

public final class ThreadQueriesModels_MessageInfoModel__JsonHelper {
    /**
     * Expects the parser on the object's opening token and returns with it on the matching closing
     * token, so an enclosing loop can call nextToken to reach its own next key.
     */
    public static ThreadQueriesModels$MessageInfoModel parse(JsonParser jsonParser) throws IOException {
        // Created before the token check and dropped again when the value turns out not to be an
        // object.
        ThreadQueriesModels$MessageInfoModel threadQueriesModels$MessageInfoModel = new ThreadQueriesModels$MessageInfoModel();
        // Any non-object value, JSON null included, makes the result null. For an array value,
        // skipChildren consumes it entirely so the parser ends on its closing bracket.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            threadQueriesModels$MessageInfoModel = null;
        } else {
            // Each pass starts on a field name. A duplicate key is simply parsed again, and its
            // later value replaces the earlier one.
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                // Steps from the field name onto its value, which parseField expects as the
                // current token.
                jsonParser.nextToken();
                parseField(threadQueriesModels$MessageInfoModel, fieldName, jsonParser);
                // This is a no-op for scalars and for nested values a helper already consumed,
                // because those leave the parser on a closing token. For an unknown key whose
                // value is an object or array, it skips to the matching close so inner keys are
                // not mistaken for this object's keys.
                jsonParser.skipChildren();
            }
        }
        return threadQueriesModels$MessageInfoModel;
    }

    /**
     * Returns true for a recognised key and false otherwise. parse ignores the result and relies
     * on skipChildren to discard unknown values.
     */
    private static boolean parseField(ThreadQueriesModels$MessageInfoModel threadQueriesModels$MessageInfoModel, String str, JsonParser jsonParser) throws IOException {
        // The type is read by GraphQLObjectType.deserialize from the current token. The
        // skipChildren call in parse covers any part of the value it leaves unread.
        if ("__type__".equals(str)) {
            threadQueriesModels$MessageInfoModel.graphQLObjectType = GraphQLObjectType.deserialize(jsonParser);
        } else if ("message_id".equals(str)) {
            // Text fields keep JSON null as null and otherwise take getText, so a number such as 7
            // is stored as the string "7".
            threadQueriesModels$MessageInfoModel.messageId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
        } else if ("is_user_generated".equals(str)) {
            // Boolean fields read JSON null as false, so after parsing a null cannot be told apart
            // from an explicit false.
            threadQueriesModels$MessageInfoModel.isUserGenerated = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? false : jsonParser.getBooleanValue();
        } else if ("thread_name".equals(str)) {
            threadQueriesModels$MessageInfoModel.threadName = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
        } else if ("thread_pic_url".equals(str)) {
            threadQueriesModels$MessageInfoModel.threadPicUrl = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
        } else if ("timestamp_precise".equals(str)) {
            threadQueriesModels$MessageInfoModel.timestampPrecise = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
        } else if ("offline_threading_id".equals(str)) {
            threadQueriesModels$MessageInfoModel.offlineThreadingId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
        } else if ("tags_list".equals(str)) {
            // Stays null unless the value is an array. JSON null or any non-array value leaves
            // tagsList null, while [] gives an empty list.
            ArrayList arrayList = null;
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    String str2 = null;
                    if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                        str2 = jsonParser.getText();
                    }
                    // Null elements are dropped because ImmutableList.copyOf rejects nulls, so
                    // ["a", null, "b"] is stored as ["a", "b"].
                    if (str2 != null) {
                        arrayList.add(str2);
                    }
                }
            }
            threadQueriesModels$MessageInfoModel.tagsList = arrayList == null ? null : ImmutableList.copyOf(arrayList);
        } else if ("snippet".equals(str)) {
            threadQueriesModels$MessageInfoModel.snippet = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
        } else if ("unread".equals(str)) {
            threadQueriesModels$MessageInfoModel.unread = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? false : jsonParser.getBooleanValue();
        } else if ("p2p_transfer_id".equals(str)) {
            threadQueriesModels$MessageInfoModel.p2pTransferId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
        } else if ("admin_text_type".equals(str)) {
            threadQueriesModels$MessageInfoModel.adminTextType = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
        } else if ("theme_color".equals(str)) {
            threadQueriesModels$MessageInfoModel.themeColor = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
        } else if ("thread_icon_emoji".equals(str)) {
            threadQueriesModels$MessageInfoModel.threadIconEmoji = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getText();
        } else if ("participants_removed".equals(str)) {
            // Participant lists follow the same array-or-null rule as tags_list.
            ArrayList arrayList2 = null;
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList2 = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element is handed to the participant helper, and the loop needs it to
                    // leave the parser on the element's last token. Any null it returns is left
                    // out, again because copyOf rejects nulls.
                    UserInfoModels$ParticipantInfoModel participant = UserInfoModels_ParticipantInfoModel__JsonHelper.parse(jsonParser);
                    if (participant != null) {
                        arrayList2.add(participant);
                    }
                }
            }
            threadQueriesModels$MessageInfoModel.participantsRemoved = arrayList2 == null ? null : ImmutableList.copyOf(arrayList2);
        } else if ("participants_added".equals(str)) {
            ArrayList arrayList3 = null;
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList3 = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    UserInfoModels$ParticipantInfoModel participant2 = UserInfoModels_ParticipantInfoModel__JsonHelper.parse(jsonParser);
                    if (participant2 != null) {
                        arrayList3.add(participant2);
                    }
                }
            }
            threadQueriesModels$MessageInfoModel.participantsAdded = arrayList3 == null ? null : ImmutableList.copyOf(arrayList3);
        } else if ("message".equals(str)) {
            // Nested objects are null for JSON null and are otherwise parsed by their own helper,
            // starting at the opening token.
            threadQueriesModels$MessageInfoModel.message = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : ThreadQueriesModels_MessageInfoModel_MessageModel__JsonHelper.parse(jsonParser);
        } else if ("extensible_attachment".equals(str)) {
            threadQueriesModels$MessageInfoModel.extensibleAttachment = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : ThreadQueriesModels_XMAModel__JsonHelper.parse(jsonParser);
        } else if ("location".equals(str)) {
            threadQueriesModels$MessageInfoModel.location = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : ThreadQueriesModels_MessageInfoModel_LocationModel__JsonHelper.parse(jsonParser);
        } else if ("sticker".equals(str)) {
            // The sticker helper above also returns null for any non-object value, so a string
            // here yields a null sticker.
            threadQueriesModels$MessageInfoModel.sticker = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : ThreadQueriesModels_MessageInfoModel_StickerModel__JsonHelper.parse(jsonParser);
        } else if ("blob_attachments".equals(str)) {
            // Blob attachments use the same array rule, with each element parsed by the attachment
            // helper and null results skipped.
            ArrayList arrayList4 = null;
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                arrayList4 = new ArrayList();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel blobAttachment = ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModel__JsonHelper.parse(jsonParser);
                    if (blobAttachment != null) {
                        arrayList4.add(blobAttachment);
                    }
                }
            }
            threadQueriesModels$MessageInfoModel.blobAttachments = arrayList4 == null ? null : ImmutableList.copyOf(arrayList4);
        } else if ("message_sender".equals(str)) {
            threadQueriesModels$MessageInfoModel.messageSender = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : UserInfoModels_ParticipantInfoModel__JsonHelper.parse(jsonParser);
        } else if ("reply_type".equals(str)) {
            threadQueriesModels$MessageInfoModel.replyType = GraphQLPageAdminReplyType.fromString(jsonParser.getText());
        } else if ("duration_video_call".equals(str)) {
            // Numeric fields read JSON null as 0. Durations use getIntValue and start times use
            // getLongValue, so only start times take values beyond the int range.
            threadQueriesModels$MessageInfoModel.durationVideoCall = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jsonParser.getIntValue();
        } else if ("start_time_video_call".equals(str)) {
            threadQueriesModels$MessageInfoModel.startTimeVideoCall = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jsonParser.getLongValue();
        } else if ("duration_voice_call".equals(str)) {
            threadQueriesModels$MessageInfoModel.durationVoiceCall = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jsonParser.getIntValue();
        } else if ("start_time_voice_call".equals(str)) {
            threadQueriesModels$MessageInfoModel.startTimeVoiceCall = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jsonParser.getLongValue();
        } else if ("answered_video_call".equals(str)) {
            threadQueriesModels$MessageInfoModel.answeredVideoCall = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? false : jsonParser.getBooleanValue();
        } else if ("answered_voice_call".equals(str)) {
            threadQueriesModels$MessageInfoModel.answeredVoiceCall = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? false : jsonParser.getBooleanValue();
        } else {
            // Unknown keys leave the model untouched.
            return false;
        }
        return true;
    }

    /**
     * Writes one JSON object in a fixed key order, which need not match the order parse saw.
     */
    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$MessageInfoModel threadQueriesModels$MessageInfoModel) throws IOException {
        jsonGenerator.writeStartObject();
        // The object type is written as a nested object holding its name, not as a plain string.
        if (threadQueriesModels$MessageInfoModel.getObjectType() != null) {
            jsonGenerator.writeFieldName("__type__");
            jsonGenerator.writeStartObject();
            jsonGenerator.writeStringField("name", threadQueriesModels$MessageInfoModel.getObjectType().getName());
            jsonGenerator.writeEndObject();
        }
        // Null strings are omitted rather than written as null, so parse never assigns that field
        // when reading the output back.
        if (threadQueriesModels$MessageInfoModel.getMessageId() != null) {
            jsonGenerator.writeStringField("message_id", threadQueriesModels$MessageInfoModel.getMessageId());
        }
        // Booleans and numbers are always written, so a model parsed from JSON null values comes
        // back out as false or 0.
        jsonGenerator.writeBooleanField("is_user_generated", threadQueriesModels$MessageInfoModel.isUserGenerated());
        if (threadQueriesModels$MessageInfoModel.getThreadName() != null) {
            jsonGenerator.writeStringField("thread_name", threadQueriesModels$MessageInfoModel.getThreadName());
        }
        if (threadQueriesModels$MessageInfoModel.getThreadPicUrl() != null) {
            jsonGenerator.writeStringField("thread_pic_url", threadQueriesModels$MessageInfoModel.getThreadPicUrl());
        }
        if (threadQueriesModels$MessageInfoModel.getTimestampPrecise() != null) {
            jsonGenerator.writeStringField("timestamp_precise", threadQueriesModels$MessageInfoModel.getTimestampPrecise());
        }
        if (threadQueriesModels$MessageInfoModel.getOfflineThreadingId() != null) {
            jsonGenerator.writeStringField("offline_threading_id", threadQueriesModels$MessageInfoModel.getOfflineThreadingId());
        }
        // The key is written before the null check, so the value is either an array or an explicit
        // null. parse maps that null back to a null list and [] to an empty one.
        jsonGenerator.writeFieldName("tags_list");
        if (threadQueriesModels$MessageInfoModel.getTagsList() != null) {
            jsonGenerator.writeStartArray();
            for (String str : threadQueriesModels$MessageInfoModel.getTagsList()) {
                // Null entries are skipped, matching parse, which never stores them.
                if (str != null) {
                    jsonGenerator.writeString(str);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            jsonGenerator.writeNull();
        }
        if (threadQueriesModels$MessageInfoModel.getSnippet() != null) {
            jsonGenerator.writeStringField("snippet", threadQueriesModels$MessageInfoModel.getSnippet());
        }
        jsonGenerator.writeBooleanField("unread", threadQueriesModels$MessageInfoModel.isUnread());
        if (threadQueriesModels$MessageInfoModel.getP2pTransferId() != null) {
            jsonGenerator.writeStringField("p2p_transfer_id", threadQueriesModels$MessageInfoModel.getP2pTransferId());
        }
        if (threadQueriesModels$MessageInfoModel.getAdminTextType() != null) {
            jsonGenerator.writeStringField("admin_text_type", threadQueriesModels$MessageInfoModel.getAdminTextType());
        }
        if (threadQueriesModels$MessageInfoModel.getThemeColor() != null) {
            jsonGenerator.writeStringField("theme_color", threadQueriesModels$MessageInfoModel.getThemeColor());
        }
        if (threadQueriesModels$MessageInfoModel.getThreadIconEmoji() != null) {
            jsonGenerator.writeStringField("thread_icon_emoji", threadQueriesModels$MessageInfoModel.getThreadIconEmoji());
        }
        // Removed participants are written as an array or null, each element through the
        // participant helper.
        jsonGenerator.writeFieldName("participants_removed");
        if (threadQueriesModels$MessageInfoModel.getParticipantsRemoved() != null) {
            jsonGenerator.writeStartArray();
            for (UserInfoModels$ParticipantInfoModel userInfoModels$ParticipantInfoModel : threadQueriesModels$MessageInfoModel.getParticipantsRemoved()) {
                if (userInfoModels$ParticipantInfoModel != null) {
                    UserInfoModels_ParticipantInfoModel__JsonHelper.serialize(jsonGenerator, userInfoModels$ParticipantInfoModel);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            jsonGenerator.writeNull();
        }
        jsonGenerator.writeFieldName("participants_added");
        if (threadQueriesModels$MessageInfoModel.getParticipantsAdded() != null) {
            jsonGenerator.writeStartArray();
            for (UserInfoModels$ParticipantInfoModel userInfoModels$ParticipantInfoModel2 : threadQueriesModels$MessageInfoModel.getParticipantsAdded()) {
                if (userInfoModels$ParticipantInfoModel2 != null) {
                    UserInfoModels_ParticipantInfoModel__JsonHelper.serialize(jsonGenerator, userInfoModels$ParticipantInfoModel2);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            jsonGenerator.writeNull();
        }
        // For nested objects the key is written here only when the value is present, because the
        // helper writes just the value.
        if (threadQueriesModels$MessageInfoModel.getMessage() != null) {
            jsonGenerator.writeFieldName("message");
            ThreadQueriesModels_MessageInfoModel_MessageModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageInfoModel.getMessage());
        }
        if (threadQueriesModels$MessageInfoModel.getExtensibleAttachment() != null) {
            jsonGenerator.writeFieldName("extensible_attachment");
            ThreadQueriesModels_XMAModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageInfoModel.getExtensibleAttachment());
        }
        if (threadQueriesModels$MessageInfoModel.getLocation() != null) {
            jsonGenerator.writeFieldName("location");
            ThreadQueriesModels_MessageInfoModel_LocationModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageInfoModel.getLocation());
        }
        if (threadQueriesModels$MessageInfoModel.getSticker() != null) {
            jsonGenerator.writeFieldName("sticker");
            // The sticker helper itself omits a null id.
            ThreadQueriesModels_MessageInfoModel_StickerModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageInfoModel.getSticker());
        }
        // Attachments always get their key too, as an array or an explicit null.
        jsonGenerator.writeFieldName("blob_attachments");
        if (threadQueriesModels$MessageInfoModel.getBlobAttachments() != null) {
            jsonGenerator.writeStartArray();
            for (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel threadQueriesModels$MessageInfoModel$BlobAttachmentsModel : threadQueriesModels$MessageInfoModel.getBlobAttachments()) {
                if (threadQueriesModels$MessageInfoModel$BlobAttachmentsModel != null) {
                    ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageInfoModel$BlobAttachmentsModel);
                }
            }
            jsonGenerator.writeEndArray();
        } else {
            jsonGenerator.writeNull();
        }
        // The sender uses the same participant helper as the two participant lists.
        if (threadQueriesModels$MessageInfoModel.getMessageSender() != null) {
            jsonGenerator.writeFieldName("message_sender");
            UserInfoModels_ParticipantInfoModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageInfoModel.getMessageSender());
        }
        if (threadQueriesModels$MessageInfoModel.getReplyType() != null) {
            jsonGenerator.writeStringField("reply_type", threadQueriesModels$MessageInfoModel.getReplyType().toString());
        }
        // Written as plain JSON numbers, which parse reads back with getIntValue and getLongValue.
        jsonGenerator.writeNumberField("duration_video_call", threadQueriesModels$MessageInfoModel.getDurationVideoCall());
        jsonGenerator.writeNumberField("start_time_video_call", threadQueriesModels$MessageInfoModel.getStartTimeVideoCall());
        jsonGenerator.writeNumberField("duration_voice_call", threadQueriesModels$MessageInfoModel.getDurationVoiceCall());
        jsonGenerator.writeNumberField("start_time_voice_call", threadQueriesModels$MessageInfoModel.getStartTimeVoiceCall());
        jsonGenerator.writeBooleanField("answered_video_call", threadQueriesModels$MessageInfoModel.isAnsweredVideoCall());
        jsonGenerator.writeBooleanField("answered_voice_call", threadQueriesModels$MessageInfoModel.isAnsweredVoiceCall());
        jsonGenerator.writeEndObject();
    }
}
