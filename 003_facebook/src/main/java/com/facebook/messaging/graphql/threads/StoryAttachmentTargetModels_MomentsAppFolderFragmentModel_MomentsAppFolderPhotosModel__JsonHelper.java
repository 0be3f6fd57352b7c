package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class StoryAttachmentTargetModels_MomentsAppFolderFragmentModel_MomentsAppFolderPhotosModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel model = new StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel();
    // Each pass starts on a field name and then steps onto its value. skipChildren afterwards
    // consumes any object or array that parseField left unread, which keeps the loop at this
    // object's depth.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel model, String fieldName, JsonParser jp) throws IOException {
    if ("count".equals(fieldName)) {
      // A JSON null reads as 0, so after parsing a null count cannot be told from a real 0.
      model.count = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel model) throws IOException {
    jgen.writeStartObject();
    // count is always written, even when it is 0, unlike the nullable fields of other models.
    jgen.writeNumberField("count", model.getCount());
    jgen.writeEndObject();
  }
}
