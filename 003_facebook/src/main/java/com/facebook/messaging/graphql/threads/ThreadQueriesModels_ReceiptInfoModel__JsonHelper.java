/*
 * Reads and writes a receipt model: a type marker, a precise timestamp kept as a string, and a
 * nested actor object. parse routes each key through parseField, which hands the actor value to
 * the actor helper. serialize mirrors this, writing each non-null field and delegating the actor
 * to the same helper.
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
public final class ThreadQueriesModels_ReceiptInfoModel__JsonHelper {
  /** Reads the object the parser is on; null (and the value skipped) when it is not an object. */
  public static ThreadQueriesModels$ReceiptInfoModel parse(JsonParser jp) throws IOException {
    // Any non-object value, including JSON null or an array, gives null; skipChildren moves past
    // an array so the caller's parser stays aligned.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    ThreadQueriesModels$ReceiptInfoModel model = new ThreadQueriesModels$ReceiptInfoModel();
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(model, fieldName, jp);
      jp.skipChildren();
    }
    return model;
  }

  private static boolean parseField(ThreadQueriesModels$ReceiptInfoModel model, String fieldName, JsonParser jp) throws IOException {
    if ("__type__".equals(fieldName)) {
      model.graphQLObjectType = GraphQLObjectType.deserialize(jp);
      return true;
    }
    if ("timestamp_precise".equals(fieldName)) {
      // The timestamp stays as text, so a numeric value such as 123456789012345 is kept as
      // "123456789012345" with no precision loss.
      model.timestampPrecise = jp.getCurrentToken() == JsonToken.VALUE_NULL ? null : jp.getText();
      return true;
    }
    if ("actor".equals(fieldName)) {
      // An actor value that is not an object becomes null rather than failing the whole receipt.
      model.actor = ThreadQueriesModels_ReceiptInfoModel_ActorModel__JsonHelper.parse(jp);
      return true;
    }
    return false;
  }

  public static void serialize(JsonGenerator jgen, ThreadQueriesModels$ReceiptInfoModel model) throws IOException {
    jgen.writeStartObject();
    if (model.getGraphQLObjectType() != null) {
      jgen.writeFieldName("__type__");
      jgen.writeStartObject();
      // Only the type's name is written, inside its own object, so __type__ comes out as {"name":
      // ...}.
      jgen.writeStringField("name", model.getGraphQLObjectType().getName());
      jgen.writeEndObject();
    }
    if (model.getTimestampPrecise() != null) {
      jgen.writeStringField("timestamp_precise", model.getTimestampPrecise());
    }
    if (model.getActor() != null) {
      jgen.writeFieldName("actor");
      ThreadQueriesModels_ReceiptInfoModel_ActorModel__JsonHelper.serialize(jgen, model.getActor());
    }
    jgen.writeEndObject();
  }
}
