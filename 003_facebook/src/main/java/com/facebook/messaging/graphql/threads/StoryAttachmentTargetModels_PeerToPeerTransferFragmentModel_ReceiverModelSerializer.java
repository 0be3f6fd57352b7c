/*
 * Registers a serializer for the transfer receiver model with FbSerializerProvider when the class
 * is initialized; serialize ignores the provider and lets the model's JSON helper write the
 * object.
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
public class StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_ReceiverModelSerializer extends JsonSerializer<StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel> {
  static {
    FbSerializerProvider.register(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel.class, new StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_ReceiverModelSerializer());
  }

  @Override
  public final void serialize(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The helper writes an object that leaves receiver_id out, rather than writing it as null,
    // when the model has none.
    StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_ReceiverModel__JsonHelper.serialize(jgen, value);
  }
}
