/*
 * Converts the work community peek query model to and from JSON. parse loops over an object's
 * fields; parseField fills the user flag directly and hands the community object and each element
 * of the work_users array to their own helpers. serialize writes the three names back in a fixed
 * order.
 */
package com.facebook.auth.protocol;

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
public final class WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel parse(JsonParser jp) throws IOException {
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel model = new WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel();
    // The same field loop as the other helpers: read the name, step to the value, parse it, then
    // skip whatever was not consumed.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel model, String fieldName, JsonParser jp) throws IOException {
    if ("is_work_user".equals(fieldName)) {
      // JSON null reads as false, and a token that is not a boolean makes getBooleanValue throw.
      model.isWorkUser = jp.getCurrentToken() == JsonToken.VALUE_NULL ? false : jp.getBooleanValue();
      return true;
    }
    if ("work_community".equals(fieldName)) {
      model.workCommunity = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModel__JsonHelper.parse(jp);
      return true;
    }
    if ("work_users".equals(fieldName)) {
      List<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel> values = null;
      // Any other value, such as null or a string, leaves workUsers null rather than an empty
      // list.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        values = new ArrayList<WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel>();
        // Elements that are not objects come back null from the user helper and are dropped, so
        // [{"name":"A"}, null, 3] yields a list of one user.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel value = WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel__JsonHelper.parse(jp);
          if (value != null) {
            values.add(value);
          }
        }
      }
      // The stored list is an immutable copy, so later changes to values cannot reach the model.
      model.workUsers = values == null ? null : ImmutableList.copyOf(values);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel model) throws IOException {
    jgen.writeStartObject();
    // Always written, false included.
    jgen.writeBooleanField("is_work_user", model.isWorkUser());
    if (model.getWorkCommunity() != null) {
      jgen.writeFieldName("work_community");
      WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkCommunityModel__JsonHelper.serialize(jgen, model.getWorkCommunity());
    }
    // The array is written even when it holds no users; only work_community is left out when null.
    jgen.writeFieldName("work_users");
    jgen.writeStartArray();
    for (WorkCommunityPeekGraphQLModels$WorkCommunityPeekQueryModel$WorkUsersModel value : model.getWorkUsers()) {
      WorkCommunityPeekGraphQLModels_WorkCommunityPeekQueryModel_WorkUsersModel__JsonHelper.serialize(jgen, value);
    }
    jgen.writeEndArray();
    jgen.writeEndObject();
  }
}
