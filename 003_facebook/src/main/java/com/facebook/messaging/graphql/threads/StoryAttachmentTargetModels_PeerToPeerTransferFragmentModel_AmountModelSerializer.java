/*
 * Registers a serializer for the transfer amount model with the provider when the class
 * initialises, and writes each value through the amount model's JSON helper.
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
public class StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_AmountModelSerializer extends JsonSerializer<StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel> {
  static {
    FbSerializerProvider.register(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel.class, new StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_AmountModelSerializer());
  }

  @Override
  public final void serialize(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    // The provider is ignored; the helper writes currency and offset_amount as strings and drops
    // whichever of them is null.
    StoryAttachmentTargetModels_PeerToPeerTransferFragmentModel_AmountModel__JsonHelper.serialize(jgen, value);
  }
}
