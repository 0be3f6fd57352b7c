/*
 * Converts the subattachment media model to and from JSON without reflection. parse walks the
 * object's fields and passes each value to parseField, which fills image through the image helper
 * and the object type through GraphQLObjectType. serialize writes the same two keys back, nesting
 * the image through that helper and leaving out any field that is null.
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
public final class ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel_MediaModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      // On a scalar skipChildren does nothing, and an array is skipped whole, so the caller's
      // parser ends on the value's last token.
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel model = new ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel();
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      // A value under an unknown key is left unread, and this skips it: for
      // {"x":[1,2],"image":{...}} the array is passed over and only image is set. After a nested
      // object has been consumed, the parser sits on an end token, where this call does nothing.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel model, String fieldName, JsonParser jp) throws IOException {
    if ("image".equals(fieldName)) {
      model.image = ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel_MediaModel_ImageModel__JsonHelper.parse(jp);
      return true;
    }
    if ("__type__".equals(fieldName)) {
      model.graphQLObjectType = GraphQLObjectType.deserialize(jp);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$AttachmentStoryFieldsModel$SubattachmentsModel$MediaModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getImage() != null) {
      jgen.writeFieldName("image");
      ThreadQueriesModels_AttachmentStoryFieldsModel_SubattachmentsModel_MediaModel_ImageModel__JsonHelper.serialize(jgen, model.getImage());
    }
    if (model.getGraphQLObjectType() != null) {
      jgen.writeFieldName("__type__");
      jgen.writeStartObject();
      jgen.writeStringField("name", model.getGraphQLObjectType().getName());
      jgen.writeEndObject();
    }
    jgen.writeEndObject();
  }
}
