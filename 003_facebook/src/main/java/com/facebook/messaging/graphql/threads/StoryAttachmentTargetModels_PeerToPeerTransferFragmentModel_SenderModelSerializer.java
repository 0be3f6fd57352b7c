/*
 * Registers a serializer for the transfer sender model with FbSerializerProvider when the class is
 * initialized; each serialize call delegates to the model's JSON helper and does not use the
 * provider.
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
public class StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_SenderModelSerializer extends JsonSerializer<StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel> {
  static {
    FbSerializerProvider.register(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel.class, new StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_SenderModelSerializer());
  }

  @Override
  public final void serialize(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // Writes an object that omits sender_id when the model's value is null.
    StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_SenderModel__JsonHelper.serialize(jgen, value);
  }
}
