/*
 * Converts the attachment story model to and from JSON one field at a time. parse steps through
 * the object's keys and hands each value to parseField, which sets one model field per known key,
 * delegating nested objects to the matching models' helpers and gathering arrays into immutable
 * lists; unmatched keys are skipped. serialize writes each non-null field in a fixed order under
 * the same key names parseField matches, calling the same helpers for nested objects and array
 * elements.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_AttachmentStoryFieldsModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$AttachmentStoryFieldsModel parse(JsonParser jp) throws IOException {
    // Anything other than an object yields null, so a JSON null for the whole story gives a null
    // model.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$AttachmentStoryFieldsModel model = new ThreadQueriesModels$AttachmentStoryFieldsModel();
    // Each pass starts on a FIELD_NAME token; the loop stops at this object's own END_OBJECT
    // because each value is read or skipped before the next pass.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves onto the value, so parseField always starts on the value's first token.
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Skips any object or array that parseField left unread, as under an unknown key; after a
      // nested helper has read an object the parser sits on its end token, and this call does
      // nothing.
      jp.skipChildren();
    }
    return model;
  }

  /**
   * Each known key overwrites its field, so a key repeated in one object keeps its last value, for
   * example two title entries leave the second. The boolean tells whether the key was known, which
   * parse ignores.
   */
  private static boolean parseField(ThreadQueriesModels$AttachmentStoryFieldsModel model, String fieldName, JsonParser jp) throws IOException {
    if ("action_links".equals(fieldName)) {
      List<ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel> values = null;
      // Only an array builds a list; null or any other token leaves the field null, which keeps
      // absent and empty apart: [] gives an empty list.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        values = new ArrayList<>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel value = ThreadQueriesModels_AttachmentStoryFieldsModel_ActionLinksModel__JsonHelper.parse(jp);
          // Elements that the element helper returns as null are left out, so the list can be
          // shorter than the JSON array, and ImmutableList.copyOf, which rejects nulls, never sees
          // one.
          if (value != null) {
            values.add(value);
          }
        }
      }
      model.actionLinks = values == null ? null : ImmutableList.copyOf(values);
      return true;
    }
    if ("deduplication_key".equals(fieldName)) {
      // VALUE_NULL maps to Java null; any other scalar keeps its text form, so a number 42 is
      // stored as "42".
      model.deduplicationKey = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("description".equals(fieldName)) {
      model.description = ThreadQueriesModels_AttachmentStoryFieldsModel_DescriptionModel__JsonHelper.parse(jp);
      return true;
    }
    if ("media".equals(fieldName)) {
      model.media = ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModel__JsonHelper.parse(jp);
      return true;
    }
    if ("properties".equals(fieldName)) {
      List<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel> values = null;
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        values = new ArrayList<>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel value = ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel__JsonHelper.parse(jp);
          if (value != null) {
            values.add(value);
          }
        }
      }
      model.properties = values == null ? null : ImmutableList.copyOf(values);
      return true;
    }
    if ("source".equals(fieldName)) {
      model.source = ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModel__JsonHelper.parse(jp);
      return true;
    }
    if ("style_list".equals(fieldName)) {
      List<GraphQLStoryAttachmentStyle> values = null;
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        values = new ArrayList<>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          // Each element's text goes through fromString and is added without a null check, so the
          // list keeps one entry per array element.
          values.add(GraphQLStoryAttachmentStyle.fromString(jp.getText()));
        }
      }
      model.styleList = values == null ? null : ImmutableList.copyOf(values);
      return true;
    }
    if ("subattachments".equals(fieldName)) {
      List<ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel> values = null;
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        values = new ArrayList<>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel value = ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel__JsonHelper.parse(jp);
          if (value != null) {
            values.add(value);
          }
        }
      }
      model.subattachments = values == null ? null : ImmutableList.copyOf(values);
      return true;
    }
    if ("subtitle".equals(fieldName)) {
      model.subtitle = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("target".equals(fieldName)) {
      // target is read by a helper from the StoryAttachmentTargetModels family rather than by a
      // helper for a nested model of this one.
      model.target = StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModel__JsonHelper.parse(jp);
      return true;
    }
    if ("title".equals(fieldName)) {
      model.title = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("tracking".equals(fieldName)) {
      model.tracking = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("url".equals(fieldName)) {
      model.url = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    // An unknown key returns false without moving the parser, and parse then skips its value.
    return false;
  }

  /**
   * Fields are written in the alphabetical order of their JSON names. A null field is left out
   * rather than written as JSON null, while an empty list is written as [], so parsing this output
   * keeps a null list and an empty list apart.
   */
  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$AttachmentStoryFieldsModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getActionLinks() != null) {
      jgen.writeFieldName("action_links");
      jgen.writeStartArray();
      for (ThreadQueriesModels$AttachmentStoryFieldsModel$ActionLinksModel value : model.getActionLinks()) {
        ThreadQueriesModels_AttachmentStoryFieldsModel_ActionLinksModel__JsonHelper.serialize(jgen, value);
      }
      jgen.writeEndArray();
    }
    if (model.getDeduplicationKey() != null) {
      jgen.writeStringField("deduplication_key", model.getDeduplicationKey());
    }
    if (model.getDescription() != null) {
      jgen.writeFieldName("description");
      ThreadQueriesModels_AttachmentStoryFieldsModel_DescriptionModel__JsonHelper.serialize(jgen, model.getDescription());
    }
    if (model.getMedia() != null) {
      jgen.writeFieldName("media");
      ThreadQueriesModels_AttachmentStoryFieldsModel_MediaModel__JsonHelper.serialize(jgen, model.getMedia());
    }
    if (model.getProperties() != null) {
      jgen.writeFieldName("properties");
      jgen.writeStartArray();
      for (ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel value : model.getProperties()) {
        ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel__JsonHelper.serialize(jgen, value);
      }
      jgen.writeEndArray();
    }
    if (model.getSource() != null) {
      jgen.writeFieldName("source");
      ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModel__JsonHelper.serialize(jgen, model.getSource());
    }
    if (model.getStyleList() != null) {
      jgen.writeFieldName("style_list");
      jgen.writeStartArray();
      for (GraphQLStoryAttachmentStyle value : model.getStyleList()) {
        // Each style is written as its toString text, in list order.
        jgen.writeString(value.toString());
      }
      jgen.writeEndArray();
    }
    if (model.getSubattachments() != null) {
      jgen.writeFieldName("subattachments");
      jgen.writeStartArray();
      for (ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel value : model.getSubattachments()) {
        ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel__JsonHelper.serialize(jgen, value);
      }
      jgen.writeEndArray();
    }
    if (model.getSubtitle() != null) {
      jgen.writeStringField("subtitle", model.getSubtitle());
    }
    if (model.getTarget() != null) {
      jgen.writeFieldName("target");
      StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModel__JsonHelper.serialize(jgen, model.getTarget());
    }
    if (model.getTitle() != null) {
      jgen.writeStringField("title", model.getTitle());
    }
    if (model.getTracking() != null) {
      jgen.writeStringField("tracking", model.getTracking());
    }
    if (model.getUrl() != null) {
      jgen.writeStringField("url", model.getUrl());
    }
    jgen.writeEndObject();
  }
}
