package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_MessageVideoAttachmentModel_StreamingImageThumbnailModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel model = new ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel();
    // Unknown names are ignored by parseField, and skipChildren passes over their values. An empty
    // object gives a model with uri unset.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel model, String fieldName, JsonParser jp) throws IOException {
    if ("uri".equals(fieldName)) {
      // JSON null stays null.
      model.uri = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$MessageVideoAttachmentModel$StreamingImageThumbnailModel model) throws IOException {
    jgen.writeStartObject();
    // Left out when null, so a null uri is written back as an absent field rather than JSON null.
    if (model.getUri() != null) {
      jgen.writeStringField("uri", model.getUri());
    }
    jgen.writeEndObject();
  }
}
