/*
 * Maps a message location object between JSON and its model. parse loops over the object's fields.
 * parseField stores the type, url and current-location flag itself and hands coordinates and place
 * to their own helpers. Those helpers read the nested object and leave the parser on its closing
 * brace, so the outer skipChildren has nothing left to skip. serialize mirrors this order, writing
 * each nested field name and then delegating to the same helpers.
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
public final class StoryAttachmentTargetModels_MessageLocationFragmentModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static StoryAttachmentTargetModels$MessageLocationFragmentModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    StoryAttachmentTargetModels$MessageLocationFragmentModel model = new StoryAttachmentTargetModels$MessageLocationFragmentModel();
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  /**
   * Returns whether the name was recognised; parse ignores the result, so unknown names are simply
   * skipped.
   */
  private static boolean parseField(StoryAttachmentTargetModels$MessageLocationFragmentModel model, String fieldName, JsonParser jp) throws IOException {
    if ("__type__".equals(fieldName)) {
      model.graphQLObjectType = GraphQLObjectType.deserialize(jp);
      return true;
    }
    if ("url".equals(fieldName)) {
      model.url = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("is_current_location".equals(fieldName)) {
      // A JSON null reads as false; the && keeps getBooleanValue from being called on the null
      // token.
      model.isCurrentLocation = jp.getCurrentToken() != JsonToken.VALUE_NULL && jp.getBooleanValue();
      return true;
    }
    if ("coordinates".equals(fieldName)) {
      // For "coordinates": null the helper gets a non-object token and returns null, clearing the
      // field.
      model.coordinates = StoryAttachmentTargetModels_MessageLocationFragmentModel_CoordinatesModel__JsonHelper.parse(jp);
      return true;
    }
    if ("place".equals(fieldName)) {
      model.place = StoryAttachmentTargetModels_MessageLocationFragmentModel_PlaceModel__JsonHelper.parse(jp);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, StoryAttachmentTargetModels$MessageLocationFragmentModel model) throws IOException {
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
    // Written on every call, unlike the nullable fields, so a false taken from a null comes back
    // as an explicit false.
    jgen.writeBooleanField("is_current_location", model.isCurrentLocation());
    if (model.getCoordinates() != null) {
      // The name goes first because the helper's serialize starts a bare object with no name of
      // its own.
      jgen.writeFieldName("coordinates");
      StoryAttachmentTargetModels_MessageLocationFragmentModel_CoordinatesModel__JsonHelper.serialize(jgen, model.getCoordinates());
    }
    if (model.getPlace() != null) {
      jgen.writeFieldName("place");
      StoryAttachmentTargetModels_MessageLocationFragmentModel_PlaceModel__JsonHelper.serialize(jgen, model.getPlace());
    }
    jgen.writeEndObject();
  }
}
