package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageAdminReplyType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class ThreadQueriesModels_MessageInfoModel__JsonHelper {
    /**
     * Same object walk as the sticker helper: anything other than an object gives null, and
     * unknown keys return false and their values are skipped by the loop.
     */
    public static ThreadQueriesModels$MessageInfoModel parse(JsonParser jsonParser) {
        ThreadQueriesModels$MessageInfoModel threadQueriesModels$MessageInfoModel = new ThreadQueriesModels$MessageInfoModel();
        if (jsonParser.l() != JsonToken.START_OBJECT) {
            jsonParser.e();
            threadQueriesModels$MessageInfoModel = null;
        } else {
            while (jsonParser.c() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.n();
                jsonParser.c();
                parseField(threadQueriesModels$MessageInfoModel, fieldName, jsonParser);
                jsonParser.e();
            }
        }
        return threadQueriesModels$MessageInfoModel;
    }

    private static boolean parseField(ThreadQueriesModels$MessageInfoModel threadQueriesModels$MessageInfoModel, String str, JsonParser jsonParser) {
        // The type is read by GraphQLObjectType.deserialize with no null check of its own.
        if ("__type__".equals(str)) {
            threadQueriesModels$MessageInfoModel.graphQLObjectType = GraphQLObjectType.deserialize(jsonParser);
        } else if ("message_id".equals(str)) {
            threadQueriesModels$MessageInfoModel.messageId = jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.s();
        } else if ("is_user_generated".equals(str)) {
            // Booleans read as false on JSON null, so null cannot be told apart from false after
            // parsing.
            threadQueriesModels$MessageInfoModel.isUserGenerated = jsonParser.l() == JsonToken.VALUE_NULL ? false : jsonParser.L();
        } else if ("thread_name".equals(str)) {
            threadQueriesModels$MessageInfoModel.threadName = jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.s();
        } else if ("thread_pic_url".equals(str)) {
            threadQueriesModels$MessageInfoModel.threadPicUrl = jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.s();
        } else if ("timestamp_precise".equals(str)) {
            threadQueriesModels$MessageInfoModel.timestampPrecise = jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.s();
        } else if ("offline_threading_id".equals(str)) {
            threadQueriesModels$MessageInfoModel.offlineThreadingId = jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.s();
        } else if ("tags_list".equals(str)) {
            // A non-array value, null included, leaves the list null rather than empty. Inside the
            // array, null entries are dropped, so ["a", null, "b"] becomes ["a", "b"].
            ArrayList arrayList = null;
            if (jsonParser.l() == JsonToken.START_ARRAY) {
                arrayList = new ArrayList();
                while (jsonParser.c() != JsonToken.END_ARRAY) {
                    String str2 = null;
                    if (jsonParser.l() != JsonToken.VALUE_NULL) {
                        str2 = jsonParser.s();
                    }
                    if (str2 != null) {
                        arrayList.add(str2);
                    }
                }
            }
            // The list is stored as an immutable copy only when an array was seen.
            threadQueriesModels$MessageInfoModel.tagsList = arrayList == null ? null : ImmutableList.copyOf(arrayList);
        } else if ("snippet".equals(str)) {
            threadQueriesModels$MessageInfoModel.snippet = jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.s();
        } else if ("unread".equals(str)) {
            threadQueriesModels$MessageInfoModel.unread = jsonParser.l() == JsonToken.VALUE_NULL ? false : jsonParser.L();
        } else if ("p2p_transfer_id".equals(str)) {
            threadQueriesModels$MessageInfoModel.p2pTransferId = jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.s();
        } else if ("admin_text_type".equals(str)) {
            threadQueriesModels$MessageInfoModel.adminTextType = jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.s();
        } else if ("theme_color".equals(str)) {
            threadQueriesModels$MessageInfoModel.themeColor = jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.s();
        } else if ("thread_icon_emoji".equals(str)) {
            threadQueriesModels$MessageInfoModel.threadIconEmoji = jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.l() == JsonToken.VALUE_NULL ? null : jsonParser.s();
        } else if ("participants_removed".equals(str)) {
            ArrayList arrayList2 = null;
            // Participants that parse to null (elements that are not objects) are dropped, not
            // stored as null entries.
            if (jsonParser.l() == JsonToken.START_ARRAY) {
                arrayList2 = new ArrayList();
                while (jsonParser.c() != JsonToken.END_ARRAY) {
                    UserInfoModels$ParticipantInfoModel participant = UserInfoModels_ParticipantInfoModel__JsonHelper.parse(jsonParser);
                    if (participant != null) {
                        arrayList2.add(participant);
                    }
                }
            }
            threadQueriesModels$MessageInfoModel.participantsRemoved = arrayList2 == null ? null : ImmutableList.copyOf(arrayList2);
        } else if ("participants_added".equals(str)) {
            ArrayList arrayList3 = null;
            if (jsonParser.l() == JsonToken.START_ARRAY) {
                arrayList3 = new ArrayList();
                while (jsonParser.c() != JsonToken.END_ARRAY) {
                    UserInfoModels$ParticipantInfoModel participant2 = UserInfoModels_ParticipantInfoModel__JsonHelper.parse(jsonParser);
                    if (participant2 != null) {
                        arrayList3.add(participant2);
                    }
                }
            }
            threadQueriesModels$MessageInfoModel.participantsAdded = arrayList3 == null ? null : ImmutableList.copyOf(arrayList3);
        } else if ("message".equals(str)) {
            threadQueriesModels$MessageInfoModel.message = jsonParser.l() == JsonToken.VALUE_NULL ? null : ThreadQueriesModels_MessageInfoModel_MessageModel__JsonHelper.parse(jsonParser);
        } else if ("extensible_attachment".equals(str)) {
            threadQueriesModels$MessageInfoModel.extensibleAttachment = jsonParser.l() == JsonToken.VALUE_NULL ? null : ThreadQueriesModels_XMAModel__JsonHelper.parseXmaModel(jsonParser);
        } else if ("location".equals(str)) {
            threadQueriesModels$MessageInfoModel.location = jsonParser.l() == JsonToken.VALUE_NULL ? null : ThreadQueriesModels_MessageInfoModel_LocationModel__JsonHelper.parse(jsonParser);
        } else if ("sticker".equals(str)) {
            threadQueriesModels$MessageInfoModel.sticker = jsonParser.l() == JsonToken.VALUE_NULL ? null : ThreadQueriesModels_MessageInfoModel_StickerModel__JsonHelper.parse(jsonParser);
        } else if ("blob_attachments".equals(str)) {
            ArrayList arrayList4 = null;
            // Blob attachments follow the same rule as the participant lists: a non-array value
            // gives null, and null elements are dropped.
            if (jsonParser.l() == JsonToken.START_ARRAY) {
                arrayList4 = new ArrayList();
                while (jsonParser.c() != JsonToken.END_ARRAY) {
                    ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel blobAttachment = ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModel__JsonHelper.parse(jsonParser);
                    if (blobAttachment != null) {
                        arrayList4.add(blobAttachment);
                    }
                }
            }
            threadQueriesModels$MessageInfoModel.blobAttachments = arrayList4 == null ? null : ImmutableList.copyOf(arrayList4);
        } else if ("message_sender".equals(str)) {
            threadQueriesModels$MessageInfoModel.messageSender = jsonParser.l() == JsonToken.VALUE_NULL ? null : UserInfoModels_ParticipantInfoModel__JsonHelper.parse(jsonParser);
        } else if ("reply_type".equals(str)) {
            // Unlike the other fields, there is no VALUE_NULL check here; the text is passed
            // straight to fromString.
            threadQueriesModels$MessageInfoModel.replyType = GraphQLPageAdminReplyType.fromString(jsonParser.s());
        } else if ("duration_video_call".equals(str)) {
            // Call durations are read as int and start times as long. Each becomes 0 on JSON null,
            // and so does a missing key.
            threadQueriesModels$MessageInfoModel.durationVideoCall = jsonParser.l() == JsonToken.VALUE_NULL ? 0 : jsonParser.I();
        } else if ("start_time_video_call".equals(str)) {
            threadQueriesModels$MessageInfoModel.startTimeVideoCall = jsonParser.l() == JsonToken.VALUE_NULL ? 0 : jsonParser.J();
        } else if ("duration_voice_call".equals(str)) {
            threadQueriesModels$MessageInfoModel.durationVoiceCall = jsonParser.l() == JsonToken.VALUE_NULL ? 0 : jsonParser.I();
        } else if ("start_time_voice_call".equals(str)) {
            threadQueriesModels$MessageInfoModel.startTimeVoiceCall = jsonParser.l() == JsonToken.VALUE_NULL ? 0 : jsonParser.J();
        } else if ("answered_video_call".equals(str)) {
            threadQueriesModels$MessageInfoModel.answeredVideoCall = jsonParser.l() == JsonToken.VALUE_NULL ? false : jsonParser.L();
        } else if ("answered_voice_call".equals(str)) {
            threadQueriesModels$MessageInfoModel.answeredVoiceCall = jsonParser.l() == JsonToken.VALUE_NULL ? false : jsonParser.L();
        } else {
            return false;
        }
        return true;
    }

    public static void serialize(JsonGenerator jsonGenerator, ThreadQueriesModels$MessageInfoModel threadQueriesModels$MessageInfoModel) {
        // Scalar strings and nested objects are written only when non-null. Booleans and numbers
        // are always written, so defaults such as false and 0 still appear in the output.
        jsonGenerator.g();
        if (threadQueriesModels$MessageInfoModel.getObjectType() != null) {
            // The type is written as a nested object {"name": ...}, the shape read back at
            // "__type__".
            jsonGenerator.a("__type__");
            jsonGenerator.g();
            jsonGenerator.a("name", threadQueriesModels$MessageInfoModel.getObjectType().getName());
            jsonGenerator.h();
        }
        if (threadQueriesModels$MessageInfoModel.getMessageId() != null) {
            jsonGenerator.a("message_id", threadQueriesModels$MessageInfoModel.getMessageId());
        }
        jsonGenerator.a("is_user_generated", threadQueriesModels$MessageInfoModel.isUserGenerated());
        if (threadQueriesModels$MessageInfoModel.getThreadName() != null) {
            jsonGenerator.a("thread_name", threadQueriesModels$MessageInfoModel.getThreadName());
        }
        if (threadQueriesModels$MessageInfoModel.getThreadPicUrl() != null) {
            jsonGenerator.a("thread_pic_url", threadQueriesModels$MessageInfoModel.getThreadPicUrl());
        }
        if (threadQueriesModels$MessageInfoModel.getTimestampPrecise() != null) {
            jsonGenerator.a("timestamp_precise", threadQueriesModels$MessageInfoModel.getTimestampPrecise());
        }
        if (threadQueriesModels$MessageInfoModel.getOfflineThreadingId() != null) {
            jsonGenerator.a("offline_threading_id", threadQueriesModels$MessageInfoModel.getOfflineThreadingId());
        }
        // List keys are always written: as an array when non-null, else as JSON null (i()).
        // Parsing gives back null for that value, so a null list round-trips as null.
        jsonGenerator.a("tags_list");
        if (threadQueriesModels$MessageInfoModel.getTagsList() != null) {
            jsonGenerator.e();
            for (String str : threadQueriesModels$MessageInfoModel.getTagsList()) {
                // Null entries are skipped, matching the parser, which drops them too.
                if (str != null) {
                    jsonGenerator.b(str);
                }
            }
            jsonGenerator.f();
        } else {
            jsonGenerator.i();
        }
        if (threadQueriesModels$MessageInfoModel.getSnippet() != null) {
            jsonGenerator.a("snippet", threadQueriesModels$MessageInfoModel.getSnippet());
        }
        jsonGenerator.a("unread", threadQueriesModels$MessageInfoModel.isUnread());
        if (threadQueriesModels$MessageInfoModel.getP2pTransferId() != null) {
            jsonGenerator.a("p2p_transfer_id", threadQueriesModels$MessageInfoModel.getP2pTransferId());
        }
        if (threadQueriesModels$MessageInfoModel.getAdminTextType() != null) {
            jsonGenerator.a("admin_text_type", threadQueriesModels$MessageInfoModel.getAdminTextType());
        }
        if (threadQueriesModels$MessageInfoModel.getThemeColor() != null) {
            jsonGenerator.a("theme_color", threadQueriesModels$MessageInfoModel.getThemeColor());
        }
        if (threadQueriesModels$MessageInfoModel.getThreadIconEmoji() != null) {
            jsonGenerator.a("thread_icon_emoji", threadQueriesModels$MessageInfoModel.getThreadIconEmoji());
        }
        jsonGenerator.a("participants_removed");
        if (threadQueriesModels$MessageInfoModel.getParticipantsRemoved() != null) {
            jsonGenerator.e();
            for (UserInfoModels$ParticipantInfoModel userInfoModels$ParticipantInfoModel : threadQueriesModels$MessageInfoModel.getParticipantsRemoved()) {
                if (userInfoModels$ParticipantInfoModel != null) {
                    UserInfoModels_ParticipantInfoModel__JsonHelper.serialize(jsonGenerator, userInfoModels$ParticipantInfoModel);
                }
            }
            jsonGenerator.f();
        } else {
            jsonGenerator.i();
        }
        jsonGenerator.a("participants_added");
        if (threadQueriesModels$MessageInfoModel.getParticipantsAdded() != null) {
            jsonGenerator.e();
            for (UserInfoModels$ParticipantInfoModel userInfoModels$ParticipantInfoModel2 : threadQueriesModels$MessageInfoModel.getParticipantsAdded()) {
                if (userInfoModels$ParticipantInfoModel2 != null) {
                    UserInfoModels_ParticipantInfoModel__JsonHelper.serialize(jsonGenerator, userInfoModels$ParticipantInfoModel2);
                }
            }
            jsonGenerator.f();
        } else {
            jsonGenerator.i();
        }
        if (threadQueriesModels$MessageInfoModel.getMessage() != null) {
            jsonGenerator.a("message");
            ThreadQueriesModels_MessageInfoModel_MessageModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageInfoModel.getMessage());
        }
        if (threadQueriesModels$MessageInfoModel.getExtensibleAttachment() != null) {
            jsonGenerator.a("extensible_attachment");
            ThreadQueriesModels_XMAModel__JsonHelper.writeXmaModel(jsonGenerator, threadQueriesModels$MessageInfoModel.getExtensibleAttachment());
        }
        if (threadQueriesModels$MessageInfoModel.getLocation() != null) {
            jsonGenerator.a("location");
            ThreadQueriesModels_MessageInfoModel_LocationModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageInfoModel.getLocation());
        }
        if (threadQueriesModels$MessageInfoModel.getSticker() != null) {
            jsonGenerator.a("sticker");
            ThreadQueriesModels_MessageInfoModel_StickerModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageInfoModel.getSticker());
        }
        jsonGenerator.a("blob_attachments");
        if (threadQueriesModels$MessageInfoModel.getBlobAttachments() != null) {
            jsonGenerator.e();
            for (ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel threadQueriesModels$MessageInfoModel$BlobAttachmentsModel : threadQueriesModels$MessageInfoModel.getBlobAttachments()) {
                if (threadQueriesModels$MessageInfoModel$BlobAttachmentsModel != null) {
                    ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageInfoModel$BlobAttachmentsModel);
                }
            }
            jsonGenerator.f();
        } else {
            jsonGenerator.i();
        }
        if (threadQueriesModels$MessageInfoModel.getMessageSender() != null) {
            jsonGenerator.a("message_sender");
            UserInfoModels_ParticipantInfoModel__JsonHelper.serialize(jsonGenerator, threadQueriesModels$MessageInfoModel.getMessageSender());
        }
        if (threadQueriesModels$MessageInfoModel.getReplyType() != null) {
            // The reply type is written with toString(); parsing reads it back through fromString.
            jsonGenerator.a("reply_type", threadQueriesModels$MessageInfoModel.getReplyType().toString());
        }
        jsonGenerator.a("duration_video_call", threadQueriesModels$MessageInfoModel.getDurationVideoCall());
        jsonGenerator.a("start_time_video_call", threadQueriesModels$MessageInfoModel.getStartTimeVideoCall());
        jsonGenerator.a("duration_voice_call", threadQueriesModels$MessageInfoModel.getDurationVoiceCall());
        jsonGenerator.a("start_time_voice_call", threadQueriesModels$MessageInfoModel.getStartTimeVoiceCall());
        jsonGenerator.a("answered_video_call", threadQueriesModels$MessageInfoModel.isAnsweredVideoCall());
        jsonGenerator.a("answered_voice_call", threadQueriesModels$MessageInfoModel.isAnsweredVoiceCall());
        jsonGenerator.h();
    }
}
