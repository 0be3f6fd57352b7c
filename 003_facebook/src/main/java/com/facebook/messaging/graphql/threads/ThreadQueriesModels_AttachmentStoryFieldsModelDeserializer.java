/*
 * Maps thirteen JSON names of the story attachment model to its fields, found by reflection, and
 * registers one instance of itself in GlobalAutoGenDeserializerCache when the class loads. Unlike
 * the other maps here, it has no __type__ entry. deserialize uses the model's JSON helper when
 * usesJsonHelper allows it. Otherwise it uses the base class, which asks getField where each JSON
 * name goes.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Map;

/**
 * Deserializer of the model it is named after: JSON names mapped to the model's fields.
 */
public class ThreadQueriesModels_AttachmentStoryFieldsModelDeserializer extends FbJsonDeserializer {
  private static Map<String, FbJsonField> fieldMap;

  static {
    // Calling this during class load builds the map and registers the deserializer before any
    // instance is asked for.
    getFieldMap();
  }

  /** Built once; building it registers this deserializer. */
  private static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        ImmutableMap.Builder<String, FbJsonField> builder = new ImmutableMap.Builder<>();
        // Some entries pass a second class beside the field: the nested models for action_links,
        // properties and subattachments, and the GraphQLStoryAttachmentStyle enum for style_list.
        builder.put("action_links", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("actionLinks"), ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel.class));
        // JSON keys with underscores map to camel-case fields, such as deduplication_key to
        // deduplicationKey and style_list to styleList. A mismatch on either side makes
        // getDeclaredField throw.
        builder.put("deduplication_key", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("deduplicationKey")));
        builder.put("description", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("description")));
        builder.put("media", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("media")));
        builder.put("properties", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("properties"), ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel.class));
        builder.put("source", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("source")));
        builder.put("style_list", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("styleList"), GraphQLStoryAttachmentStyle.class));
        builder.put("subattachments", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("subattachments"), ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel.class));
        builder.put("subtitle", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("subtitle")));
        builder.put("target", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("target")));
        builder.put("title", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("title")));
        builder.put("tracking", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("tracking")));
        builder.put("url", FbJsonField.jsonField(ThreadQueriesModels$AttachmentStoryFieldsModel.class.getDeclaredField("url")));
        fieldMap = builder.build();
      } catch (Exception e) {
        // Any missing field aborts the whole map, so one bad entry makes every name of this model
        // unusable, not just that one.
        throw Throwables.propagate(e);
      }
      // This runs only on the first successful build, because later calls find fieldMap already
      // set and return it directly.
      GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$AttachmentStoryFieldsModel.class, new ThreadQueriesModels_AttachmentStoryFieldsModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // Falls back to the base lookup for names outside the thirteen listed.
    return field == null ? super.getField(fieldName) : field;
  }

  public ThreadQueriesModels_AttachmentStoryFieldsModelDeserializer() {
    init(ThreadQueriesModels$AttachmentStoryFieldsModel.class);
  }

  @Override
  public Object deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    // The helper path reads the token stream directly, while the base path relies on the field map
    // above.
    return usesJsonHelper(jp) ? ThreadQueriesModels_AttachmentStoryFieldsModel__JsonHelper.parse(jp) : super.deserialize(jp, ctxt);
  }
}
