/*
 * When the class loads, registers one instance for the model class with FbSerializerProvider. It
 * passes each value to the model's JSON helper, which writes __type__ only when it is set and
 * writes both call flags every time.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Serializer of the model it is named after; the model's JSON helper writes the fields.
 */
public class ThreadQueriesModels_AnsweredFieldModelSerializer extends JsonSerializer<ThreadQueriesModels$AnsweredFieldModel> {
  static {
    FbSerializerProvider.register(ThreadQueriesModels$AnsweredFieldModel.class, new ThreadQueriesModels_AnsweredFieldModelSerializer());
  }

  @Override
  public final void serialize(ThreadQueriesModels$AnsweredFieldModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    ThreadQueriesModels_AnsweredFieldModel__JsonHelper.serialize(jgen, value);
  }
}
