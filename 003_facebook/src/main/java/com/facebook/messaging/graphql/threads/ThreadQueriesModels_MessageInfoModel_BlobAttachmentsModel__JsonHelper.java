/*
 * Converts a blob attachment between the JSON token stream and the model without reflection. parse
 * checks that the parser is on an object, creates an empty model and, for each key, steps onto the
 * value and lets parseField store it, then calls skipChildren so the next loop turn starts after
 * that value. parseField sets fields directly, decodes strings, ints and enums inline, and hands
 * nested objects to other models' helpers; keys it does not know are left for skipChildren to pass
 * over. serialize writes the model back through its getters, dropping null references but always
 * writing four int-read fields.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.graphql.enums.GraphQLMessageImageType;
import com.facebook.graphql.enums.GraphQLMessageVideoType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel parse(JsonParser jp) throws IOException {
    // The caller must leave the parser on the value's first token. A JSON null or any scalar is
    // skipped as a no-op and yields null; an array is skipped to its matching end, leaving the
    // parser on that last token.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel model = new ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel();
    // Each turn lands on a FIELD_NAME; the END_OBJECT that matches the opening token ends the loop
    // and leaves the parser on it, which is the position nested callers expect.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      // The name has to be read before advancing, because after the next nextToken the current
      // token is the value.
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      // The boolean result is not used: an unknown key returns false and its value is passed over
      // by the skipChildren that follows. For {"foo":{"a":1},"filename":"x.jpg"} the foo object is
      // skipped whole and filename becomes "x.jpg".
      parseField(model, fieldName, jp);
      // Does nothing when the parser is on a scalar or on the END_OBJECT left by a nested parse;
      // only an unread object or array start is skipped to its matching end.
      jp.skipChildren();
    }
    return model;
  }

  /**
   * Names are compared exactly and case-sensitively; since every key is distinct, the order of the
   * checks does not change the result.
   */
  private static boolean parseField(ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel model, String fieldName, JsonParser jp) throws IOException {
    if ("__type__".equals(fieldName)) {
      model.graphQLObjectType = GraphQLObjectType.deserialize(jp);
      return true;
    }
    if ("attachment_fbid".equals(fieldName)) {
      // JSON null stores null; any other scalar is kept as its text, so a number 42 is stored as
      // "42".
      model.attachmentFbid = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("filename".equals(fieldName)) {
      model.filename = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("filesize".equals(fieldName)) {
      // null becomes 0, so null and 0 cannot be told apart afterwards; getIntValue throws on a
      // non-numeric token or on a number outside the int range, such as 2147483648. The other
      // int-read keys below follow the same rule.
      model.filesize = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    if ("mimetype".equals(fieldName)) {
      model.mimetype = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("playable_duration_in_ms".equals(fieldName)) {
      model.playableDurationInMs = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    if ("original_dimensions".equals(fieldName)) {
      // Gets null when the value is not an object, and serialize then leaves the key out.
      model.originalDimensions = ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModel_OriginalDimensionsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("image_full_screen".equals(fieldName)) {
      // This key and the eleven other image, animated image and animated static image keys below
      // all use the ImageInfoModel helper, so they share one JSON shape.
      model.imageFullScreen = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("image_small_preview".equals(fieldName)) {
      model.imageSmallPreview = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("image_medium_preview".equals(fieldName)) {
      model.imageMediumPreview = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("image_large_preview".equals(fieldName)) {
      model.imageLargePreview = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("animated_image_original_dimensions".equals(fieldName)) {
      // Read by the animated image attachment model's helper, not by the helper used for
      // original_dimensions.
      model.animatedImageOriginalDimensions = ThreadQueriesModels_MessageAnimatedImageAttachmentModel_AnimatedImageOriginalDimensionsModel__JsonHelper.parse(jp);
      return true;
    }
    if ("animated_image_full_screen".equals(fieldName)) {
      model.animatedImageFullScreen = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("animated_image_small_preview".equals(fieldName)) {
      model.animatedImageSmallPreview = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("animated_image_medium_preview".equals(fieldName)) {
      model.animatedImageMediumPreview = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("animated_image_large_preview".equals(fieldName)) {
      model.animatedImageLargePreview = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("animated_static_image_full_screen".equals(fieldName)) {
      model.animatedStaticImageFullScreen = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("animated_static_image_small_preview".equals(fieldName)) {
      model.animatedStaticImageSmallPreview = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("animated_static_image_medium_preview".equals(fieldName)) {
      model.animatedStaticImageMediumPreview = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("animated_static_image_large_preview".equals(fieldName)) {
      model.animatedStaticImageLargePreview = ThreadQueriesModels_ImageInfoModel__JsonHelper.parse(jp);
      return true;
    }
    if ("streamingImageThumbnail".equals(fieldName)) {
      // The key is camelCase, unlike every other key here, and serialize writes the same spelling;
      // renaming it means changing both places.
      model.streamingImageThumbnail = ThreadQueriesModels_MessageVideoAttachmentModel_StreamingImageThumbnailModel__JsonHelper.parse(jp);
      return true;
    }
    if ("attribution_metadata".equals(fieldName)) {
      model.attributionMetadata = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("video_type".equals(fieldName)) {
      // The enum is built by fromString from the text; serialize writes toString(), so a round
      // trip depends on fromString accepting that form. image_type works the same way.
      model.videoType = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : GraphQLMessageVideoType.fromString(jp.getText());
      return true;
    }
    if ("video_filesize".equals(fieldName)) {
      model.videoFilesize = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    if ("video_url".equals(fieldName)) {
      model.videoUrl = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("rotation".equals(fieldName)) {
      model.rotation = jp.getCurrentToken() == JsonToken.VALUE_NULL ? 0 : jp.getIntValue();
      return true;
    }
    if ("image_type".equals(fieldName)) {
      model.imageType = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : GraphQLMessageImageType.fromString(jp.getText());
      return true;
    }
    // An unknown key leaves the model unchanged, and the caller skips its value.
    return false;
  }

  /**
   * The model must be non-null. Reference fields that are null are left out, while filesize,
   * playable_duration_in_ms, video_filesize and rotation are always written, so one parsed from
   * JSON null comes back as 0. Output goes through the getters even though parse sets the fields
   * directly.
   */
  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$MessageInfoModel$BlobAttachmentsModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getGraphQLObjectType() != null) {
      jgen.writeFieldName("__type__");
      // The type is written as a nested object holding a "name" string from getName(), not as a
      // plain string.
      jgen.writeStartObject();
      jgen.writeStringField("name", model.getGraphQLObjectType().getName());
      jgen.writeEndObject();
    }
    if (model.getAttachmentFbid() != null) {
      jgen.writeStringField("attachment_fbid", model.getAttachmentFbid());
    }
    if (model.getFilename() != null) {
      jgen.writeStringField("filename", model.getFilename());
    }
    jgen.writeNumberField("filesize", model.getFilesize());
    if (model.getMimetype() != null) {
      jgen.writeStringField("mimetype", model.getMimetype());
    }
    jgen.writeNumberField("playable_duration_in_ms", model.getPlayableDurationInMs());
    if (model.getOriginalDimensions() != null) {
      jgen.writeFieldName("original_dimensions");
      // writeFieldName leaves the generator waiting for a value, which the nested helper then
      // writes as an object; the two calls must stay together.
      ThreadQueriesModels_MessageInfoModel_BlobAttachmentsModel_OriginalDimensionsModel__JsonHelper.serialize(jgen, model.getOriginalDimensions());
    }
    if (model.getImageFullScreen() != null) {
      jgen.writeFieldName("image_full_screen");
      ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, model.getImageFullScreen());
    }
    if (model.getImageSmallPreview() != null) {
      jgen.writeFieldName("image_small_preview");
      ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, model.getImageSmallPreview());
    }
    if (model.getImageMediumPreview() != null) {
      jgen.writeFieldName("image_medium_preview");
      ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, model.getImageMediumPreview());
    }
    if (model.getImageLargePreview() != null) {
      jgen.writeFieldName("image_large_preview");
      ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, model.getImageLargePreview());
    }
    if (model.getAnimatedImageOriginalDimensions() != null) {
      jgen.writeFieldName("animated_image_original_dimensions");
      ThreadQueriesModels_MessageAnimatedImageAttachmentModel_AnimatedImageOriginalDimensionsModel__JsonHelper.serialize(jgen, model.getAnimatedImageOriginalDimensions());
    }
    if (model.getAnimatedImageFullScreen() != null) {
      jgen.writeFieldName("animated_image_full_screen");
      ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, model.getAnimatedImageFullScreen());
    }
    if (model.getAnimatedImageSmallPreview() != null) {
      jgen.writeFieldName("animated_image_small_preview");
      ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, model.getAnimatedImageSmallPreview());
    }
    if (model.getAnimatedImageMediumPreview() != null) {
      jgen.writeFieldName("animated_image_medium_preview");
      ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, model.getAnimatedImageMediumPreview());
    }
    if (model.getAnimatedImageLargePreview() != null) {
      jgen.writeFieldName("animated_image_large_preview");
      ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, model.getAnimatedImageLargePreview());
    }
    if (model.getAnimatedStaticImageFullScreen() != null) {
      jgen.writeFieldName("animated_static_image_full_screen");
      ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, model.getAnimatedStaticImageFullScreen());
    }
    if (model.getAnimatedStaticImageSmallPreview() != null) {
      jgen.writeFieldName("animated_static_image_small_preview");
      ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, model.getAnimatedStaticImageSmallPreview());
    }
    if (model.getAnimatedStaticImageMediumPreview() != null) {
      jgen.writeFieldName("animated_static_image_medium_preview");
      ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, model.getAnimatedStaticImageMediumPreview());
    }
    if (model.getAnimatedStaticImageLargePreview() != null) {
      jgen.writeFieldName("animated_static_image_large_preview");
      ThreadQueriesModels_ImageInfoModel__JsonHelper.serialize(jgen, model.getAnimatedStaticImageLargePreview());
    }
    if (model.getStreamingImageThumbnail() != null) {
      jgen.writeFieldName("streamingImageThumbnail");
      ThreadQueriesModels_MessageVideoAttachmentModel_StreamingImageThumbnailModel__JsonHelper.serialize(jgen, model.getStreamingImageThumbnail());
    }
    if (model.getAttributionMetadata() != null) {
      jgen.writeStringField("attribution_metadata", model.getAttributionMetadata());
    }
    if (model.getVideoType() != null) {
      // toString() gives the text that parse hands back to fromString.
      jgen.writeStringField("video_type", model.getVideoType().toString());
    }
    jgen.writeNumberField("video_filesize", model.getVideoFilesize());
    if (model.getVideoUrl() != null) {
      jgen.writeStringField("video_url", model.getVideoUrl());
    }
    jgen.writeNumberField("rotation", model.getRotation());
    if (model.getImageType() != null) {
      jgen.writeStringField("image_type", model.getImageType().toString());
    }
    // Closes the object opened at the start; every branch above writes a complete field, so the
    // object is always balanced.
    jgen.writeEndObject();
  }
}
