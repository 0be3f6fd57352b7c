/*
 * Converts the participant id list model to and from JSON by walking Jackson tokens directly.
 * parse creates the model and hands each property to parseField, which fills nodes by calling the
 * element type's own helper for every array entry. serialize writes that same single property
 * back. Any other property name is read past and dropped, so nodes is the only data that survives
 * a round trip.
 */
package com.facebook.messaging.graphql.threads;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the model this helper is named after as JSON, straight from the token stream.
 */
public final class ThreadQueriesModels_ThreadInfoModel_AllParticipantIdsModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel model = new ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel();
    // Each pass starts on a FIELD_NAME token, and the extra nextToken moves onto its value so
    // parseField sees the value's first token.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      // For an unknown property whose value is an object or array, skipChildren jumps to its
      // closing token. On a scalar, or on the END_ARRAY that parseField stops at, it does nothing,
      // so the next nextToken reaches the following name.
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel model, String fieldName, JsonParser jp) throws IOException {
    if ("nodes".equals(fieldName)) {
      List<UserInfoModels$MessagingActorIdModel> values = null;
      // A value that is not an array, such as null, leaves values null and therefore sets nodes to
      // null. An empty array [] gives an empty list.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        values = new ArrayList<>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          UserInfoModels$MessagingActorIdModel value = UserInfoModels_MessagingActorIdModel__JsonHelper.parse(jp);
          // Entries for which the element helper returns null are left out, so the list can be
          // shorter than the JSON array.
          if (value != null) {
            values.add(value);
          }
        }
      }
      model.nodes = values == null ? null : ImmutableList.copyOf(values);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$ThreadInfoModel$AllParticipantIdsModel model) throws IOException {
    jgen.writeStartObject();
    // A null list writes no nodes key at all, while an empty list still writes "nodes":[].
    if (model.getNodes() != null) {
      jgen.writeFieldName("nodes");
      jgen.writeStartArray();
      for (UserInfoModels$MessagingActorIdModel value : model.getNodes()) {
        UserInfoModels_MessagingActorIdModel__JsonHelper.serialize(jgen, value);
      }
      jgen.writeEndArray();
    }
    jgen.writeEndObject();
  }
}
