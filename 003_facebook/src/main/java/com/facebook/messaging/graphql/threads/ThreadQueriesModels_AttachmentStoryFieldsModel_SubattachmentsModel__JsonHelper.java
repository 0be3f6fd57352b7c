package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel model = new ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel();
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // This moves from the field name to its value, which is the token parseField expects to be
      // on.
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel model, String fieldName, JsonParser jp) throws IOException {
    if ("media".equals(fieldName)) {
      // A media value that is not an object, JSON null included, leaves media null.
      model.media = ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel_MediaModel__JsonHelper.parse(jp);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel model) throws IOException {
    jgen.writeStartObject();
    // A null media is omitted. Parsing treats an absent field and a null one alike, so a round
    // trip keeps it null.
    if (model.getMedia() != null) {
      jgen.writeFieldName("media");
      ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel_MediaModel__JsonHelper.serialize(jgen, model.getMedia());
    }
    jgen.writeEndObject();
  }
}
