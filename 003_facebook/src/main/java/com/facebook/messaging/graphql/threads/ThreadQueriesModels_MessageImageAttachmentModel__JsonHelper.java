/*
 * Reads and writes a message image attachment by walking Jackson tokens. The four preview sizes go
 * through the image info helper, original_dimensions through the dimensions helper, image_type
 * through GraphQLMessageImageType, and "__type__" through GraphQLObjectType. parse builds a new
 * model and dispatches each field name to its reader. serialize writes back only non-null parts,
 * in a fixed order with __type__ last. Each nested helper must end on its own closing token,
 * because parse calls skipChildren after every field.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessageImageType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_MessageImageAttachmentModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$MessageImageAttachmentModel parse(JsonParser jp) throws IOException {
    // A JSON null or scalar gives null; an array is skipped to its closing bracket first, so a
    // caller's token loop stays aligned.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$MessageImageAttachmentModel model = new ThreadQueriesModels$MessageImageAttachmentModel();
    // For each field: read the name, step to the value, store it, then skipChildren. skipChildren
    // drops unread objects or arrays such as an unknown {"extra":[1,2]}, and does nothing after a
    // nested helper has already consumed its object.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$MessageImageAttachmentModel model, String fieldName, JsonParser jp) throws IOException {
    if ("image_full_screen".equals(fieldName)) {
      // All four preview fields share the image info helper, so a change to that helper affects
      // every size at once.
      model.imageFullScreen = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("image_large_preview".equals(fieldName)) {
      model.imageLargePreview = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("image_medium_preview".equals(fieldName)) {
      model.imageMediumPreview = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("image_small_preview".equals(fieldName)) {
      model.imageSmallPreview = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("image_type".equals(fieldName)) {
      // A JSON null leaves imageType null; any other token's text is converted by
      // GraphQLMessageImageType.fromString.
      model.imageType = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : GraphQLMessageImageType.fromString(jp.getText());
      return true;
    }
    if ("original_dimensions".equals(fieldName)) {
      // The dimensions helper turns a JSON null x or y into 0 and reads any other value with
      // getDoubleValue.
      model.originalDimensions = ThreadQueriesModels_MessageImageAttachmentModel_OriginalDimensionsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("__type__".equals(fieldName)) {
      // GraphQLObjectType.deserialize reads from the current token; serialize writes the type back
      // as {"name":...}.
      model.graphQLObjectType = GraphQLObjectType.deserialize(jp);
      return true;
    }
    // parse ignores this result, so unknown names are simply dropped.
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$MessageImageAttachmentModel model) throws IOException {
    jgen.writeStartObject();
    // Each nested preview is written as a field name followed by an object from the image info
    // helper, and is omitted when null.
    if (model.getImageFullScreen() != null) {
      jgen.writeFieldName("image_full_screen");
      ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, model.getImageFullScreen());
    }
    if (model.getImageLargePreview() != null) {
      jgen.writeFieldName("image_large_preview");
      ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, model.getImageLargePreview());
    }
    if (model.getImageMediumPreview() != null) {
      jgen.writeFieldName("image_medium_preview");
      ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, model.getImageMediumPreview());
    }
    if (model.getImageSmallPreview() != null) {
      jgen.writeFieldName("image_small_preview");
      ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, model.getImageSmallPreview());
    }
    if (model.getImageType() != null) {
      // The enum is written through toString and read back through fromString in parseField, so
      // those two must stay inverse.
      jgen.writeStringField("image_type", model.getImageType().toString());
    }
    if (model.getOriginalDimensions() != null) {
      // When present, the dimensions object always carries both x and y, with zeros included.
      jgen.writeFieldName("original_dimensions");
      ThreadQueriesModels_MessageImageAttachmentModel_OriginalDimensionsModel__JsonHelper.serialize(jgen, model.getOriginalDimensions());
    }
    if (model.getGraphQLObjectType() != null) {
      // The type is written last, as a nested object holding only its name.
      jgen.writeFieldName("__type__");
      jgen.writeStartObject();
      jgen.writeStringField("name", model.getGraphQLObjectType().getName());
      jgen.writeEndObject();
    }
    jgen.writeEndObject();
  }
}
