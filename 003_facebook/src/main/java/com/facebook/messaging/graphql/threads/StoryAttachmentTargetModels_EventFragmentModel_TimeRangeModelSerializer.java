/*
 * Jackson serializer for a TimeRangeModel. Loading the class registers an instance with
 * FbSerializerProvider, and serialize leaves all writing to the model's JSON helper, which writes
 * an object holding only the non-null strings.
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
public class StoryAttachmentTargetModels_EventFragmentModel_TimeRangeModelSerializer extends JsonSerializer<StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel> {
  static {
    FbSerializerProvider.register(StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel.class, new StoryAttachmentTargetModels_EventFragmentModel_TimeRangeModelSerializer());
  }

  @Override
  public final void serialize(StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // value must not be null, because the helper calls its getters.
    StoryAttachmentTargetModels_EventFragmentModel_TimeRangeModel__JsonHelper.serialize(jgen, value);
  }
}
