/*
 * Maps each JSON key of a MessageInfo response to the model field it fills, and connects this
 * deserializer to the shared caches. Loading the class runs the static block, which builds the
 * name-to-field map once under a lock and then registers a new instance with
 * GlobalAutoGenDeserializerCache. getField answers lookups from that map and sends any other name
 * to the superclass. deserialize hands parsing to the generated JSON helper when usesJsonHelper
 * allows it, and to the superclass otherwise.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Map;

/**
 * Deserializer of the model it is named after: JSON names mapped to the model's fields.
 */
public class ThreadQueriesModels_MessageInfoModelDeserializer extends FbJsonDeserializer {
  /**
   * Null until the first getFieldMap call finishes; after that it holds an immutable map that is
   * never replaced.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    // Runs when the class is initialized, so the map is built and the deserializer registered
    // before any lookup; a failure in getDeclaredField surfaces here as an
    // ExceptionInInitializerError.
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    // The null check runs under the class lock, so the build and the registration happen once even
    // when several threads arrive together.
    if (fieldMap == null) {
      try {
        // build() rejects duplicate keys with an IllegalArgumentException, so each JSON name may
        // appear only once; a field name the model lacks makes getDeclaredField throw
        // NoSuchFieldException.
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        // Every other key converts from snake_case to the camelCase field name, as message_id does
        // to messageId; "__type__" breaks that pattern and fills graphQLObjectType.
        builder.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("graphQLObjectType")));
        builder.put("message_id", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("messageId")));
        builder.put("is_user_generated", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("isUserGenerated")));
        builder.put("thread_name", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("threadName")));
        builder.put("thread_pic_url", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("threadPicUrl")));
        builder.put("timestamp_precise", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("timestampPrecise")));
        builder.put("offline_threading_id", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("offlineThreadingId")));
        builder.put("tags_list", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("tagsList")));
        builder.put("snippet", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("snippet")));
        builder.put("unread", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("unread")));
        builder.put("p2p_transfer_id", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("p2pTransferId")));
        builder.put("admin_text_type", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("adminTextType")));
        builder.put("theme_color", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("themeColor")));
        builder.put("thread_icon_emoji", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("threadIconEmoji")));
        // This entry, participants_added and blob_attachments pass a model class to jsonField as a
        // second argument; the other entries pass only the field.
        builder.put("participants_removed", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("participantsRemoved"), UserInfoModels$ParticipantInfoModel.class));
        builder.put("participants_added", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("participantsAdded"), UserInfoModels$ParticipantInfoModel.class));
        builder.put("message", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("message")));
        builder.put("extensible_attachment", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("extensibleAttachment")));
        builder.put("location", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("location")));
        builder.put("sticker", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("sticker")));
        builder.put("blob_attachments", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("blobAttachments"), ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel.class));
        builder.put("message_sender", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("messageSender")));
        builder.put("reply_type", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("replyType")));
        builder.put("duration_video_call", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("durationVideoCall")));
        builder.put("start_time_video_call", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("startTimeVideoCall")));
        builder.put("duration_voice_call", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("durationVoiceCall")));
        builder.put("start_time_voice_call", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("startTimeVoiceCall")));
        builder.put("answered_video_call", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("answeredVideoCall")));
        builder.put("answered_voice_call", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel.class.getDeclaredField("answeredVoiceCall")));
        // Assigned before registration, so a reentrant call to getFieldMap from the same thread
        // during registration finds the finished map and does not build or register again.
        fieldMap = builder.build();
      } catch (Exception e) {
        // Throwables.propagate rethrows unchecked exceptions unchanged and wraps checked ones such
        // as NoSuchFieldException in a RuntimeException; fieldMap stays null and nothing is
        // registered.
        throw Throwables.propagate(e);
      }
      // Placed outside the try, so registration only happens once the map is complete; the new
      // instance's constructor calls init for the model class.
      GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageInfoModel.class, new ThreadQueriesModels_MessageInfoModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // A name not in the map goes to the superclass lookup instead of returning null here.
    return field == null ? super.getField(fieldName) : field;
  }

  public ThreadQueriesModels_MessageInfoModelDeserializer() {
    init(ThreadQueriesModels$MessageInfoModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    // The helper's parse is used when usesJsonHelper(jp) is true; otherwise the superclass does
    // the reading.
    return usesJsonHelper(jp) ? ThreadQueriesModels_MessageInfoModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
