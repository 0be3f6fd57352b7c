/*
 * Parses and writes an EventFragmentModel: its type sits under "__type__" and its nested time
 * range under "time_range". Both directions of the time range go through the time-range helper.
 * Fields that are null when writing are left out of the output.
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
public final class StoryAttachmentTargetModels_EventFragmentModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static StoryAttachmentTargetModels$EventFragmentModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    StoryAttachmentTargetModels$EventFragmentModel model = new StoryAttachmentTargetModels$EventFragmentModel();
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(StoryAttachmentTargetModels$EventFragmentModel model, String fieldName, JsonParser jp) throws IOException {
    if ("__type__".equals(fieldName)) {
      // GraphQLObjectType reads the value itself; serialize below writes it as an object holding a
      // single "name" string.
      model.graphQLObjectType = GraphQLObjectType.deserialize(jp);
      return true;
    }
    if ("time_range".equals(fieldName)) {
      // The nested parse stops on that object's END_OBJECT, so the skipChildren in parse has
      // nothing left to skip; a value that is not an object gives null.
      model.timeRange = StoryAttachmentTargetModels_EventFragmentModel_TimeRangeModel__JsonHelper.parse(jp);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, StoryAttachmentTargetModels$EventFragmentModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getGraphQLObjectType() != null) {
      jgen.writeFieldName("__type__");
      jgen.writeStartObject();
      // For example, a type named X with no time range writes {"__type__":{"name":"X"}}.
      jgen.writeStringField("name", model.getGraphQLObjectType().getName());
      jgen.writeEndObject();
    }
    if (model.getTimeRange() != null) {
      jgen.writeFieldName("time_range");
      StoryAttachmentTargetModels_EventFragmentModel_TimeRangeModel__JsonHelper.serialize(jgen, model.getTimeRange());
    }
    jgen.writeEndObject();
  }
}
