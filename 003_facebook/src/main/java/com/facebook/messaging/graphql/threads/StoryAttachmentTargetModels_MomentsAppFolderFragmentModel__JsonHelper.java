/*
 * Maps a moments folder object between JSON and its model. parse reads the object field by field.
 * parseField fills the type and url itself and hands moments_app_folder_photos to the photos
 * helper, which reads the nested object and returns with the parser on its closing brace.
 * serialize writes the same three fields in the same order, skipping any that are null and
 * delegating the nested photos object back to that helper.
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
public final class StoryAttachmentTargetModels_MomentsAppFolderFragmentModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static StoryAttachmentTargetModels$MomentsAppFolderFragmentModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    StoryAttachmentTargetModels$MomentsAppFolderFragmentModel model = new StoryAttachmentTargetModels$MomentsAppFolderFragmentModel();
    // nextToken returns END_OBJECT after the last field, ending the loop. skipChildren after
    // parseField moves past any value parseField did not consume, such as an unknown nested
    // object.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(StoryAttachmentTargetModels$MomentsAppFolderFragmentModel model, String fieldName, JsonParser jp) throws IOException {
    if ("__type__".equals(fieldName)) {
      model.graphQLObjectType = GraphQLObjectType.deserialize(jp);
      return true;
    }
    if ("url".equals(fieldName)) {
      model.url = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("moments_app_folder_photos".equals(fieldName)) {
      // If the value is not an object, for example a number, the helper skips it and returns null.
      model.momentsAppFolderPhotos = StoryAttachmentTargetModels_MomentsAppFolderFragmentModel_MomentsAppFolderPhotosModel__JsonHelper.parse(jp);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, StoryAttachmentTargetModels$MomentsAppFolderFragmentModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getGraphQLObjectType() != null) {
      jgen.writeFieldName("__type__");
      jgen.writeStartObject();
      jgen.writeStringField("name", model.getGraphQLObjectType().getName());
      jgen.writeEndObject();
    }
    if (model.getUrl() != null) {
      jgen.writeStringField("url", model.getUrl());
    }
    if (model.getMomentsAppFolderPhotos() != null) {
      // The field name is written here because the photos helper starts its object without one.
      jgen.writeFieldName("moments_app_folder_photos");
      StoryAttachmentTargetModels_MomentsAppFolderFragmentModel_MomentsAppFolderPhotosModel__JsonHelper.serialize(jgen, model.getMomentsAppFolderPhotos());
    }
    jgen.writeEndObject();
  }
}
