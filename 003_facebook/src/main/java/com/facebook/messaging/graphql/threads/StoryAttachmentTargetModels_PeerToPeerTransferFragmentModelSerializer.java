/*
 * Registers a serializer for the peer-to-peer transfer model with the provider on class
 * initialisation, and writes each value by handing it to that model's JSON helper.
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
public class StoryAttachmentTargetModels_PeerToPeerTransferFragmentModelSerializer extends JsonSerializer<StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel> {
  static {
    // Placed in the static block, so registration happens once per class load rather than per
    // instance.
    FbSerializerProvider.register(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel.class, new StoryAttachmentTargetModels_PeerToPeerTransferFragmentModelSerializer());
  }

  @Override
  public final void serialize(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel__JsonHelper.serialize(jgen, value);
  }
}
