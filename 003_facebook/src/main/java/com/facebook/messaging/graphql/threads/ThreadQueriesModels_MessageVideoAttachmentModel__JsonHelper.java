/*
 * Reads and writes the video attachment model as JSON by walking Jackson tokens directly. parse
 * creates an empty model, steps through the object's fields and hands each value to parseField,
 * which fills the matching model field. The nested thumbnail and dimension objects are read and
 * written by their own helpers. serialize writes the fields in a fixed order under the same JSON
 * names that parseField accepts. It leaves out null references but always writes the three int
 * fields.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessageVideoType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_MessageVideoAttachmentModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$MessageVideoAttachmentModel parse(JsonParser jp) throws IOException {
    // Any non-object token, including JSON null, gives null. skipChildren consumes a whole array
    // or object and does nothing on a scalar.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$MessageVideoAttachmentModel model = new ThreadQueriesModels$MessageVideoAttachmentModel();
    // Each pass starts on a field name, and the loop stops at this object's own END_OBJECT.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves onto the value token so that parseField sees the value and not the name.
      jp.nextToken();
      parseField(model, fieldName, jp);
      // Keeps the parser aligned: for an unknown field such as "extra": {"a": 1}, the parser still
      // sits on START_OBJECT and is moved to the matching end. After a nested helper has read an
      // object, the parser is already on END_OBJECT and this call does nothing.
      jp.skipChildren();
    }
    return model;
  }

  /**
   * Returns whether the name was recognized. parse ignores that result and relies on skipChildren
   * to pass over unknown values.
   */
  private static boolean parseField(ThreadQueriesModels$MessageVideoAttachmentModel model, String fieldName, JsonParser jp) throws IOException {
    if ("__type__".equals(fieldName)) {
      // The __type__ value is read by GraphQLObjectType itself, starting from the current token.
      model.graphQLObjectType = GraphQLObjectType.deserialize(jp);
      return true;
    }
    if ("video_type".equals(fieldName)) {
      // JSON null gives null, and any other value's text goes through
      // GraphQLMessageVideoType.fromString.
      model.videoType = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : GraphQLMessageVideoType.fromString(jp.getText());
      return true;
    }
    if ("filename".equals(fieldName)) {
      model.filename = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("video_filesize".equals(fieldName)) {
      // JSON null maps to 0, so after parsing a null size cannot be told apart from a size of 0.
      // getIntValue throws on a non-numeric token or on a number outside the int range.
      model.videoFilesize = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    if ("video_url".equals(fieldName)) {
      model.videoUrl = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("playable_duration_in_ms".equals(fieldName)) {
      // The same rule applies here: null becomes 0, and non-numeric or out-of-range values make
      // getIntValue throw.
      model.playableDurationInMs = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    if ("rotation".equals(fieldName)) {
      // The same rule applies here: null becomes 0, and non-numeric or out-of-range values make
      // getIntValue throw.
      model.rotation = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    if ("streamingImageThumbnail".equals(fieldName)) {
      // A non-object value here, including null, leaves the thumbnail null because of the nested
      // helper's first check.
      model.streamingImageThumbnail = ThreadQueriesModels_MessageVideoAttachmentModel_StreamingImageThumbnailModel__JsonHelper.parse(jp);
      return true;
    }
    if ("original_dimensions".equals(fieldName)) {
      // The dimensions object is read the same way, and a non-object value gives null.
      model.originalDimensions = ThreadQueriesModels_MessageVideoAttachmentModel_OriginalDimensionsModel__JsonHelper.parse(jp);
      return true;
    }
    // An unknown name falls through to here, and parse then skips its value.
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$MessageVideoAttachmentModel model) throws IOException {
    jgen.writeStartObject();
    // __type__ is written as a nested object that carries only the type's name.
    if (model.getGraphQLObjectType() != null) {
      jgen.writeFieldName("__type__");
      jgen.writeStartObject();
      jgen.writeStringField("name", model.getGraphQLObjectType().getName());
      jgen.writeEndObject();
    }
    if (model.getVideoType() != null) {
      // Written through toString, which is the text that parseField later passes to fromString.
      jgen.writeStringField("video_type", model.getVideoType().toString());
    }
    if (model.getFilename() != null) {
      jgen.writeStringField("filename", model.getFilename());
    }
    // The int fields have no null state, so they are always written, and a value parsed from null
    // comes back out as 0.
    jgen.writeNumberField("video_filesize", model.getVideoFilesize());
    if (model.getVideoUrl() != null) {
      jgen.writeStringField("video_url", model.getVideoUrl());
    }
    jgen.writeNumberField("playable_duration_in_ms", model.getPlayableDurationInMs());
    jgen.writeNumberField("rotation", model.getRotation());
    if (model.getStreamingImageThumbnail() != null) {
      jgen.writeFieldName("streamingImageThumbnail");
      // The field name is written first, and the helper then writes the nested object as its
      // value.
      ThreadQueriesModels_MessageVideoAttachmentModel_StreamingImageThumbnailModel__JsonHelper.serialize(jgen, model.getStreamingImageThumbnail());
    }
    if (model.getOriginalDimensions() != null) {
      jgen.writeFieldName("original_dimensions");
      ThreadQueriesModels_MessageVideoAttachmentModel_OriginalDimensionsModel__JsonHelper.serialize(jgen, model.getOriginalDimensions());
    }
    jgen.writeEndObject();
  }
}
