/*
 * Builds the table FbJsonDeserializer uses to match a thread info model's JSON keys to the model's
 * declared fields. The keys cover participants, receipts, messages, folder, mute time and unread
 * count. It registers an instance in GlobalAutoGenDeserializerCache the first time the table is
 * built, and the static block does that at class load. deserialize sends parsing to the model's
 * JSON helper when usesJsonHelper says so, and otherwise to the base class.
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
public class ThreadQueriesModels_ThreadInfoModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds the 22-entry key table once it is built; it is read only through the synchronized
   * getter.
   */
  private static Map<String, FbJsonField> fieldMap;

  static {
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    // The null check runs under the class lock, so concurrent first calls build the table and
    // register only once.
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        // Keys are snake_case JSON names and the fields use the model's camelCase names. Each pair
        // must be edited together, because renaming a field in the model makes getDeclaredField
        // throw at class load.
        builder.put("all_participant_ids", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("allParticipantIds")));
        builder.put("all_participants", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("allParticipants")));
        builder.put("can_viewer_reply", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("canViewerReply")));
        builder.put("cannot_reply_reason", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("cannotReplyReason")));
        builder.put("customization_info", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("customizationInfo")));
        builder.put("delivery_receipts", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("deliveryReceipts")));
        builder.put("folder", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("folder")));
        builder.put("former_participant_ids", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("formerParticipantIds")));
        builder.put("former_participants", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("formerParticipants")));
        builder.put("has_viewer_archived", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("hasViewerArchived")));
        // Unlike the list entries in the search result tables, no entry here passes an element
        // class; every field is described by the field alone.
        builder.put("id", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("id")));
        builder.put("image", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("image")));
        builder.put("is_group_thread", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("isGroupThread")));
        builder.put("is_viewer_subscribed", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("isViewerSubscribed")));
        builder.put("last_message", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("lastMessage")));
        builder.put("messages", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("messages")));
        builder.put("mute_until", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("muteUntil")));
        builder.put("name", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("name")));
        builder.put("read_receipts", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("readReceipts")));
        builder.put("thread_key", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("threadKey")));
        builder.put("unread_count", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("unreadCount")));
        builder.put("updated_time_precise", FbJsonField.jsonField(ThreadQueriesModels$ThreadInfoModel.class.getDeclaredField("updatedTimePrecise")));
        // ImmutableMap.Builder rejects duplicate keys at build time, so adding a key that already
        // appears fails here instead of overriding the earlier entry.
        fieldMap = builder.build();
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      // Registration comes after a successful build, so a failed build leaves no cache entry for
      // the thread info model.
      GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$ThreadInfoModel.class, new ThreadQueriesModels_ThreadInfoModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // Keys missing from the table, such as "snippet", fall through to the base class lookup.
    return field == null ? super.getField(fieldName) : field;
  }

  public ThreadQueriesModels_ThreadInfoModelDeserializer() {
    // init ties the instance to the thread info model before any deserialize call.
    init(ThreadQueriesModels$ThreadInfoModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    // When the helper is used, a non-object token gives null instead of a model.
    return usesJsonHelper(jp) ? ThreadQueriesModels_ThreadInfoModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
