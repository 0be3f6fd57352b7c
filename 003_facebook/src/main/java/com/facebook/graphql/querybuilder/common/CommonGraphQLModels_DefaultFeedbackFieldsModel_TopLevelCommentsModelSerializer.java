/*
 * Turns a top level comments model into JSON. Loading the class registers one serializer instance
 * for the model's class, and every serialize call delegates to the matching JSON helper, which
 * writes count unconditionally, so an unset count is written as 0.
 */
package com.facebook.graphql.querybuilder.common;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer of the model it is named after; the model's JSON helper writes the fields.
 */
public class CommonGraphQLModels_DefaultFeedbackFieldsModel_TopLevelCommentsModelSerializer extends JsonSerializer<CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel> {
  static {
    // Runs once, when the class is first initialized, so registration depends on the class being
    // loaded.
    FbSerializerProvider.register(CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel.class, new CommonGraphQLModels_DefaultFeedbackFieldsModel_TopLevelCommentsModelSerializer());
  }

  @Override
  public final void serialize(CommonGraphQLModels$DefaultFeedbackFieldsModel$TopLevelCommentsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The generator and value are the only arguments forwarded; the provider is not passed to the
    // helper.
    CommonGraphQLModels_DefaultFeedbackFieldsModel_TopLevelCommentsModel__JsonHelper.serialize(jgen, value);
  }
}
